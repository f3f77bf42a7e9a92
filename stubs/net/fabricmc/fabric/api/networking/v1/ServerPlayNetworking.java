// Fabric API stand-in.
package net.fabricmc.fabric.api.networking.v1;

import java.util.ArrayDeque;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;

public interface ServerPlayNetworking {
	static void send(ServerPlayer player, CustomPacketPayload payload) {
		var codec = (StreamCodec) PayloadTypeRegistry.CODECS.get(payload.type());
		var buf = new RegistryFriendlyByteBuf(player.registryAccess(), new ArrayDeque<>());
		codec.encoder().accept(buf, payload);
		// Delivers at once on this thread; Fabric sends it over the connection.
		ClientPlayNetworking.RECEIVERS.get(payload.type()).accept(codec.decoder().apply(buf), new ClientPlayNetworking.Context(Runnable::run, player.client));
	}
}
