// Minecraft stand-in.
package net.minecraft.world.entity.player;

import java.util.*;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.*;

public class Player extends Entity {
	public Level level = new Level(false);
	public GameType gameMode;
	public ItemStack mainHand;
	public int experiencePoints;
	public double x, y, z;
	Map<AttachmentType, Object> attachments = new HashMap<>();
	Map<String, Object> saved = Map.of();

	public GameType gameMode() { return gameMode; }
	public ItemStack getMainHandItem() { return mainHand; }
	public void giveExperiencePoints(int points) { experiencePoints += points; }
	public double getX() { return x; }
	public double getY() { return y; }
	public double getZ() { return z; }
	public Object registryAccess() { return level; }
	public <A> void setAttached(AttachmentType<A> type, A value) { attachments.put(type, value); }
	public void load(Map<String, Object> tag) { attachments.clear(); saved = tag; }

	public <A> A getAttachedOrCreate(AttachmentType<A> type) {
		// Saved data is decoded on first read, not when the player loads.
		return (A) attachments.computeIfAbsent(type, t -> saved.containsKey(type.id()) ? type.codec().decoder().apply(saved.get(type.id())) : type.initializer().get());
	}

	public Map<String, Object> save() {
		Map<String, Object> tag = new HashMap<>();
		// Only attachments read or set since load are written; Fabric saves every persistent one.
		attachments.forEach((type, value) -> tag.put(type.id(), type.codec().encoder().apply(value)));
		return tag;
	}
}
