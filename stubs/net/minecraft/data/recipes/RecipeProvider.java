// Stand-in for Minecraft 1.21.1's RecipeProvider: writes each built recipe as its serializer's JSON to data/<ns>/recipe.
package net.minecraft.data.recipes;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.ItemLike;

/**
 * A recipe saved under an id already in use silently replaces the earlier one, where Minecraft's
 * provider throws for the duplicate; the registries future passed in is ignored.
 */
public abstract class RecipeProvider implements DataProvider {
    private final PackOutput output;

    public RecipeProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries) {
        this.output = output;
    }

    protected abstract void buildRecipes(RecipeOutput output);

    /** Stand-in: the unlock criterion is not written, so it is just the item. */
    protected static ItemLike has(ItemLike item) { return item; }

    @Override
    @SuppressWarnings("unchecked")
    public void run() throws IOException {
        Map<ResourceLocation, Recipe<?>> recipes = new LinkedHashMap<>();
        buildRecipes(recipes::put);
        for (Map.Entry<ResourceLocation, Recipe<?>> e : recipes.entrySet()) {
            RecipeSerializer<Recipe<?>> serializer = (RecipeSerializer<Recipe<?>>) e.getValue().getSerializer();
            JsonObject json = new JsonObject();
            json.addProperty("type", BuiltInRegistries.RECIPE_SERIALIZER.getKey(serializer).toString());
            serializer.codec().encodeMap(e.getValue(), json);
            DataProvider.saveStable(json, output.getOutputFolder()
                    .resolve("data/" + e.getKey().getNamespace() + "/recipe/" + e.getKey().getPath() + ".json"));
        }
    }
}
