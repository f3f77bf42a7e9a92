/*
 * Defines per-player persistent data, a stored fractional XP remainder, along with the XP value
 * per material and the payload that mirrors the data to the client. The server attaches the data
 * to each player and saves it through a codec. It pushes a full copy to the client on join,
 * respawn and level change, and at end of tick whenever the data is flagged dirty. On respawn the
 * remainder is carried to the new player object. Client-side receipt goes through handleData,
 * which runs on the client thread.
 */
package com.telverix.diamondexperience.network;

import com.telverix.diamondexperience.event.PlayerEvents;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.fabricmc.fabric.api.attachment.v1.AttachmentRegistry;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.entity.event.v1.ServerEntityLevelChangeEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.ProblemReporter;
import net.minecraft.world.level.storage.TagValueInput;
import net.minecraft.world.level.storage.TagValueOutput;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

/**
 * DiamondExperienceModVariables centralizes network variables that the mod uses,
 * and their syncing systems.
 */
public class DiamondExperienceModVariables {
	/**
	 * Persistent attachment saved through PlayerVariables.CODEC; the initializer means
	 * getAttachedOrCreate gives a fresh zero-remainder instance the first time a player is read.
	 */
	public static final AttachmentType<PlayerVariables> PLAYER_VARIABLES = AttachmentRegistry.create(
			Identifier.fromNamespaceAndPath("diamond_experience", "player_variables"),
			builder -> builder.persistent(PlayerVariables.CODEC).initializer(PlayerVariables::new));
	/**
	 * XP granted per single item of each material; the matching storage blocks are worth nine
	 * times these values, as computed in DiamondXpProcedure.getXpForStack.
	 */
	public static double DIAMONDXP = 5.0;
	public static double COALXP = 1.0;
	public static double COPPERXP = 1.2;
	public static double IRONXP = 2.0;
	public static double GOLDXP = 3.0;
	public static double NETHERITEXP = 12.0;
	public static double REDSTONEXP = 0.8;
	public static double LAPISXP = 0.5;
	public static double EMERALDXP = 4.0;

	/**
	 * Networking system to exchange player variable data between client and server.
	 */
	public static void variablesLoad() {
		// The payload type must be registered before any ServerPlayNetworking.send below can
		// encode it.
		PayloadTypeRegistry.clientboundPlay().register(PlayerVariablesSyncMessage.TYPE, PlayerVariablesSyncMessage.STREAM_CODEC);
		// Joining players get their current values at once, so the client copy starts in step with
		// saved data.
		ServerPlayerEvents.JOIN.register(player -> ServerPlayNetworking.send(player,
				new PlayerVariablesSyncMessage(player.getAttachedOrCreate(PLAYER_VARIABLES))));
		// The payload sends the old player's attachment; COPY_FROM below moves the same remainder
		// onto the new player.
		ServerPlayerEvents.AFTER_RESPAWN.register((oldPlayer, newPlayer, alive) ->
				ServerPlayNetworking.send(newPlayer,
						new PlayerVariablesSyncMessage(oldPlayer.getAttachedOrCreate(PLAYER_VARIABLES))));
		ServerEntityLevelChangeEvents.AFTER_PLAYER_CHANGE_LEVEL.register((player, origin, destination) -> {
			if (!destination.isClientSide()) {
				ServerPlayNetworking.send(player,
						new PlayerVariablesSyncMessage(player.getAttachedOrCreate(PLAYER_VARIABLES)));
			}
		});
		// Dirty data is sent once and the flag is cleared only after the send, so each change made
		// during the tick reaches the client in one packet.
		PlayerEvents.END_PLAYER_TICK.register(entity -> {
			if (entity instanceof ServerPlayer player && player.getAttachedOrCreate(PLAYER_VARIABLES)._syncDirty) {
				ServerPlayNetworking.send(player, new PlayerVariablesSyncMessage(player.getAttachedOrCreate(PLAYER_VARIABLES)));
				player.getAttachedOrCreate(PLAYER_VARIABLES)._syncDirty = false;
			}
		});
		// Only StoredXpRemainder is copied into a fresh instance, so the new player starts with
		// _syncDirty false and keeps its fractional XP across death or dimension return.
		ServerPlayerEvents.COPY_FROM.register((oldPlayer, newPlayer, alive) -> {
			PlayerVariables original = oldPlayer.getAttachedOrCreate(PLAYER_VARIABLES);
			PlayerVariables clone = new PlayerVariables();
			clone.StoredXpRemainder = original.StoredXpRemainder;
			newPlayer.setAttached(PLAYER_VARIABLES, clone);
		});
	}

