// Stand-in for Minecraft 1.21.1's Holder: only the members this project calls.
package net.minecraft.core;

import java.util.Optional;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

/**
 * Here, direct makes a Reference whose key() is null; Minecraft returns a separate Direct holder
 * instead.
 */
public interface Holder<T> {
    T value();

    Optional<ResourceKey<T>> unwrapKey();

    default boolean is(ResourceKey<T> key) {
        return unwrapKey().map(key::equals).orElse(false);
    }

    boolean is(TagKey<T> tag);

    static <T> Holder<T> direct(T value) {
        return new Reference<>(null, null, value);
    }

    /** A registered entry: its registry, key and value. */
    final class Reference<T> implements Holder<T> {
        private final Registry<T> owner;
        private final ResourceKey<T> key;
        private final T value;

        Reference(Registry<T> owner, ResourceKey<T> key, T value) {
            this.owner = owner;
            this.key = key;
            this.value = value;
        }

        public ResourceKey<T> key() { return key; }
        @Override public T value() { return value; }
        @Override public Optional<ResourceKey<T>> unwrapKey() { return Optional.ofNullable(key); }
        @Override public boolean is(TagKey<T> tag) { return owner != null && owner.isInTag(value, tag); }
    }
}
