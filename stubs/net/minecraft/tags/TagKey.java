// Minecraft stand-in.
package net.minecraft.tags;

import net.minecraft.resources.Identifier;

public record TagKey<T>(String file) {
	/**
	 * Holds a data file path, not a registry key.
	 */
	public static <T> TagKey<T> create(String registry, Identifier id) { return new TagKey<>("/data/" + id.id().replace(":", "/tags/" + registry + "/") + ".json"); }
}