	public static class PlayerVariables {
		/**
		 * Only StoredXpRemainder is in the codec, defaulting to 0.0 when absent from saved data;
		 * _syncDirty is never saved.
		 */
		public static final Codec<PlayerVariables> CODEC = RecordCodecBuilder.create(builder -> builder.group(
				Codec.DOUBLE.fieldOf("StoredXpRemainder").orElse(0.0).forGetter(vars -> vars.StoredXpRemainder))
				.apply(builder, PlayerVariables::new));

		/**
		 * Set by markSyncDirty and cleared by the end-of-tick handler after a sync is sent.
		 */
		boolean _syncDirty = false;
		public double StoredXpRemainder = 0;

		public PlayerVariables() {
		}

		public PlayerVariables(double StoredXpRemainder) {
			this.StoredXpRemainder = StoredXpRemainder;
		}

		public void serialize(ValueOutput output) {
			output.putDouble("StoredXpRemainder", StoredXpRemainder);
		}

		public void deserialize(ValueInput input) {
			StoredXpRemainder = input.getDoubleOr("StoredXpRemainder", 0.0);
		}

		/**
		 * Callers must invoke this after changing a field, or the client keeps the old value until
		 * the next join, respawn or level change.
		 */
		public void markSyncDirty() {
			_syncDirty = true;
		}
	}

	public record PlayerVariablesSyncMessage(PlayerVariables data) implements CustomPacketPayload {
		public static final CustomPacketPayload.Type<PlayerVariablesSyncMessage> TYPE =
				new CustomPacketPayload.Type<>(Identifier.fromNamespaceAndPath("diamond_experience", "player_variables_sync"));
		public static final StreamCodec<RegistryFriendlyByteBuf, PlayerVariablesSyncMessage> STREAM_CODEC = StreamCodec.of(
				(RegistryFriendlyByteBuf byteBuf, PlayerVariablesSyncMessage message) ->
				{
					// The encoder writes the data as an NBT tag through the same serialize method
					// used elsewhere, so the wire format follows the named field.
					TagValueOutput output = TagValueOutput.createWithContext(ProblemReporter.DISCARDING, byteBuf.registryAccess());
					message.data.serialize(output);
					byteBuf.writeNbt(output.buildResult());
				},
				(RegistryFriendlyByteBuf byteBuf) -> {
					// The decoder starts from a default instance, so a tag missing the field
					// yields a remainder of 0.0 through getDoubleOr.
					PlayerVariablesSyncMessage message = new PlayerVariablesSyncMessage(new PlayerVariables());
					message.data.deserialize(TagValueInput.create(ProblemReporter.DISCARDING, byteBuf.registryAccess(), byteBuf.readNbt()));
					return message;
				}
		);

		@Override
		public CustomPacketPayload.Type<PlayerVariablesSyncMessage> type() {
			return TYPE;
		}

		/**
		 * Instead of replacing the attachment, the decoded data is round-tripped through a tag
		 * into the client player's existing instance, updating it in place; this runs on the
		 * client thread because it touches the player.
		 */
		public static void handleData(final PlayerVariablesSyncMessage message, final ClientPlayNetworking.Context context) {
			if (message.data != null) {
				context.client().execute(() -> {
					TagValueOutput output = TagValueOutput.createWithContext(ProblemReporter.DISCARDING, context.player().registryAccess());
					message.data.serialize(output);
					context.player().getAttachedOrCreate(DiamondExperienceModVariables.PLAYER_VARIABLES).deserialize(
							TagValueInput.create(ProblemReporter.DISCARDING, context.player().registryAccess(), output.buildResult()));
				});
			}
		}
	}
}
