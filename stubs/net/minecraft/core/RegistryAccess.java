// Stand-in for Minecraft 1.21.1's RegistryAccess: the built-in registries plus the ones loaded from data.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;

/**
 * Mutable here: add can bind or replace a data registry at any time, whereas Minecraft's registry
 * access is fixed once built.
 */
public class RegistryAccess implements HolderLookup.Provider {
    private final Map<ResourceKey<?>, Registry<?>> dynamic = new HashMap<>();

    public <T> void add(Registry<T> registry) {
        dynamic.put(registry.key(), registry);
    }

    @SuppressWarnings("unchecked")
    public <T> Registry<T> registryOrThrow(ResourceKey<? extends Registry<? extends T>> key) {
        Registry<?> reg = dynamic.containsKey(key) ? dynamic.get(key) : BuiltInRegistries.REGISTRIES.get(key.location());
        if (reg == null) throw new IllegalStateException("Missing registry: " + key.location());
        return (Registry<T>) reg;
    }

    @Override
    public <T> HolderLookup.RegistryLookup<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> key) {
        return registryOrThrow(key);
    }
}
