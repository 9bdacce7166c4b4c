// Stand-in for Minecraft 1.21.1's ShapelessRecipeBuilder: builds a vanilla shapeless crafting recipe.
package net.minecraft.data.recipes;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.ShapelessRecipe;
import net.minecraft.world.level.ItemLike;

public class ShapelessRecipeBuilder {
    private final RecipeCategory category;
    private final ItemLike result;
    private final List<Ingredient> ingredients = new ArrayList<>();

    private ShapelessRecipeBuilder(RecipeCategory category, ItemLike result) {
        this.category = category;
        this.result = result;
    }

    public static ShapelessRecipeBuilder shapeless(RecipeCategory category, ItemLike result) {
        return new ShapelessRecipeBuilder(category, result);
    }

    public ShapelessRecipeBuilder requires(ItemLike item) {
        ingredients.add(Ingredient.of(item));
        return this;
    }

    /**
     * Records nothing, unlike Minecraft, which keeps the criterion and throws on save when none
     * was given.
     */
    public ShapelessRecipeBuilder unlockedBy(String name, ItemLike criterion) { return this; }

    public void save(RecipeOutput output, ResourceLocation id) {
        output.accept(id, new ShapelessRecipe("", ShapedRecipeBuilder.bookCategory(category), new ItemStack(result), List.copyOf(ingredients)));
    }
}
