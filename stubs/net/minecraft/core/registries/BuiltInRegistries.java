// Minecraft stand-in.
package net.minecraft.core.registries;

import net.minecraft.resources.Identifier;

public interface BuiltInRegistries {
	/**
	 * Returns the id, not a SoundEvent.
	 */
	Sounds SOUND_EVENT = id -> id;

	interface Sounds {
		Identifier getValue(Identifier id);
	}
}
