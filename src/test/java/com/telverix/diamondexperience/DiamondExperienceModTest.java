/*
 * JUnit tests that run the mod's entrypoints once, then join players with a game mode and a held
 * stack and use the item. They check whole experience points, stack size and the fractional
 * remainder on the server player and its client copy, including across a reload and a respawn.
 */
package com.telverix.diamondexperience;

import static example.Example.*;
import static net.minecraft.world.InteractionResult.*;
import static net.minecraft.world.level.GameType.*;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.telverix.diamondexperience.event.PlayerEvents;
import java.util.Map;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.minecraft.server.level.ServerPlayer;
import org.junit.jupiter.api.*;

class DiamondExperienceModTest {
	@BeforeAll
	static void loadMod() throws Exception {
		load();
	}

	@Test
	void usingAnItemTradesOneForItsPoints() {
		ServerPlayer diamond = join(SURVIVAL, "diamond", 2), copper = join(SURVIVAL, "copper_block", 1);
		assertEquals(SUCCESS, use(diamond));
		use(copper);
		assertEquals(5, diamond.experiencePoints);
		assertEquals(1, diamond.mainHand.count);
		// A copper block is worth 10.8 points in total; only the sum is checked, however it is
		// split between whole points and the stored remainder.
		assertEquals(10.8, copper.experiencePoints + remainder(copper), 1e-9);
	}

	@Test
	void aCreativePlayerOrAnItemNotInTheListChangesNothing() {
		for (ServerPlayer player : new ServerPlayer[] {join(CREATIVE, "diamond", 1), join(SURVIVAL, "stick", 1)}) {
			assertEquals(PASS, use(player));
			// Each player keeps its one item and gains neither points nor remainder, so the sum
			// stays 1.
			assertEquals(1, player.mainHand.count + player.experiencePoints + remainder(player));
		}
	}

	@Test
	void theFractionAddsUpIsSavedSyncedOnJoinAndCopiedOnRespawn() {
		ServerPlayer lapis = join(SURVIVAL, "lapis_lazuli", 2), player = new ServerPlayer();
		use(lapis);
		player.load(lapis.save());
		ServerPlayerEvents.JOIN.invoker().onJoin(player);
		assertEquals(0.5, remainder(player.client));
		assertEquals(0.5, remainder(respawn(player)));
		use(lapis);
		// Each lapis use adds 0.5, so two uses total exactly 1 between points and remainder.
		assertEquals(1, lapis.experiencePoints + remainder(lapis));
	}

	@Test
	void theLoadedModSyncsTheClientOnceAfterAUse() {
		ServerPlayer player = join(SURVIVAL, "lapis_lazuli", 1);
		use(player);
		assertEquals(0.5, remainder(player.client));
		player.client.load(Map.of());
		PlayerEvents.END_PLAYER_TICK.invoker().onEndTick(player);
		// Clearing the client copy and ending another tick must leave it at 0, so a tick with no
		// new use sends nothing.
		assertEquals(0, remainder(player.client));
	}
}
