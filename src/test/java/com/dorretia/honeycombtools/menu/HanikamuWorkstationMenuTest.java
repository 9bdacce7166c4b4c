/*
 * Opens the workstation menu as the game does, by using the placed block, then drives it with menu
 * clicks. The tests cover crafting, repair, shift-clicking and closing. Each test gets a fresh
 * server, player and menu from the BeforeEach method. put writes straight into a menu slot, and
 * damaged returns an iron pickaxe of the given tier with 120 damage, which the repair results are
 * compared against.
 */
package com.dorretia.honeycombtools.menu;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dorretia.honeycombtools.item.HanikamuMaterial;
import com.dorretia.honeycombtools.item.HanikamuTier;
import com.dorretia.honeycombtools.registry.HBlocks;
import com.dorretia.honeycombtools.registry.HItems;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.ModLoader;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Slots: 0 result, 1-9 grid, 10 repair honeycomb, 11-37 inventory, 38-46 hotbar. */
class HanikamuWorkstationMenuTest {
    private ServerPlayer player;
    private HanikamuWorkstationMenu menu;

    @BeforeEach
    void rightClickThePlacedWorkstation() {
        ModLoader.load();
        MinecraftServer server = new MinecraftServer();
        player = server.addPlayer();
        BlockPos pos = new BlockPos(0, 0, 1);
        server.overworld().setBlock(pos, HBlocks.HANIKAMU_WORKSTATION.get().defaultBlockState(), 3);
        player.gameMode.useItemOn(player, server.overworld(), ItemStack.EMPTY, InteractionHand.MAIN_HAND,
                new BlockHitResult(new Vec3(0.5, 1, 1.5), Direction.UP, pos, false));
        // The cast requires that using the block opened a HanikamuWorkstationMenu; otherwise every
        // test fails here.
        menu = (HanikamuWorkstationMenu) player.containerMenu;
    }

    private void put(int slot, Item item, int count) {
        menu.slots.get(slot).set(new ItemStack(item, count));
    }

    private ItemStack damaged(HanikamuTier tier) {
        ItemStack tool = new ItemStack(HItems.tools(tier, HanikamuMaterial.IRON).pickaxe().get());
        tool.setDamageValue(120);
        return tool;
    }

    @Test
    void takingTheResultCraftsAGoodHoneycombAndLeavesTheBottle() {
        for (int cell = 0; cell < 9; cell++) put(1 + cell, cell == 4 ? Items.HONEY_BOTTLE : Items.HONEYCOMB, 1);
        // A PICKUP click on slot 0 moves the result onto the cursor and uses up the grid items.
        menu.clicked(0, 0, ClickType.PICKUP, player);
        assertTrue(menu.getCarried().is(HItems.GOOD_HONEYCOMB.get()));
        for (int cell = 0; cell < 9; cell++) {
            // The honey bottle's cell keeps an empty glass bottle, and every other cell is
            // cleared.
            assertEquals(cell == 4 ? Items.GLASS_BOTTLE : Items.AIR, menu.slots.get(1 + cell).getItem().getItem());
        }
    }

    @Test
    void dataPackWorkstationRecipeWinsOverVanillaCrafting() {
        put(5, Items.HONEYCOMB, 1);
        CraftingInput input = CraftingInput.of(1, 1, List.of(new ItemStack(Items.HONEYCOMB)));
        ServerLevel level = player.serverLevel();
        // Vanilla crafting turns a lone honeycomb into the guide book. Yet the workstation's
        // result for the same honeycomb in slot 5, the grid centre, is a diamond.
        assertTrue(level.getRecipeManager().getRecipeFor(RecipeType.CRAFTING, input, level).orElseThrow()
                .value().assemble(input, level.registryAccess()).is(HItems.GUIDE_BOOK.get()));
        assertTrue(menu.slots.get(0).getItem().is(Items.DIAMOND));
    }

    @Test
    void repairTakesTheTiersHoneycombAtFiftyEach() {
        menu.slots.get(1).set(damaged(HanikamuTier.BASIC));
        put(10, Items.HONEYCOMB, 2);
        menu.clicked(0, 0, ClickType.PICKUP, player);
        // Two honeycombs at fifty each take 100 off the 120 damage, leaving 20. Both the tool and
        // the honeycombs are used up.
        assertEquals(20, menu.getCarried().getDamageValue());
        assertTrue(menu.slots.get(1).getItem().isEmpty() && menu.slots.get(10).getItem().isEmpty());

        menu.slots.get(1).set(damaged(HanikamuTier.GOOD));
        put(10, Items.HONEYCOMB, 2);
        // A Good tool with plain honeycombs gives no result.
        assertTrue(menu.slots.get(0).getItem().isEmpty());

        // The Good tool in an earlier slot is not the one the honeycomb repairs.
        menu.clicked(11, 0, ClickType.PICKUP, player);
        // The earlier click on slot 11 dropped the repaired tool from the cursor into the
        // inventory, so the cursor is free again. The Basic tool here in slot 2 is the one that
        // gets repaired.
        menu.slots.get(2).set(damaged(HanikamuTier.BASIC));
        menu.clicked(0, 0, ClickType.PICKUP, player);
        assertEquals(20, menu.getCarried().getDamageValue());
        // The Good tool in slot 1 keeps its full 120 damage.
        assertEquals(120, menu.slots.get(1).getItem().getDamageValue());
        assertTrue(menu.slots.get(2).getItem().isEmpty() && menu.slots.get(10).getItem().isEmpty());
    }

    @Test
    void shiftClickFillsTheRepairSlotAndClosingReturnsTheGrid() {
        player.getInventory().setItem(9, new ItemStack(Items.HONEYCOMB, 5));
        // Inventory index 9 is menu slot 11. Shift-clicking it sends all five honeycombs to the
        // repair slot, 10.
        menu.clicked(11, 0, ClickType.QUICK_MOVE, player);
        assertEquals(5, menu.slots.get(10).getItem().getCount());
        put(1, Items.DIAMOND, 1);
        player.closeContainer();
        assertNull(player.containerMenu);
        // After closing, the only non-empty inventory stacks are the diamond from the grid and the
        // honeycombs from the repair slot, in that order.
        assertEquals(List.of(Items.DIAMOND, Items.HONEYCOMB),
                player.getInventory().items.stream().filter(s -> !s.isEmpty()).map(ItemStack::getItem).toList());
    }
}
