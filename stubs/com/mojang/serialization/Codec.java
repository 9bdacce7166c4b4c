// Stand-in for DataFixerUpper's Codec, over Gson JSON: only the members this project calls.
package com.mojang.serialization;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;
import java.util.function.Predicate;

public interface Codec<A> {
    Codec<Integer> INT = primitive(JsonPrimitive::isNumber, JsonPrimitive::getAsInt, JsonPrimitive::new);
    Codec<Boolean> BOOL = primitive(JsonPrimitive::isBoolean, JsonPrimitive::getAsBoolean, JsonPrimitive::new);
    Codec<String> STRING = primitive(JsonPrimitive::isString, JsonPrimitive::getAsString, JsonPrimitive::new);
    Codec<Float> FLOAT = primitive(JsonPrimitive::isNumber, JsonPrimitive::getAsFloat, JsonPrimitive::new);

    DataResult<A> decodeJson(JsonElement json);

    JsonElement encodeJson(A value);

    static <A> Codec<A> of(Function<JsonElement, DataResult<A>> decoder, Function<A, JsonElement> encoder) {
        return new Codec<>() {
            public DataResult<A> decodeJson(JsonElement json) { return decoder.apply(json); }
            public JsonElement encodeJson(A value) { return encoder.apply(value); }
        };
    }

    private static <A> Codec<A> primitive(Predicate<JsonPrimitive> is, Function<JsonPrimitive, A> get, Function<A, JsonElement> put) {
        return of(j -> j.isJsonPrimitive() && is.test(j.getAsJsonPrimitive())
                ? DataResult.success(get.apply(j.getAsJsonPrimitive()))
                : DataResult.error(() -> "Not a valid value: " + j), put);
    }

    static <K, V> Codec<Map<K, V>> unboundedMap(Codec<K> keys, Codec<V> values) {
        return of(j -> {
            if (!j.isJsonObject()) return DataResult.error(() -> "Not a map: " + j);
            Map<K, V> map = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> e : j.getAsJsonObject().entrySet()) {
                DataResult<K> k = keys.decodeJson(new JsonPrimitive(e.getKey()));
                DataResult<V> v = values.decodeJson(e.getValue());
                if (k.isError() || v.isError()) return DataResult.error(k.isError() ? k.message : v.message);
                map.put(k.getOrThrow(), v.getOrThrow());
            }
            return DataResult.success(map);
        }, map -> {
            JsonObject o = new JsonObject();
            map.forEach((k, v) -> o.add(keys.encodeJson(k).getAsString(), values.encodeJson(v)));
            return o;
        });
    }

    default MapCodec<A> fieldOf(String name) {
        return MapCodec.of(o -> o.has(name) ? decodeJson(o.get(name)) : DataResult.error(() -> "No key " + name),
                (v, o) -> o.add(name, encodeJson(v)));
    }

    default MapCodec<Optional<A>> optionalFieldOf(String name) {
        return MapCodec.of(o -> o.has(name) && !o.get(name).isJsonNull()
                        ? decodeJson(o.get(name)).map(Optional::of) : DataResult.success(Optional.empty()),
                (v, o) -> v.ifPresent(x -> o.add(name, encodeJson(x))));
    }

    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        return optionalFieldOf(name).xmap(o -> o.orElse(defaultValue),
                a -> Objects.equals(a, defaultValue) ? Optional.empty() : Optional.of(a));
    }

    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return of(j -> decodeJson(j).map(to), s -> encodeJson(from.apply(s)));
    }

    default <S> Codec<S> comapFlatMap(Function<? super A, ? extends DataResult<S>> to, Function<? super S, ? extends A> from) {
        return of(j -> decodeJson(j).flatMap(to), s -> encodeJson(from.apply(s)));
    }

    default Codec<List<A>> listOf() {
        return of(j -> {
            if (!j.isJsonArray()) return DataResult.error(() -> "Not a list: " + j);
            List<A> list = new ArrayList<>();
            for (JsonElement e : j.getAsJsonArray()) {
                DataResult<A> r = decodeJson(e);
                if (r.isError()) return DataResult.error(r.message);
                list.add(r.getOrThrow());
            }
            return DataResult.success(List.copyOf(list));
        }, list -> {
            JsonArray a = new JsonArray();
            list.forEach(v -> a.add(encodeJson(v)));
            return a;
        });
    }

    /**
     * Ignores ops and casts the input to a Gson JsonElement, so only JSON input decodes here,
     * unlike DataFixerUpper, where parse reads any format its DynamicOps handles.
     */
    default <T> DataResult<A> parse(DynamicOps<T> ops, T input) {
        return decodeJson((JsonElement) input);
    }

    /**
     * Ignores ops and always gives Gson JSON cast to T, unlike DataFixerUpper, where encodeStart
     * writes into the format of the DynamicOps passed.
     */
    @SuppressWarnings("unchecked")
    default <T> DataResult<T> encodeStart(DynamicOps<T> ops, A value) {
        return DataResult.success((T) encodeJson(value));
    }
}
