// DataFixerUpper stand-in.
package com.mojang.serialization.codecs;

import com.mojang.serialization.Codec;
import java.util.Map;
import java.util.function.Function;

public record RecordCodecBuilder<O, F>(String name, F fallback, Function<O, F> getter) {
	public static <O> Codec<O> create(Function<RecordCodecBuilder<O, ?>, Codec<O>> builder) { return builder.apply(new RecordCodecBuilder<>(null, null, null)); }
	public RecordCodecBuilder<O, F> orElse(F value) { return new RecordCodecBuilder<>(name, value, getter); }
	public <P> RecordCodecBuilder<P, F> forGetter(Function<P, F> getter) { return new RecordCodecBuilder<>(name, fallback, getter); }
	/**
	 * Takes one field only; DataFixerUpper's group accepts several.
	 */
	public <G> RecordCodecBuilder<O, G> group(RecordCodecBuilder<O, G> field) { return field; }

	public Codec<O> apply(RecordCodecBuilder<O, ?> instance, Function<F, O> constructor) {
		return new Codec<>(value -> Map.of(name, getter.apply(value)), saved -> constructor.apply(((Map<String, F>) saved).getOrDefault(name, fallback)));
	}
}
