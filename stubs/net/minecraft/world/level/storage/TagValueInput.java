// Minecraft stand-in.
package net.minecraft.world.level.storage;

import java.util.Map;

public interface TagValueInput {
	static ValueInput create(Object reporter, Object registries, Map<String, Object> tag) {
		return (key, fallback) -> tag.get(key) instanceof Double value ? value : fallback;
	}
}
