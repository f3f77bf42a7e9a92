/*
 * Hooks the end of Player.tick and fires END_PLAYER_TICK with the ticking player, so listeners run
 * after that tick's own work.
 */
package com.telverix.diamondexperience.mixin;

import com.telverix.diamondexperience.event.PlayerEvents;

import net.minecraft.world.entity.player.Player;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.*;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Player.class)
public abstract class PlayerMixin {
	@Inject(method = "tick", at = @At("TAIL"))
	private void endPlayerTick(CallbackInfo ci) {
		// The cast through Object compiles because the mixin is merged into Player when the game
		// loads.
		PlayerEvents.END_PLAYER_TICK.invoker().onEndTick((Player) (Object) this);
	}
}
