/*
 * Loads the mod once and checks that each kind of registered content is present under the mod's
 * namespace. It also checks the item count and that the common config holds its defaults after
 * loading.
 */
package com.dorretia.honeycombtools;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dorretia.honeycombtools.item.HanikamuTier;
import com.dorretia.honeycombtools.registry.HDataComponents;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.fml.ModLoader;
import org.junit.jupiter.api.Test;

class HoneycombToolsLoadTest {
    private static long modEntries(Registry<?> registry) {
        // Counts registry ids whose namespace is the mod id.
        return registry.keySet().stream().filter(id -> id.getNamespace().equals(HoneycombTools.MOD_ID)).count();
    }

    private static boolean has(Registry<?> registry, String path) {
        // Builds the id from the mod id, so tests pass only the path.
        return registry.containsKey(ResourceLocation.fromNamespaceAndPath(HoneycombTools.MOD_ID, path));
    }

    @Test
    void loadingTheModRegistersEveryPart() {
        ModLoader.load();
        // The tool_mode component resolves and carries a codec, so it is saved with stacks.
        assertTrue(HDataComponents.TOOL_MODE.get().codec() != null);
        assertTrue(has(BuiltInRegistries.BLOCK, "hanikamu_workstation"));
        // Book, three honeycombs, the workstation item and 4 tiers x 6 materials x 3 kinds.
        assertEquals(5 + 72, modEntries(BuiltInRegistries.ITEM));
        assertTrue(has(BuiltInRegistries.ITEM, "supreme_netherite_axe"));
        assertTrue(has(BuiltInRegistries.POINT_OF_INTEREST_TYPE, "hanikamu_poi"));
        assertTrue(has(BuiltInRegistries.VILLAGER_PROFESSION, "hanikamu"));
        assertTrue(has(BuiltInRegistries.CREATIVE_MODE_TAB, "main"));
        assertTrue(has(BuiltInRegistries.TRIGGER_TYPES, "bulk_break"));
        assertTrue(has(BuiltInRegistries.MENU, "hanikamu_workstation"));
        assertTrue(has(BuiltInRegistries.RECIPE_SERIALIZER, "workstation"));
        assertTrue(has(BuiltInRegistries.RECIPE_TYPE, "workstation"));
        // Right after loading, the Good tier's ore limit in the config equals the tier's built-in
        // default.
        assertEquals(HanikamuTier.GOOD.maxOres(), HoneycombToolsConfig.COMMON.oreLimits.get(HanikamuTier.GOOD).get());
    }
}
