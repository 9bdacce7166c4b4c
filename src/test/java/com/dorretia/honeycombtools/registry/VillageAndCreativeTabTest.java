/*
 * Checks three things the mod adds to the game: the loot of the vanilla village toolsmith chest,
 * the workstation's role as a villager job site, and the order and contents of the mod's creative
 * tab. Each test loads the mod itself and starts a server where it needs registries.
 */
package com.dorretia.honeycombtools.registry;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dorretia.honeycombtools.item.HanikamuMaterial;
import com.dorretia.honeycombtools.item.HanikamuTier;
import com.dorretia.honeycombtools.item.HanikamuToolItem;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.entity.ai.village.poi.PoiTypes;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootTable;
import net.neoforged.fml.ModLoader;

import org.junit.jupiter.api.Test;

class VillageAndCreativeTabTest {
    @Test
    void toolsmithChestGetsOneBasicLowTierToolPerRoll() {
        ModLoader.load();
        Registry<LootTable> tables = new MinecraftServer().registryAccess().registryOrThrow(Registries.LOOT_TABLE);
        Set<Item> expected = new HashSet<>();
        // Basic wood, stone and iron tools, three kinds each, make the nine items that the
        // toolsmith rolls must cover exactly.
        for (HanikamuMaterial mat : List.of(HanikamuMaterial.WOOD, HanikamuMaterial.STONE, HanikamuMaterial.IRON)) {
            HItems.ToolTriple t = HItems.tools(HanikamuTier.BASIC, mat);
            expected.addAll(List.of(t.pickaxe().get(), t.shovel().get(), t.axe().get()));
        }
        LootTable toolsmith = tables.get(ResourceLocation.withDefaultNamespace("chests/village/village_toolsmith"));
        // The fixed seed makes the 500 rolls repeatable. Each roll must give exactly one item, and
        // together the rolls must yield all nine tools and nothing else.
        RandomSource random = RandomSource.create(42L);
        Set<Item> seen = new HashSet<>();
        for (int i = 0; i < 500; i++) {
            List<ItemStack> roll = toolsmith.getRandomItems(random);
            assertEquals(1, roll.size());
            seen.add(roll.get(0).getItem());
        }
        assertEquals(expected, seen);
        // The same random source then rolls the simple dungeon chest, which must give an empty
        // list.
        assertEquals(List.of(), tables.get(ResourceLocation.withDefaultNamespace("chests/simple_dungeon")).getRandomItems(random));
    }

    @Test
    void workstationIsTheHoneycombArtisansJobSite() {
        ModLoader.load();
        // The block's default state must map to a point-of-interest type. That type must have the
        // mod's key and pass both the held and the acquirable job-site tests of the profession.
        Holder<PoiType> poi = PoiTypes.forState(HBlocks.HANIKAMU_WORKSTATION.get().defaultBlockState()).orElseThrow();
        assertTrue(poi.is(HVillagers.HANIKAMU_POI_KEY));
        assertTrue(HVillagers.HANIKAMU_PROFESSION.get().heldJobSite().test(poi));
        assertTrue(HVillagers.HANIKAMU_PROFESSION.get().acquirableJobSite().test(poi));
    }

    @Test
    void creativeTabListsBookHoneycombsWorkstationThenTools() {
        ModLoader.load();
        CreativeModeTab tab = HCreativeTabs.MAIN.get();
        // The display items are read only after buildContents has filled the tab.
        tab.buildContents(new CreativeModeTab.ItemDisplayParameters(new MinecraftServer().registryAccess()));
        List<Item> items = tab.getDisplayItems().stream().map(ItemStack::getItem).toList();
        assertEquals(List.of(HItems.GUIDE_BOOK.get(), HItems.GOOD_HONEYCOMB.get(), HItems.QUALITY_HONEYCOMB.get(),
                HItems.SUPREME_HONEYCOMB.get(), HBlocks.HANIKAMU_WORKSTATION_ITEM.get()), items.subList(0, 5));
        List<Item> tools = items.subList(5, items.size());
        // The 72 distinct tools after the first five entries are four tiers times six materials
        // times three kinds.
        assertEquals(72, new HashSet<>(tools).size());
        assertTrue(tools.stream().allMatch(item -> item instanceof HanikamuToolItem), tools::toString);
        // The tab's icon must be the Basic iron pickaxe, and its title the plain mod name.
        assertEquals(HItems.tools(HanikamuTier.BASIC, HanikamuMaterial.IRON).pickaxe().get(), tab.getIcon().getItem());
        assertEquals("HoneycombTools", tab.getDisplayName().getString());
    }
}
