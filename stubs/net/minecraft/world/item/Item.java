// Minecraft stand-in.
package net.minecraft.world.item;

import java.util.Arrays;
import java.util.stream.Stream;
import net.minecraft.world.level.block.Blocks;

public interface Item {
	String name();

	default Item asItem() { return this; }

	static Item byId(String id) {
		String name = id.substring(id.indexOf(':') + 1).toUpperCase();
		// An unknown id makes a new item, not air.
		return Stream.<Item[]>of(Items.values(), Blocks.values()).flatMap(Arrays::stream).filter(item -> item.name().equals(name)).findFirst().orElse(() -> name);
	}
}
