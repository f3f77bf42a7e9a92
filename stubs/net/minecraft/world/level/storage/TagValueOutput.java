// Minecraft stand-in.
package net.minecraft.world.level.storage;

import java.util.*;

public record TagValueOutput(Map<String, Object> buildResult) implements ValueOutput {
	/**
	 * Reporter and registries are ignored.
	 */
	public static TagValueOutput createWithContext(Object reporter, Object registries) { return new TagValueOutput(new HashMap<>()); }
	public void putDouble(String key, double value) { buildResult.put(key, value); }
}
