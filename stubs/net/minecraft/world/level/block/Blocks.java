// Minecraft stand-in.
package net.minecraft.world.level.block;

import net.minecraft.world.item.Item;

/**
 * Blocks are items here, not Block objects.
 */
public enum Blocks implements Item { DIAMOND_BLOCK, GOLD_BLOCK, IRON_BLOCK, COAL_BLOCK, NETHERITE_BLOCK, LAPIS_BLOCK, REDSTONE_BLOCK, EMERALD_BLOCK }
