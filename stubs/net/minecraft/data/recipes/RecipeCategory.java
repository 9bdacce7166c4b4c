// Stand-in for Minecraft 1.21.1's RecipeCategory: the categories this project names.
package net.minecraft.data.recipes;

public enum RecipeCategory { TOOLS, MISC }
