// Fabric API stand-in.
package net.fabricmc.fabric.api.attachment.v1;

import java.util.function.UnaryOperator;

public interface AttachmentRegistry {
	static <A> AttachmentType<A> create(Object id, UnaryOperator<AttachmentType<A>> builder) { return builder.apply(new AttachmentType<>(id.toString(), null, null)); }
}
