/*
 * Turns a right-click with certain ores, ingots and storage blocks into vanilla experience points.
 * A server-side item-use listener passes main-hand uses to execute, which checks for survival mode
 * and looks up a per-item value. It then consumes one item, adds the value to the player's stored
 * fractional remainder and grants the whole part. The new remainder is flagged for sync, and a
 * pickup sound plays. Unmatched items and non-survival players are passed through untouched.
 */
package com.telverix.diamondexperience.procedures;

import com.telverix.diamondexperience.network.DiamondExperienceModVariables;

import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;

public class DiamondXpProcedure {

    /**
     * Items in this item tag are treated as copper storage blocks and are worth nine copper
     * ingots.
     */
    private static final TagKey<Item> COPPER_BLOCKS_TAG = TagKey.create(
            Registries.ITEM, Identifier.parse("minecraft:copper_items")
    );

    public DiamondXpProcedure() {
        // Client-side calls return PASS at once, so items are consumed and XP granted only on the
        // server.
        UseItemCallback.EVENT.register((player, level, hand) -> {
            if (level.isClientSide()) return InteractionResult.PASS;
            // Off-hand uses always pass, and execute reads only the main-hand stack.
            if (hand == InteractionHand.MAIN_HAND) {
                boolean success = execute(level, player.getX(), player.getY(), player.getZ(), player);
                if (success) {
                    return InteractionResult.SUCCESS;
                }
            }
            return InteractionResult.PASS;
        });
    }

    /**
     * Returns true only when an item was consumed. The x, y and z arguments only position the
     * sound.
     */
    public static boolean execute(LevelAccessor world, double x, double y, double z, Entity entity) {
        // Creative, adventure and spectator players, and non-player entities, are rejected before
        // anything changes.
        if (!(entity instanceof Player player) || player.gameMode() != GameType.SURVIVAL) {
            return false;
        }

        ItemStack mainHandStack = player.getMainHandItem();
        double xpToAdd = getXpForStack(mainHandStack);
        // A zero value means the item is not convertible, so the stack is left as is.
        if (xpToAdd <= 0) {
            return false;
        }

        mainHandStack.shrink(1);

        DiamondExperienceModVariables.PlayerVariables playerVars = player.getAttachedOrCreate(DiamondExperienceModVariables.PLAYER_VARIABLES);
        double totalXp = playerVars.StoredXpRemainder + xpToAdd;

        // Whole points are given now, the fraction is kept for the next use
        int xpToGive = (int) totalXp;
        // The int cast truncates toward zero. With redstone at 0.8, the first use keeps 0.8 and
        // gives nothing; the second totals 1.6, gives 1 and keeps about 0.6.
        playerVars.StoredXpRemainder = totalXp - xpToGive;
        // The remainder changes on every successful use, so the client is resynced even when no
        // whole point was given.
        playerVars.markSyncDirty();

        if (xpToGive > 0) {
            player.giveExperiencePoints(xpToGive);
        }

        if (world instanceof Level level) {
            // A null player argument makes the sound audible to everyone nearby, including the
            // user.
            level.playSound(null, BlockPos.containing(x, y, z),
                    BuiltInRegistries.SOUND_EVENT.getValue(Identifier.parse("entity.experience_orb.pickup")),
                    SoundSource.PLAYERS, 0.5f, 1.0f);
        }

        return true;
    }

    /**
     * Checks are made in order and the first match wins. Because the copper ingot is tested before
     * the tag check, the tag only affects items that are not the ingot. Returns 0 for anything
     * unlisted.
     */
    private static double getXpForStack(ItemStack stack) {
        Item item = stack.getItem();
        if (item == Items.DIAMOND) {
            return DiamondExperienceModVariables.DIAMONDXP;
        } else if (item == Blocks.DIAMOND_BLOCK.asItem()) {
            return DiamondExperienceModVariables.DIAMONDXP * 9;
        } else if (item == Items.GOLD_INGOT) {
            return DiamondExperienceModVariables.GOLDXP;
        } else if (item == Blocks.GOLD_BLOCK.asItem()) {
            return DiamondExperienceModVariables.GOLDXP * 9;
        } else if (item == Items.IRON_INGOT) {
            return DiamondExperienceModVariables.IRONXP;
        } else if (item == Blocks.IRON_BLOCK.asItem()) {
            return DiamondExperienceModVariables.IRONXP * 9;
        } else if (item == Items.COAL || item == Items.CHARCOAL) {
            return DiamondExperienceModVariables.COALXP;
        } else if (item == Blocks.COAL_BLOCK.asItem()) {
            return DiamondExperienceModVariables.COALXP * 9;
        } else if (item == Items.COPPER_INGOT) {
            return DiamondExperienceModVariables.COPPERXP;
        } else if (stack.is(COPPER_BLOCKS_TAG)) {
            return DiamondExperienceModVariables.COPPERXP * 9;
        } else if (item == Items.NETHERITE_INGOT) {
            return DiamondExperienceModVariables.NETHERITEXP;
        } else if (item == Blocks.NETHERITE_BLOCK.asItem()) {
            return DiamondExperienceModVariables.NETHERITEXP * 9;
        } else if (item == Items.LAPIS_LAZULI) {
            return DiamondExperienceModVariables.LAPISXP;
        } else if (item == Blocks.LAPIS_BLOCK.asItem()) {
            return DiamondExperienceModVariables.LAPISXP * 9;
        } else if (item == Items.REDSTONE) {
            return DiamondExperienceModVariables.REDSTONEXP;
        } else if (item == Blocks.REDSTONE_BLOCK.asItem()) {
            return DiamondExperienceModVariables.REDSTONEXP * 9;
        } else if (item == Items.EMERALD) {
            return DiamondExperienceModVariables.EMERALDXP;
        } else if (item == Blocks.EMERALD_BLOCK.asItem()) {
            return DiamondExperienceModVariables.EMERALDXP * 9;
        }
        return 0;
    }
}
