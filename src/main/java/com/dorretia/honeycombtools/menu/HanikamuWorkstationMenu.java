/*
 * Runs a workstation screen with a 3x3 crafting grid, one result slot and one honeycomb slot. When
 * the honeycomb slot holds the honeycomb that matches the tier of a damaged tool in the grid, the
 * result shows a repaired copy of that tool. Otherwise, on the server, the result comes from the
 * mod's workstation recipes and then from vanilla crafting. Every change to the grid or the
 * honeycomb slot goes through slotsChanged into updateResult. updateResult sets isRepairMode, and
 * the result slot reads that flag on take to decide how inputs are consumed before the preview is
 * rebuilt.
 */
package com.dorretia.honeycombtools.menu;

import com.dorretia.honeycombtools.item.HanikamuTier;
import com.dorretia.honeycombtools.item.HanikamuToolItem;
import com.dorretia.honeycombtools.recipe.WorkstationRecipe;
import com.dorretia.honeycombtools.registry.HBlocks;
import com.dorretia.honeycombtools.registry.HItems;
import com.dorretia.honeycombtools.registry.HMenuTypes;
import com.dorretia.honeycombtools.registry.HRecipes;

import java.util.Optional;

import net.minecraft.core.NonNullList;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.inventory.ResultContainer;
import net.minecraft.world.inventory.ResultSlot;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.inventory.TransientCraftingContainer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;

public final class HanikamuWorkstationMenu extends AbstractContainerMenu {

    /**
     * Pixel positions of the result and honeycomb slots. The grid is laid out from CRAFT_X,
     * CRAFT_Y at an 18-pixel pitch.
     */
    public static final int RESULT_X = 124;
    public static final int RESULT_Y = 35;
    public static final int HONEY_X = 152;
    public static final int HONEY_Y = 35;

    private static final int CRAFT_X = 30;
    private static final int CRAFT_Y = 17;

    /**
     * Damage removed per honeycomb. A tool at 120 damage needs ceil(120/50) = 3 honeycombs to be
     * fully repaired.
     */
    public static final int REPAIR_PER_HONEYCOMB = 50;

    private final CraftingContainer craftMatrix;
    private final ResultContainer craftResult;
    private final SimpleContainer honeyContainer;
    private final ContainerLevelAccess access;
    private final Player player;
    /**
     * True while the result slot holds a repair preview rather than a crafted item. It is written
     * by updateResult and read by the result slot when the item is picked up or taken.
     */
    private boolean isRepairMode = false;

    /**
     * Client-side constructor. ContainerLevelAccess.NULL never runs execute, so no result is
     * computed here, and the client relies on the server's slot sync.
     */
    public HanikamuWorkstationMenu(int containerId, Inventory playerInventory) {
        this(containerId, playerInventory, ContainerLevelAccess.NULL);
    }

