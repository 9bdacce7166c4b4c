/*
 * Pairs a ShapedRecipePattern with a result stack under the mod's own recipe type and serializer.
 * Matching and the size check come straight from the pattern, and the level and registries
 * arguments are not used. assemble gives out a copy of the result, while getResultItem returns the
 * stored stack itself.
 */
package com.dorretia.honeycombtools.recipe;

import com.dorretia.honeycombtools.registry.HRecipes;

import net.minecraft.core.HolderLookup;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.ShapedRecipePattern;
import net.minecraft.world.level.Level;

/**
 * A shaped recipe that only the Hanikamu Workstation crafts. The workstation checks these before
 * vanilla crafting recipes, so a data pack can give a grid a different result there.
 */
public record WorkstationRecipe(String group, CraftingBookCategory category, ShapedRecipePattern pattern, ItemStack result)
        implements Recipe<CraftingInput> {

    @Override
    public boolean matches(CraftingInput input, Level level) {
        // The match depends only on the grid contents; the level is not consulted.
        return pattern.matches(input);
    }

    @Override
    public ItemStack assemble(CraftingInput input, HolderLookup.Provider registries) {
        // A copy, so changes to the crafted stack never reach the stored result used by later
        // crafts.
        return result.copy();
    }

    @Override
    public boolean canCraftInDimensions(int width, int height) {
        // The grid must be at least as wide and as tall as the pattern; a 3 x 3 pattern fails in a
        // 2 x 2 grid, while a 2 x 2 pattern fits in 3 x 3.
        return width >= pattern.width() && height >= pattern.height();
    }

    @Override
    public ItemStack getResultItem(HolderLookup.Provider registries) {
        // The stored stack itself is returned, so callers must not modify it; it is the same stack
        // assemble copies.
        return result;
    }

    @Override
    public RecipeSerializer<?> getSerializer() {
        // The serializer and type are looked up when called, so both HRecipes holders must be
        // registered before any recipe is used.
        return HRecipes.WORKSTATION_SERIALIZER.get();
    }

    @Override
    public RecipeType<?> getType() {
        return HRecipes.WORKSTATION_TYPE.get();
    }
}
