// Stand-in for Minecraft 1.21.1's ResultSlot: taking the crafted item uses one of each ingredient and leaves remainders.
package net.minecraft.world.inventory;

import net.minecraft.core.NonNullList;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.RecipeType;

public class ResultSlot extends Slot {
    private final CraftingContainer craftSlots;

    public ResultSlot(Player player, CraftingContainer craftSlots, Container container, int slot, int x, int y) {
        super(container, slot, x, y);
        this.craftSlots = craftSlots;
    }

    @Override public boolean mayPlace(ItemStack stack) { return false; }

    /**
     * Empty here, where Minecraft's ResultSlot awards crafting stats and used recipes for the
     * taken stack.
     */
    protected void checkTakeAchievements(ItemStack stack) {}

    @Override
    public void onTake(Player player, ItemStack stack) {
        checkTakeAchievements(stack);
        // On a client level nothing is consumed here, unlike Minecraft, which uses up the
        // ingredients on both sides.
        if (!(player.level() instanceof ServerLevel level)) return;
        CraftingInput.Positioned positioned = craftSlots.asPositionedCraftInput();
        CraftingInput input = positioned.input();
        NonNullList<ItemStack> remainders = level.getRecipeManager().getRecipeFor(RecipeType.CRAFTING, input, level)
                .map(r -> r.value().getRemainingItems(input)).orElseGet(() -> NonNullList.withSize(input.size(), ItemStack.EMPTY));
        for (int row = 0; row < input.height(); row++) {
            for (int col = 0; col < input.width(); col++) {
                int slot = col + positioned.left() + (row + positioned.top()) * craftSlots.getWidth();
                ItemStack rest = remainders.get(col + row * input.width());
                craftSlots.removeItem(slot, 1);
                ItemStack here = craftSlots.getItem(slot);
                if (rest.isEmpty()) continue;
                if (here.isEmpty()) {
                    craftSlots.setItem(slot, rest);
                } else if (ItemStack.isSameItemSameComponents(here, rest)) {
                    rest.grow(here.getCount());
                    craftSlots.setItem(slot, rest);
                } else if (!player.getInventory().add(rest)) {
                    player.drop(rest, false);
                }
            }
        }
    }
}
