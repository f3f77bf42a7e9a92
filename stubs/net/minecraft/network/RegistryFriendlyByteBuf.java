// Minecraft stand-in.
package net.minecraft.network;

import java.util.*;

public record RegistryFriendlyByteBuf(Object registryAccess, Queue<Map<String, Object>> tags) {
	/**
	 * Queues the map itself, not bytes.
	 */
	public void writeNbt(Map<String, Object> tag) { tags.add(tag); }
	public Map<String, Object> readNbt() { return tags.remove(); }
}
