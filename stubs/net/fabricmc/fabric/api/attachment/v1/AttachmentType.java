// Fabric API stand-in.
package net.fabricmc.fabric.api.attachment.v1;

import com.mojang.serialization.Codec;
import java.util.function.Supplier;

public record AttachmentType<A>(String id, Codec<A> codec, Supplier<A> initializer) {
	public AttachmentType<A> persistent(Codec<A> codec) { return new AttachmentType<>(id, codec, initializer); }
	public AttachmentType<A> initializer(Supplier<A> initializer) { return new AttachmentType<>(id, codec, initializer); }
}
