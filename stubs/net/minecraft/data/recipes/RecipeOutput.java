// Stand-in for Minecraft 1.21.1's RecipeOutput: where recipe builders save (the stand-in writes no recipe advancements).
package net.minecraft.data.recipes;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.Recipe;

public interface RecipeOutput {
    void accept(ResourceLocation id, Recipe<?> recipe);
}
