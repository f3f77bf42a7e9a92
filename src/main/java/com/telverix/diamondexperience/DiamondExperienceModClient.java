/*
 * Registers the client-side receiver for the player-variables sync payload. Each received payload
 * is handed to its handleData method, which copies the server's values into the local player's
 * attachment, and this class loads only in the client environment.
 */
package com.telverix.diamondexperience;

import com.telverix.diamondexperience.network.DiamondExperienceModVariables;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;

@Environment(EnvType.CLIENT)
public class DiamondExperienceModClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		ClientPlayNetworking.registerGlobalReceiver(
				DiamondExperienceModVariables.PlayerVariablesSyncMessage.TYPE,
				(payload, context) -> DiamondExperienceModVariables.PlayerVariablesSyncMessage.handleData(payload, context));
	}
}
