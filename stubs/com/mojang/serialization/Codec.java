// DataFixerUpper stand-in.
package com.mojang.serialization;

import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.function.Function;

public record Codec<A>(Function<A, Object> encoder, Function<Object, A> decoder) {
	public static final Codec<Double> DOUBLE = new Codec<>(value -> value, saved -> (Double) saved);

	/**
	 * Real fieldOf returns a MapCodec, not a builder.
	 */
	public RecordCodecBuilder<Object, A> fieldOf(String name) { return new RecordCodecBuilder<>(name, null, null); }
}