    public HanikamuWorkstationMenu(int containerId, Inventory playerInventory, ContainerLevelAccess access) {
        super(HMenuTypes.HANIKAMU_WORKSTATION.get(), containerId);
        this.access = access;
        this.player = playerInventory.player;
        // Because the menu owns this crafting container, changes to the grid call slotsChanged.
        this.craftMatrix = new TransientCraftingContainer(this, 3, 3);
        this.craftResult = new ResultContainer();
        this.honeyContainer = new SimpleContainer(1);

        // Slot indices are: 0 for the result, 1 to 9 for the grid, 10 for the honeycomb slot, 11
        // to 37 for the main inventory and 38 to 46 for the hotbar. quickMoveStack hard-codes
        // these ranges.
        this.addSlot(new WorkstationResultSlot(player, craftMatrix, craftResult, 0, RESULT_X, RESULT_Y));

        for (int row = 0; row < 3; ++row) {
            for (int col = 0; col < 3; ++col) {
                this.addSlot(new Slot(craftMatrix, col + row * 3, CRAFT_X + col * 18, CRAFT_Y + row * 18));
            }
        }

        // The slot accepts only the three repair honeycombs, so any stack in it is a candidate
        // repair material.
        this.addSlot(new Slot(honeyContainer, 0, HONEY_X, HONEY_Y) {
            @Override
            public boolean mayPlace(ItemStack stack) {
                return isRepairHoneycomb(stack.getItem());
            }
        });

        for (int row = 0; row < 3; ++row) {
            for (int col = 0; col < 9; ++col) {
                // Inventory indices 9 to 35 are the three main rows, while 0 to 8 are the hotbar
                // added below.
                this.addSlot(new Slot(playerInventory, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
            }
        }

        for (int col = 0; col < 9; ++col) {
            this.addSlot(new Slot(playerInventory, col, 8 + col * 18, 142));
        }

        // The honeycomb container has no owning menu, so without this listener a change to it
        // would not refresh the preview.
        this.honeyContainer.addListener(this::slotsChanged);
        this.slotsChanged(this.craftMatrix);
    }

    @Override
    public void slotsChanged(Container container) {
        // This does something only when the access carries a level, which means on the server.
        this.access.execute((level, pos) -> updateResult(this, level, this.player, this.craftMatrix, this.craftResult, this.honeyContainer));
    }

    private static void updateResult(
            HanikamuWorkstationMenu menu,
            Level level,
            Player player,
            CraftingContainer craft,
            ResultContainer result,
            SimpleContainer honey
    ) {
        // A repair takes priority over crafting whenever the honeycomb slot matches a damaged
        // tool.
        ItemStack honeycombStack = honey.getItem(0);
        if (!honeycombStack.isEmpty()) {
            ItemStack tool = findRepairableTool(craft, honeycombStack.getItem());
            if (!tool.isEmpty() && tool.isDamaged()) {
                // For a tool at 120 damage with 2 honeycombs: used = min(2, 3) = 2, repaired =
                // min(120, 100) = 100, and the preview shows 20 damage. With 5 honeycombs, used is
                // 3 and the tool reaches 0 damage.
                int used = Math.min(honeycombStack.getCount(), (int) Math.ceil((double) tool.getDamageValue() / REPAIR_PER_HONEYCOMB));
                int repaired = Math.min(tool.getDamageValue(), used * REPAIR_PER_HONEYCOMB);
                // The preview is a copy, so the tool in the grid stays unchanged until the result
                // is taken.
                ItemStack repairedTool = tool.copy();
                repairedTool.setDamageValue(tool.getDamageValue() - repaired);
                result.setItem(0, repairedTool);
                menu.isRepairMode = true;
                return;
            }
        }

        // This point is also reached when the honeycomb matches no tool in the grid or the
        // matching tool is undamaged.
        menu.isRepairMode = false;
        // On a non-server level the result slot is left as it was.
        if (level instanceof ServerLevel serverLevel) {
            CraftingInput input = craft.asCraftInput();

            // Check for workstation recipes first
            Optional<RecipeHolder<WorkstationRecipe>> ws = serverLevel.getRecipeManager()
                    .getRecipeFor(HRecipes.WORKSTATION_TYPE.get(), input, serverLevel);
            if (ws.isPresent()) {
                // A workstation recipe wins over any vanilla crafting recipe that matches the same
                // grid.
                result.setItem(0, ws.get().value().assemble(input, serverLevel.registryAccess()));
                return;
            }

            // Fall back to vanilla crafting
            Optional<RecipeHolder<CraftingRecipe>> recipe = serverLevel.getRecipeManager()
                    .getRecipeFor(RecipeType.CRAFTING, input, serverLevel);
            result.setItem(
                    0,
                    recipe.map(r -> r.value().assemble(input, serverLevel.registryAccess()))
                            .orElse(ItemStack.EMPTY)
            );
        }
    }

    /**
     * Scans the grid row by row and returns the first matching tool. The returned stack is the one
     * the grid holds, which handleRepairTake relies on when it matches by reference.
     */
    private static ItemStack findRepairableTool(CraftingContainer craft, Item honeycomb) {
        for (int i = 0; i < craft.getContainerSize(); i++) {
            ItemStack s = craft.getItem(i);
            if (!s.isEmpty() && s.getItem() instanceof HanikamuToolItem hTool
                    && requiredHoneycomb(hTool.hanikamuTier()) == honeycomb) {
                return s;
            }
        }
        return ItemStack.EMPTY;
    }

    /**
     * SUPREME maps to air, which never equals the item of the non-empty honeycomb stack, so
     * supreme-tier tools are never matched for repair.
     */
    private static Item requiredHoneycomb(HanikamuTier tier) {
        return switch (tier) {
            case BASIC -> Items.HONEYCOMB;
            case GOOD -> HItems.GOOD_HONEYCOMB.get();
            case QUALITY -> HItems.QUALITY_HONEYCOMB.get();
            case SUPREME -> Items.AIR;
        };
    }

    private static boolean isRepairHoneycomb(Item item) {
        return item == Items.HONEYCOMB
                || item == HItems.GOOD_HONEYCOMB.get()
                || item == HItems.QUALITY_HONEYCOMB.get();
    }

    /**
     * Checks again, at pickup time, that the honeycomb slot still matches a damaged tool in the
     * grid.
     */
    private boolean canAffordRepair() {
        ItemStack honeycombStack = this.honeyContainer.getItem(0);
        if (honeycombStack.isEmpty()) return false;
        ItemStack tool = findRepairableTool(this.craftMatrix, honeycombStack.getItem());
        if (tool.isEmpty() || !tool.isDamaged()) return false;
        return honeycombStack.getCount() >= 1;
    }

    private final class WorkstationResultSlot extends ResultSlot {

        WorkstationResultSlot(Player player, CraftingContainer craft, ResultContainer result, int slot, int x, int y) {
            super(player, craft, result, slot, x, y);
        }

        @Override
        public boolean mayPickup(Player p) {
            // Pickup of a repair preview is refused once the grid or the honeycomb slot no longer
            // supports it.
            if (isRepairMode && !canAffordRepair()) return false;
            return super.mayPickup(p);
        }

        @Override
        public void onTake(Player p, ItemStack taken) {
            // In repair mode the tool and honeycombs are charged instead of ResultSlot's usual
            // one-per-slot consumption. Otherwise consumption goes to the workstation recipe, and
            // to vanilla only when no workstation recipe matches.
            if (isRepairMode) {
                handleRepairTake(taken);
                isRepairMode = false;
            } else if (!tryWorkstationConsume(p, taken)) {
                super.onTake(p, taken);
            }
            // The result is rebuilt after consumption so it reflects what is left in the grid and
            // the honeycomb slot.
            HanikamuWorkstationMenu.this.access.execute((level, pos) ->
                    updateResult(HanikamuWorkstationMenu.this, level, p, craftMatrix, craftResult, honeyContainer));
        }

        /**
         * Returns false when no workstation recipe matches, which lets the caller fall back to
         * vanilla consumption.
         */
        private boolean tryWorkstationConsume(Player p, ItemStack taken) {
            if (p.level() instanceof ServerLevel serverLevel) {
                CraftingInput.Positioned positioned = craftMatrix.asPositionedCraftInput();
                CraftingInput input = positioned.input();
                Optional<RecipeHolder<WorkstationRecipe>> ws =
                        serverLevel.getRecipeManager().getRecipeFor(HRecipes.WORKSTATION_TYPE.get(), input, serverLevel);
                if (ws.isEmpty()) return false;

                // This runs the crafted-item bookkeeping that super.onTake would otherwise
                // perform.
                checkTakeAchievements(taken);
                int left = positioned.left();
                int top = positioned.top();
                NonNullList<ItemStack> remaining = ws.get().value().getRemainingItems(input);
                for (int row = 0; row < input.height(); row++) {
                    for (int col = 0; col < input.width(); col++) {
                        // The positioned input is trimmed to the occupied area, and left and top
                        // map it back into the 3x3 grid. For example, left = 1 and top = 1 give
                        // row 0, column 1 the slot index 1 + 1 + 1*3 = 5.
                        int slotIndex = col + left + (row + top) * craftMatrix.getWidth();
                        ItemStack ing = craftMatrix.getItem(slotIndex);
                        ItemStack rem = remaining.get(col + row * input.width());
                        if (!ing.isEmpty()) {
                            // Each occupied slot loses exactly one item.
                            craftMatrix.removeItem(slotIndex, 1);
                            ing = craftMatrix.getItem(slotIndex);
                        }
                        if (!rem.isEmpty()) {
                            // A remainder fills an emptied slot or merges with a matching stack.
                            // Failing both, it goes to the inventory, or is dropped when the
                            // inventory is full.
                            if (ing.isEmpty()) {
                                craftMatrix.setItem(slotIndex, rem);
                            } else if (ItemStack.isSameItemSameComponents(ing, rem)) {
                                rem.grow(ing.getCount());
                                craftMatrix.setItem(slotIndex, rem);
                            } else if (!p.getInventory().add(rem)) {
                                p.drop(rem, false);
                            }
                        }
                    }
                }
                return true;
            }
            return false;
        }

        private void handleRepairTake(ItemStack repairedTool) {
            // The tool taken is the one the preview repaired for this honeycomb.
            ItemStack chosen = findRepairableTool(craftMatrix, honeyContainer.getItem(0).getItem());
            for (int i = 0; i < craftMatrix.getContainerSize(); i++) {
                ItemStack s = craftMatrix.getItem(i);
                // Matching by reference removes only the exact tool that was previewed, not an
                // equal stack in another slot.
                if (s.isEmpty() || s != chosen) continue;
                int originalDamage = s.getDamageValue();
                int repairedDamage = repairedTool.getDamageValue();
                int actualRepaired = originalDamage - repairedDamage;
                // Honeycombs are charged from the damage actually removed, rounded up. Going from
                // 120 to 20 damage charges 2, and repairing 30 damage charges 1.
                int used = actualRepaired > 0 ? (int) Math.ceil((double) actualRepaired / REPAIR_PER_HONEYCOMB) : 0;

                // The tool leaves the grid entirely, and the repaired copy the player took
                // replaces it.
                craftMatrix.removeItemNoUpdate(i);
                craftMatrix.setChanged();

                ItemStack honey = honeyContainer.getItem(0);
                if (!honey.isEmpty() && used > 0) {
                    honey.shrink(used);
                    if (honey.isEmpty()) {
                        // Setting the slot explicitly, instead of relying on shrink alone,
                        // notifies the container's listeners.
                        honeyContainer.setItem(0, ItemStack.EMPTY);
                    }
                }
                break;
            }
        }
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        ItemStack remaining = ItemStack.EMPTY;
        Slot slot = this.slots.get(index);
        if (!slot.hasItem()) return remaining;

        ItemStack stack = slot.getItem();
        remaining = stack.copy();

        // A result is sent into the player inventory, filling from the hotbar end, and
        // onQuickCraft records the crafted amount.
        if (index == 0) {
            if (!this.moveItemStackTo(stack, 11, 47, true)) return ItemStack.EMPTY;
            slot.onQuickCraft(stack, remaining);
        } else if (index >= 1 && index <= 10) {
            if (!this.moveItemStackTo(stack, 11, 47, false)) return ItemStack.EMPTY;
        } else if (index >= 11 && index <= 46) {
            // From the inventory, honeycombs try the honeycomb slot first and then the grid. Other
            // items try only the grid.
            if (isRepairHoneycomb(stack.getItem())) {
                if (!this.moveItemStackTo(stack, 10, 11, false) && !this.moveItemStackTo(stack, 1, 10, false))
                    return ItemStack.EMPTY;
            } else if (!this.moveItemStackTo(stack, 1, 10, false)) {
                return ItemStack.EMPTY;
            }
        }

        if (stack.isEmpty()) {
            slot.setByPlayer(ItemStack.EMPTY);
        } else {
            slot.setChanged();
        }

        // Returning empty when nothing moved stops the caller from repeating the quick move.
        if (stack.getCount() == remaining.getCount()) return ItemStack.EMPTY;

        slot.onTake(player, stack);
        return remaining;
    }

    @Override
    public boolean stillValid(Player player) {
        // The default of true keeps the client's NULL access valid. The server checks the block
        // and the player's distance.
        return this.access.evaluate((level, pos) ->
                stillValid(ContainerLevelAccess.create(level, pos), player, HBlocks.HANIKAMU_WORKSTATION.get()), true);
    }

    @Override
    public void removed(Player player) {
        super.removed(player);
        // The grid is returned to the player only when the access has a level. The honeycomb slot
        // is cleared in every case.
        this.access.execute((level, pos) -> clearContainer(player, this.craftMatrix));
        clearContainer(player, this.honeyContainer);
    }
}
