// Minecraft stand-in.
package net.minecraft.world.item;

import com.google.gson.*;
import java.io.InputStreamReader;
import net.minecraft.tags.TagKey;

public class ItemStack {
	public final Item item;
	public int count;

	public ItemStack(Item item, int count) { this.item = item; this.count = count; }
	public Item getItem() { return item; }
	public void shrink(int amount) { count -= amount; }

	public boolean is(TagKey<Item> tag) {
		var values = JsonParser.parseReader(new InputStreamReader(getClass().getResourceAsStream(tag.file()))).getAsJsonObject().getAsJsonArray("values");
		// Matches only literal minecraft ids; nested #tag entries are not followed.
		return values.contains(new JsonPrimitive("minecraft:" + item.name().toLowerCase()));
	}
}
