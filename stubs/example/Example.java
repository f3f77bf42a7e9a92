// Plays the loader and the game: see README.md.
package example;

import com.google.gson.JsonParser;
import com.telverix.diamondexperience.event.PlayerEvents;
import com.telverix.diamondexperience.network.DiamondExperienceModVariables;
import java.io.InputStreamReader;
import net.fabricmc.api.*;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.GameType;

public class Example {
	public static void load() throws Exception {
		var entrypoints = JsonParser.parseReader(new InputStreamReader(Example.class.getResourceAsStream("/fabric.mod.json")))
				.getAsJsonObject().getAsJsonObject("entrypoints");
		// Runs the main and client entrypoints in one process, where Fabric Loader runs client
		// entrypoints only on the client.
		for (var main : entrypoints.getAsJsonArray("main")) ((ModInitializer) Class.forName(main.getAsString()).getConstructor().newInstance()).onInitialize();
		for (var client : entrypoints.getAsJsonArray("client"))
			((ClientModInitializer) Class.forName(client.getAsString()).getConstructor().newInstance()).onInitializeClient();
	}

	public static ServerPlayer join(GameType mode, String item, int count) {
		ServerPlayer player = new ServerPlayer();
		player.gameMode = mode;
		player.mainHand = new ItemStack(Item.byId(item), count);
		ServerPlayerEvents.JOIN.invoker().onJoin(player);
		return player;
	}

	public static InteractionResult use(ServerPlayer player) {
		InteractionResult result = UseItemCallback.EVENT.invoker().interact(player, player.level, InteractionHand.MAIN_HAND);
		// Fires the end-of-tick event by hand because no mixin is applied here; in the game the
		// mixin fires it.
		PlayerEvents.END_PLAYER_TICK.invoker().onEndTick(player);
		return result;
	}

	public static ServerPlayer respawn(ServerPlayer player) {
		ServerPlayer respawned = new ServerPlayer();
		ServerPlayerEvents.COPY_FROM.invoker().onRespawn(player, respawned, false);
		ServerPlayerEvents.AFTER_RESPAWN.invoker().onRespawn(player, respawned, false);
		return respawned;
	}

	public static double remainder(Player player) { return player.getAttachedOrCreate(DiamondExperienceModVariables.PLAYER_VARIABLES).StoredXpRemainder; }

	public static void main(String[] args) throws Exception {
		load();
		int count = Integer.parseInt(args[1]);
		ServerPlayer player = join(GameType.valueOf(args[2].toUpperCase()), args[0], count), reloaded = new ServerPlayer();
		print("joined", player);
		for (int use = 1; use <= count; use++) print("use " + use + ": " + use(player) + ", " + player.experiencePoints + " points, " + player.mainHand.count + " left,", player);
		reloaded.load(player.save());
		ServerPlayerEvents.JOIN.invoker().onJoin(reloaded);
		print("reloaded", reloaded);
		print("respawned", respawn(reloaded));
	}

	static void print(String step, ServerPlayer player) {
		System.out.println(step + " server " + remainder(player) + ", client " + remainder(player.client));
	}
}
