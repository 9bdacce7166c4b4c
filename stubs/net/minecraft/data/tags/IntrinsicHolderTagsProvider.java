// Stand-in for Minecraft 1.21.1's IntrinsicHolderTagsProvider: tags that take registry elements directly.
package net.minecraft.data.tags;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

/**
 * Stores each tag's entries as plain strings in the per-tag-location list from TagsProvider:
 * element ids as written, and tags with a leading "#". The real class builds TagBuilder entries
 * instead.
 */
public abstract class IntrinsicHolderTagsProvider<T> extends TagsProvider<T> {
    private final Function<T, ResourceKey<T>> keyExtractor;

    protected IntrinsicHolderTagsProvider(PackOutput output, ResourceKey<? extends Registry<T>> registryKey,
                                          CompletableFuture<HolderLookup.Provider> lookupProvider, Function<T, ResourceKey<T>> keyExtractor,
                                          String modId, ExistingFileHelper helper) {
        super(output, registryKey, lookupProvider, modId, helper);
        this.keyExtractor = keyExtractor;
    }

    protected IntrinsicTagAppender<T> tag(TagKey<T> tag) {
        return new IntrinsicTagAppender<>(builders.computeIfAbsent(tag.location(), k -> new ArrayList<>()), keyExtractor);
    }

    public static class IntrinsicTagAppender<T> {
        private final List<String> entries;
        private final Function<T, ResourceKey<T>> keyExtractor;

        IntrinsicTagAppender(List<String> entries, Function<T, ResourceKey<T>> keyExtractor) {
            this.entries = entries;
            this.keyExtractor = keyExtractor;
        }

        @SafeVarargs
        public final IntrinsicTagAppender<T> add(T... values) {
            for (T value : values) add(keyExtractor.apply(value));
            return this;
        }

        public IntrinsicTagAppender<T> add(ResourceKey<T> key) {
            entries.add(key.location().toString());
            return this;
        }

        public IntrinsicTagAppender<T> addTag(TagKey<T> tag) {
            entries.add("#" + tag.location());
            return this;
        }
    }
}
