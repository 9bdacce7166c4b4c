// Stand-in for Minecraft 1.21.1's Inventory: 36 main slots (hotbar 0-8), 4 armour slots and the off hand at 40.
package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    public final NonNullList<ItemStack> items = NonNullList.withSize(36, ItemStack.EMPTY);
    public final NonNullList<ItemStack> armor = NonNullList.withSize(4, ItemStack.EMPTY);
    public final NonNullList<ItemStack> offhand = NonNullList.withSize(1, ItemStack.EMPTY);
    public final Player player;
    public int selected;

    public Inventory(Player player) {
        this.player = player;
    }

    public ItemStack getSelected() { return items.get(selected); }

    private NonNullList<ItemStack> part(int slot) {
        return slot < 36 ? items : slot < 40 ? armor : offhand;
    }

    private int index(int slot) { return slot < 36 ? slot : slot < 40 ? slot - 36 : 0; }

    @Override public int getContainerSize() { return 41; }

    @Override
    public boolean isEmpty() {
        for (int i = 0; i < 41; i++) if (!getItem(i).isEmpty()) return false;
        return true;
    }

    @Override public ItemStack getItem(int slot) { return part(slot).get(index(slot)); }
    @Override public void setItem(int slot, ItemStack stack) { part(slot).set(index(slot), stack); }

    @Override
    public ItemStack removeItem(int slot, int count) {
        ItemStack stack = getItem(slot);
        return stack.isEmpty() ? ItemStack.EMPTY : stack.split(count);
    }

    @Override
    public ItemStack removeItemNoUpdate(int slot) {
        ItemStack stack = getItem(slot);
        setItem(slot, ItemStack.EMPTY);
        return stack;
    }

    /**
     * Does nothing here; the game's Inventory counts each change.
     */
    @Override public void setChanged() {}

    /** Merges into matching stacks, then fills empty main slots; true when all of it fit. */
    public boolean add(ItemStack stack) {
        // Merges from slot 0 onward; the game tries the selected hotbar slot and the off hand
        // first.
        for (int i = 0; i < 36 && !stack.isEmpty(); i++) {
            ItemStack here = items.get(i);
            if (!here.isEmpty() && ItemStack.isSameItemSameComponents(here, stack)) {
                int moved = Math.min(stack.getCount(), here.getMaxStackSize() - here.getCount());
                here.grow(moved);
                stack.shrink(moved);
            }
        }
        // The whole remainder fills one empty slot whatever its count; the game caps each slot at
        // a full stack.
        for (int i = 0; i < 36 && !stack.isEmpty(); i++) {
            if (items.get(i).isEmpty()) {
                items.set(i, stack.copy());
                stack.setCount(0);
            }
        }
        return stack.isEmpty();
    }
}
