// Stand-in for DataFixerUpper's RecordCodecBuilder: only the members this project calls.
package com.mojang.serialization.codecs;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.MapCodec;

import java.util.List;
import java.util.function.BiFunction;
import java.util.function.Function;

public final class RecordCodecBuilder<O, F> {
    private final Function<O, F> getter;
    private final MapCodec<F> codec;

    private RecordCodecBuilder(Function<O, F> getter, MapCodec<F> codec) {
        this.getter = getter;
        this.codec = codec;
    }

    public static <O, F> RecordCodecBuilder<O, F> of(Function<O, F> getter, MapCodec<F> codec) {
        return new RecordCodecBuilder<>(getter, codec);
    }

    public static <O> Codec<O> create(Function<Instance<O>, MapCodec<O>> builder) {
        return mapCodec(builder).codec();
    }

    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, MapCodec<O>> builder) {
        return builder.apply(new Instance<>());
    }

    private void encode(O value, JsonObject json) {
        codec.encodeMap(getter.apply(value), json);
    }

    private static <O> MapCodec<O> build(List<RecordCodecBuilder<O, ?>> fields, Function<Object[], O> ctor) {
        // Stops at the first failing field and reports only its message, unlike DataFixerUpper,
        // which decodes every field and joins the messages of all that fail.
        return MapCodec.of(json -> {
            Object[] args = new Object[fields.size()];
            for (int k = 0; k < args.length; k++) {
                DataResult<?> r = fields.get(k).codec.decodeMap(json);
                if (r.isError()) {
                    String msg = r.error().get();
                    return DataResult.error(() -> msg);
                }
                args[k] = r.getOrThrow();
            }
            return DataResult.success(ctor.apply(args));
        }, (value, json) -> fields.forEach(f -> f.encode(value, json)));
    }

    public interface Function3<A, B, C, R> {
        R apply(A a, B b, C c);
    }

    public interface Function4<A, B, C, D, R> {
        R apply(A a, B b, C c, D d);
    }

    public static final class Instance<O> {
        public <A, B> P2<O, A, B> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b) {
            return new P2<>(List.of(a, b));
        }

        public <A, B, C> P3<O, A, B, C> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b,
                RecordCodecBuilder<O, C> c) {
            return new P3<>(List.of(a, b, c));
        }

        public <A, B, C, D> P4<O, A, B, C, D> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b,
                RecordCodecBuilder<O, C> c, RecordCodecBuilder<O, D> d) {
            return new P4<>(List.of(a, b, c, d));
        }
    }

    @SuppressWarnings("unchecked")
    public record P2<O, A, B>(List<RecordCodecBuilder<O, ?>> fields) {
        /**
         * The instance argument is ignored here; DataFixerUpper combines the fields through it.
         */
        public MapCodec<O> apply(Instance<O> instance, BiFunction<A, B, O> ctor) {
            return build(fields, v -> ctor.apply((A) v[0], (B) v[1]));
        }
    }

    @SuppressWarnings("unchecked")
    public record P3<O, A, B, C>(List<RecordCodecBuilder<O, ?>> fields) {
        public MapCodec<O> apply(Instance<O> instance, Function3<A, B, C, O> ctor) {
            return build(fields, v -> ctor.apply((A) v[0], (B) v[1], (C) v[2]));
        }
    }

    @SuppressWarnings("unchecked")
    public record P4<O, A, B, C, D>(List<RecordCodecBuilder<O, ?>> fields) {
        public MapCodec<O> apply(Instance<O> instance, Function4<A, B, C, D, O> ctor) {
            return build(fields, v -> ctor.apply((A) v[0], (B) v[1], (C) v[2], (D) v[3]));
        }
    }
}
