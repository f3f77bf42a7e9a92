// Fabric API stand-in.
package net.fabricmc.fabric.api.entity.event.v1;

import net.fabricmc.fabric.api.event.*;
import net.minecraft.server.level.ServerPlayer;

public interface ServerPlayerEvents {
	Event<Join> JOIN = EventFactory.createArrayBacked(Join.class, listeners -> player -> listeners.forEach(l -> l.onJoin(player)));
	Event<Respawn> COPY_FROM = respawn(), AFTER_RESPAWN = respawn();

	static Event<Respawn> respawn() {
		return EventFactory.createArrayBacked(Respawn.class, listeners -> (from, to, alive) -> listeners.forEach(l -> l.onRespawn(from, to, alive)));
	}

	interface Join {
		void onJoin(ServerPlayer player);
	}

	interface Respawn {
		void onRespawn(ServerPlayer oldPlayer, ServerPlayer newPlayer, boolean alive);
	}
}
