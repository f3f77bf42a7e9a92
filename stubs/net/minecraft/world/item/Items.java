// Minecraft stand-in.
package net.minecraft.world.item;

public enum Items implements Item { DIAMOND, GOLD_INGOT, IRON_INGOT, COAL, CHARCOAL, COPPER_INGOT, NETHERITE_INGOT, LAPIS_LAZULI, REDSTONE, EMERALD }
