// Fabric API stand-in.
package net.fabricmc.fabric.api.entity.event.v1;

import net.fabricmc.fabric.api.event.*;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;

public interface ServerEntityLevelChangeEvents {
	Event<AfterPlayerChange> AFTER_PLAYER_CHANGE_LEVEL = EventFactory.createArrayBacked(AfterPlayerChange.class,
			listeners -> (player, origin, destination) -> listeners.forEach(l -> l.afterChangeLevel(player, origin, destination)));

	interface AfterPlayerChange {
		void afterChangeLevel(ServerPlayer player, Level origin, Level destination);
	}
}
