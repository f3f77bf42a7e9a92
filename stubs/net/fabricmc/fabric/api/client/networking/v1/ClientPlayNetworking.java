// Fabric API stand-in.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.*;
import java.util.concurrent.Executor;
import java.util.function.BiConsumer;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload.Type;
import net.minecraft.world.entity.player.Player;

public interface ClientPlayNetworking {
	Map<Object, BiConsumer> RECEIVERS = new HashMap<>();

	/**
	 * Replaces any earlier receiver; Fabric keeps the first and returns false.
	 */
	static <T> void registerGlobalReceiver(Type<T> type, BiConsumer<T, Context> receiver) { RECEIVERS.put(type, receiver); }

	record Context(Executor client, Player player) {}
}
