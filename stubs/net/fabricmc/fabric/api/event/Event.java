// Fabric API stand-in.
package net.fabricmc.fabric.api.event;

import java.util.List;
import java.util.function.Function;

public record Event<T>(Function<List<T>, T> invokerFactory, List<T> listeners) {
	public void register(T listener) { listeners.add(listener); }
	public T invoker() { return invokerFactory.apply(listeners); }
}
