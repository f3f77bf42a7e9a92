/*
 * Declares a custom end-of-player-tick event; its invoker hands the ticking player to every
 * registered listener, in the order the listeners were registered.
 */
package com.telverix.diamondexperience.event;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.world.entity.player.Player;

public class PlayerEvents {
	public static final Event<EndPlayerTick> END_PLAYER_TICK = EventFactory.createArrayBacked(EndPlayerTick.class,
			listeners -> player -> {
				for (EndPlayerTick listener : listeners) {
					listener.onEndTick(player);
				}
			});

	public interface EndPlayerTick {
		void onEndTick(Player player);
	}
}
