// Stand-in for NeoForge 21.1's DeferredHolder: a registry entry that is filled when its RegisterEvent runs.
package net.neoforged.neoforge.registries;

import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {
    private final ResourceKey<R> key;
    private Holder.Reference<R> bound;

    protected DeferredHolder(ResourceKey<R> key) {
        this.key = key;
    }

    public static <R, T extends R> DeferredHolder<R, T> create(ResourceKey<? extends Registry<R>> registryKey, ResourceLocation id) {
        return new DeferredHolder<>(ResourceKey.create(registryKey, id));
    }

    /**
     * Only this stub's DeferredRegister binds holders, so one made by create() stays unbound;
     * NeoForge's holder looks its key up in the registry itself.
     */
    void bind(Holder.Reference<R> reference) { bound = reference; }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        if (bound == null) throw new NullPointerException("Trying to access unbound value: " + key);
        return (T) bound.value();
    }

    @Override public R value() { return get(); }
    public ResourceLocation getId() { return key.location(); }
    public ResourceKey<R> getKey() { return key; }
    @Override public Optional<ResourceKey<R>> unwrapKey() { return Optional.of(key); }
    @Override public boolean is(TagKey<R> tag) { return bound != null && bound.is(tag); }
}
