// Stand-in for Minecraft 1.21.1's CraftingInput: a crafting grid trimmed to its filled rows and columns.
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class CraftingInput implements RecipeInput {
    private final int width;
    private final int height;
    private final List<ItemStack> items;

    private CraftingInput(int width, int height, List<ItemStack> items) {
        this.width = width;
        this.height = height;
        this.items = items;
    }

    public static CraftingInput of(int width, int height, List<ItemStack> items) {
        return ofPositioned(width, height, items).input();
    }

    public static Positioned ofPositioned(int width, int height, List<ItemStack> items) {
        int left = width, top = height, right = -1, bottom = -1;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isEmpty()) continue;
            left = Math.min(left, i % width);
            right = Math.max(right, i % width);
            top = Math.min(top, i / width);
            bottom = Math.max(bottom, i / width);
        }
        if (right < 0) return new Positioned(new CraftingInput(0, 0, List.of()), 0, 0);
        List<ItemStack> trimmed = new ArrayList<>();
        for (int row = top; row <= bottom; row++) trimmed.addAll(items.subList(row * width + left, row * width + right + 1));
        return new Positioned(new CraftingInput(right - left + 1, bottom - top + 1, trimmed), left, top);
    }

    @Override public ItemStack getItem(int index) { return items.get(index); }
    public ItemStack getItem(int col, int row) { return items.get(col + row * width); }
    @Override public int size() { return items.size(); }
    public int width() { return width; }
    public int height() { return height; }

    public record Positioned(CraftingInput input, int left, int top) {}
}
