// Fabric API stand-in.
package net.fabricmc.fabric.api.networking.v1;

import java.util.*;

public interface PayloadTypeRegistry {
	Map<Object, Object> CODECS = new HashMap<>();

	static PayloadTypeRegistry clientboundPlay() { return CODECS::put; }

	void register(Object type, Object codec);
}
