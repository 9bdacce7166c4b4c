// Stand-in for Minecraft 1.21.1's RecipeManager: the recipes loaded from data, looked up by type and input.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;

public class RecipeManager {
    /** Touching RecipeSerializer registers the vanilla serializers before any recipe is decoded. */
    private static final RecipeSerializer<?> BOOTSTRAP = RecipeSerializer.SHAPED_RECIPE;
    private final List<RecipeHolder<?>> recipes = new ArrayList<>();

    /** Stand-in: decodes each recipe with the serializer its "type" names; unknown types and invalid recipes are skipped. */
    public RecipeManager(List<Map.Entry<ResourceLocation, JsonElement>> data) {
        for (Map.Entry<ResourceLocation, JsonElement> file : data) {
            JsonObject json = file.getValue().getAsJsonObject();
            RecipeSerializer<?> serializer = BuiltInRegistries.RECIPE_SERIALIZER.get(ResourceLocation.parse(json.get("type").getAsString()));
            if (serializer != null) serializer.codec().decodeMap(json).result().ifPresent(r -> recipes.add(new RecipeHolder<>(file.getKey(), r)));
        }
    }

    @SuppressWarnings("unchecked")
    public <I extends RecipeInput, T extends Recipe<I>> Optional<RecipeHolder<T>> getRecipeFor(RecipeType<T> type, I input, Level level) {
        return recipes.stream().filter(h -> h.value().getType() == type && ((T) h.value()).matches(input, level))
                .map(h -> (RecipeHolder<T>) h).findFirst();
    }
}
