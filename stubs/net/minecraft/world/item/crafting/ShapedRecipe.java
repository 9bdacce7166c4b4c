// Stand-in for Minecraft 1.21.1's ShapedRecipe: a crafting recipe matched by its pattern.
package net.minecraft.world.item.crafting;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.HolderLookup;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public record ShapedRecipe(String group, CraftingBookCategory category, ShapedRecipePattern pattern, ItemStack result)
        implements CraftingRecipe {
    /**
     * This codec ignores a show_notification key; Minecraft's shaped recipe reads it, defaulting
     * to true.
     */
    static final MapCodec<ShapedRecipe> CODEC = RecordCodecBuilder.mapCodec(in -> in.group(
            Codec.STRING.optionalFieldOf("group", "").forGetter(ShapedRecipe::group),
            CraftingBookCategory.CODEC.optionalFieldOf("category", CraftingBookCategory.MISC).forGetter(ShapedRecipe::category),
            ShapedRecipePattern.MAP_CODEC.forGetter(ShapedRecipe::pattern),
            ItemStack.STRICT_CODEC.fieldOf("result").forGetter(ShapedRecipe::result)
    ).apply(in, ShapedRecipe::new));

    @Override public boolean matches(CraftingInput input, Level level) { return pattern.matches(input); }
    @Override public ItemStack assemble(CraftingInput input, HolderLookup.Provider registries) { return result.copy(); }
    @Override public boolean canCraftInDimensions(int width, int height) { return width >= pattern.width() && height >= pattern.height(); }
    @Override public ItemStack getResultItem(HolderLookup.Provider registries) { return result; }
    @Override public RecipeSerializer<?> getSerializer() { return RecipeSerializer.SHAPED_RECIPE; }
}
