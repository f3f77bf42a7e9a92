/*
 * Fabric main entrypoint: on start it runs the procedures' load step first and then the player
 * variables' load step.
 */
package com.telverix.diamondexperience;

import com.telverix.diamondexperience.init.DiamondExperienceModProcedures;
import com.telverix.diamondexperience.network.DiamondExperienceModVariables;

import net.fabricmc.api.ModInitializer;

public class DiamondExperienceMod implements ModInitializer {
	@Override
	public void onInitialize() {
		DiamondExperienceModProcedures.load();
		DiamondExperienceModVariables.variablesLoad();
	}
}
