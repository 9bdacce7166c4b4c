/*
 * Starts the game with the generated data loaded and checks one sample of each kind. It crafts
 * recipes through craftRingAround, checks two block tags, and checks an item's name in English and
 * Japanese. For the Japanese check, the test swaps the static Language.selectedCode and restores
 * it in finally, so later tests still see the original language.
 */
package com.dorretia.honeycombtools.data;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dorretia.honeycombtools.item.HanikamuMaterial;
import com.dorretia.honeycombtools.item.HanikamuTier;
import com.dorretia.honeycombtools.registry.HBlocks;
import com.dorretia.honeycombtools.registry.HItems;
import com.dorretia.honeycombtools.registry.HTags;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.locale.Language;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.fml.ModLoader;

import org.junit.jupiter.api.Test;

/** What the build's data run wrote (recipes, tags, language files), as the started game reads it. */
class HDataGeneratorsTest {
    /**
     * Builds a 3x3 grid of eight honeycombs with the given item in the centre (index 4). It
     * returns what the matching crafting recipe assembles. If no recipe matches, orElseThrow fails
     * the test with an exception rather than an assertion.
     */
    private static ItemStack craftRingAround(MinecraftServer server, Item centre) {
        List<ItemStack> grid = new ArrayList<>();
        for (int i = 0; i < 9; i++) grid.add(new ItemStack(i == 4 ? centre : Items.HONEYCOMB));
        CraftingInput input = CraftingInput.of(3, 3, grid);
        return server.getRecipeManager().getRecipeFor(RecipeType.CRAFTING, input, server.overworld())
                .orElseThrow().value().assemble(input, server.registryAccess());
    }

    @Test
    void generatedRecipesTagsAndNamesReachTheGame() {
        ModLoader.load();
        MinecraftServer server = new MinecraftServer();
        assertTrue(craftRingAround(server, Items.HONEY_BOTTLE).is(HItems.GOOD_HONEYCOMB.get()));
        assertTrue(craftRingAround(server, Items.DIAMOND_PICKAXE)
                .is(HItems.tools(HanikamuTier.BASIC, HanikamuMaterial.DIAMOND).pickaxe().get()));
        // Nine honeycombs make the workstation; four in a 2x2 stay the vanilla honeycomb block's.
        assertTrue(craftRingAround(server, Items.HONEYCOMB).is(HBlocks.HANIKAMU_WORKSTATION_ITEM.get()));
        CraftingInput square = CraftingInput.of(2, 2, List.of(new ItemStack(Items.HONEYCOMB), new ItemStack(Items.HONEYCOMB),
                new ItemStack(Items.HONEYCOMB), new ItemStack(Items.HONEYCOMB)));
        // The 2x2 square of honeycombs must match no crafting recipe at all in this game.
        assertTrue(server.getRecipeManager().getRecipeFor(RecipeType.CRAFTING, square, server.overworld()).isEmpty());
        assertTrue(Blocks.IRON_ORE.defaultBlockState().is(HTags.Blocks.HANIKAMU_ORES));
        assertTrue(Blocks.GRAVEL.defaultBlockState().is(HTags.Blocks.HANIKAMU_DIRT_LIKE));

        // The name is resolved each time getString is called, so this one Component gives English
        // here and Japanese once the selected code is changed below.
        Component name = new ItemStack(HItems.tools(HanikamuTier.GOOD, HanikamuMaterial.IRON).pickaxe().get()).getHoverName();
        assertEquals("Good Iron Honeycomb Pickaxe", name.getString());
        Supplier<String> code = Language.selectedCode;
        Language.selectedCode = () -> "ja_jp";
        try {
            assertEquals("鉄のいいハニカムピッケル", name.getString());
        } finally {
            Language.selectedCode = code;
        }
    }
}
