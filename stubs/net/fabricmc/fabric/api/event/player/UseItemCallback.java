// Fabric API stand-in.
package net.fabricmc.fabric.api.event.player;

import net.fabricmc.fabric.api.event.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public interface UseItemCallback {
	Event<UseItemCallback> EVENT = EventFactory.createArrayBacked(UseItemCallback.class, listeners -> (player, level, hand) -> listeners.stream()
			.map(listener -> listener.interact(player, level, hand)).filter(result -> result != InteractionResult.PASS).findFirst().orElse(InteractionResult.PASS));

	InteractionResult interact(Player player, Level level, InteractionHand hand);
}
