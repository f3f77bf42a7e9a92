// Minecraft stand-in.
package net.minecraft.core.registries;

public interface Registries {
	/**
	 * A ResourceKey in Minecraft, a string here.
	 */
	String ITEM = "item";
}
