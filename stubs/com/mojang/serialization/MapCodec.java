// Stand-in for DataFixerUpper's MapCodec, over a Gson JsonObject: only the members this project calls.
package com.mojang.serialization;

import com.google.gson.JsonObject;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.BiConsumer;
import java.util.function.Function;

public abstract class MapCodec<A> {
    /**
     * Reads fields straight from a Gson JsonObject, unlike DataFixerUpper, where decoding goes
     * through a DynamicOps and a MapLike.
     */
    public abstract DataResult<A> decodeMap(JsonObject json);

    public abstract void encodeMap(A value, JsonObject json);

    public static <A> MapCodec<A> of(Function<JsonObject, DataResult<A>> decoder, BiConsumer<A, JsonObject> encoder) {
        return new MapCodec<>() {
            public DataResult<A> decodeMap(JsonObject json) { return decoder.apply(json); }
            public void encodeMap(A value, JsonObject json) { encoder.accept(value, json); }
        };
    }

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return RecordCodecBuilder.of(getter, this);
    }

    public Codec<A> codec() {
        return Codec.of(j -> j.isJsonObject() ? decodeMap(j.getAsJsonObject()) : DataResult.error(() -> "Not an object: " + j),
                v -> {
                    JsonObject o = new JsonObject();
                    encodeMap(v, o);
                    return o;
                });
    }

    public <S> MapCodec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return of(o -> decodeMap(o).map(to), (s, o) -> encodeMap(from.apply(s), o));
    }
}
