// Stand-in for Minecraft 1.21.1's ShapedRecipeBuilder: builds a vanilla shaped crafting recipe.
package net.minecraft.data.recipes;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraft.world.item.crafting.ShapedRecipePattern;
import net.minecraft.world.level.ItemLike;

public class ShapedRecipeBuilder {
    private final RecipeCategory category;
    private final ItemLike result;
    private final List<String> rows = new ArrayList<>();
    private final Map<Character, Ingredient> key = new LinkedHashMap<>();

    private ShapedRecipeBuilder(RecipeCategory category, ItemLike result) {
        this.category = category;
        this.result = result;
    }

    public static ShapedRecipeBuilder shaped(RecipeCategory category, ItemLike result) {
        return new ShapedRecipeBuilder(category, result);
    }

    public ShapedRecipeBuilder pattern(String row) {
        rows.add(row);
        return this;
    }

    public ShapedRecipeBuilder define(Character symbol, ItemLike item) {
        key.put(symbol, Ingredient.of(item));
        return this;
    }

    /**
     * Records nothing, unlike Minecraft, which keeps the criterion and throws on save when none
     * was given.
     */
    public ShapedRecipeBuilder unlockedBy(String name, ItemLike criterion) { return this; }

    public void save(RecipeOutput output, ResourceLocation id) {
        output.accept(id, new ShapedRecipe("", bookCategory(category), ShapedRecipePattern.of(key, rows), new ItemStack(result)));
    }

    static CraftingBookCategory bookCategory(RecipeCategory category) {
        // Minecraft also maps COMBAT to EQUIPMENT, REDSTONE to REDSTONE and BUILDING_BLOCKS to
        // BUILDING.
        return category == RecipeCategory.TOOLS ? CraftingBookCategory.EQUIPMENT : CraftingBookCategory.MISC;
    }
}
