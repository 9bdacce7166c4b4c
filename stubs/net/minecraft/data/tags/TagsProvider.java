// Stand-in for Minecraft 1.21.1's TagsProvider: writes data/<ns>/tags/<registry>/<path>.json with `values` and `replace: false`.
package net.minecraft.data.tags;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public abstract class TagsProvider<T> implements DataProvider {
    private final PackOutput output;
    private final ResourceKey<? extends Registry<T>> registryKey;
    private final CompletableFuture<HolderLookup.Provider> lookupProvider;
    private final CompletableFuture<TagLookup<T>> contents = new CompletableFuture<>();
    /** Each tag's entries: element ids and `#tag` references. */
    protected final Map<ResourceLocation, List<String>> builders = new LinkedHashMap<>();

    protected TagsProvider(PackOutput output, ResourceKey<? extends Registry<T>> registryKey,
                           CompletableFuture<HolderLookup.Provider> lookupProvider, String modId, ExistingFileHelper helper) {
        this.output = output;
        this.registryKey = registryKey;
        this.lookupProvider = lookupProvider;
    }

    protected abstract void addTags(HolderLookup.Provider provider);

    /** Completes with this provider's tags once it has run. */
    public CompletableFuture<TagLookup<T>> contentsGetter() { return contents; }

    @Override
    public void run() throws IOException {
        addTags(lookupProvider.join());
        // Entries are written without being checked, unlike Minecraft, which fails the run when a
        // tag names an element or tag that does not exist.
        for (Map.Entry<ResourceLocation, List<String>> tag : builders.entrySet()) {
            JsonObject json = new JsonObject();
            json.add("values", GSON.toJsonTree(tag.getValue()));
            json.addProperty("replace", false);
            DataProvider.saveStable(json, output.getOutputFolder().resolve("data/" + tag.getKey().getNamespace() + "/tags/"
                    + registryKey.location().getPath() + "/" + tag.getKey().getPath() + ".json"));
        }
        contents.complete(tag -> Optional.ofNullable(builders.get(tag.location())));
    }

    public interface TagLookup<T> extends Function<TagKey<T>, Optional<List<String>>> {}
}
