// Stand-in for Minecraft 1.21.1's RecipeType: the crafting table's type, and the types mods register.
package net.minecraft.world.item.crafting;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public interface RecipeType<T extends Recipe<?>> {
    RecipeType<CraftingRecipe> CRAFTING = register("crafting");

    private static <T extends Recipe<?>> RecipeType<T> register(String name) {
        RecipeType<T> type = new RecipeType<>() {
            @Override public String toString() { return name; }
        };
        BuiltInRegistries.RECIPE_TYPE.register(ResourceLocation.withDefaultNamespace(name), type);
        return type;
    }
}
