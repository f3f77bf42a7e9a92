// Fabric API stand-in.
package net.fabricmc.fabric.api.event;

import java.util.*;
import java.util.function.Function;

public interface EventFactory {
	/**
	 * The type argument is ignored.
	 */
	static <T> Event<T> createArrayBacked(Class<T> type, Function<List<T>, T> invokerFactory) { return new Event<>(invokerFactory, new ArrayList<>()); }
}
