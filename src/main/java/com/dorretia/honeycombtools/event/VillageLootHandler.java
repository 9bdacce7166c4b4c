/*
 * Adds one extra single-roll pool to the village toolsmith and weaponsmith chest tables as they
 * load, holding basic-tier wooden, stone and iron pickaxes, shovels and axes. Each chest gets
 * exactly one item from this pool, so each entry's chance is its weight divided by the pool's
 * total weight.
 */
package com.dorretia.honeycombtools.event;

import com.dorretia.honeycombtools.item.HanikamuMaterial;
import com.dorretia.honeycombtools.item.HanikamuTier;
import com.dorretia.honeycombtools.registry.HItems;

import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.LootTableLoadEvent;

/**
 * Adds Wooden / Stone / Iron Honeycomb tools to vanilla village toolsmith and
 * weaponsmith chest loot tables. Iron tools are weighted lower than wooden and
 * stone ones.
 */
public final class VillageLootHandler {

    private static final Set<ResourceLocation> TARGET_TABLES = Set.of(
            ResourceLocation.withDefaultNamespace("chests/village/village_toolsmith"),
            ResourceLocation.withDefaultNamespace("chests/village/village_weaponsmith")
    );

    @SubscribeEvent
    public static void onLootTableLoad(LootTableLoadEvent event) {
        if (!TARGET_TABLES.contains(event.getName())) return;

        LootPool.Builder pool = LootPool.lootPool().setRolls(ConstantValue.exactly(1.0F));

        HanikamuMaterial[] mats = {HanikamuMaterial.WOOD, HanikamuMaterial.STONE, HanikamuMaterial.IRON};
        // The weights total 4+4+3 for pickaxes and 2+2+1 each for shovels and axes, 21 in all, so
        // a wooden pickaxe comes up 4 times in 21 and an iron shovel once in 21.
        int[] pickWeights  = {4, 4, 3};   // pickaxe more common
        int[] otherWeights = {2, 2, 1};   // shovel/axe rarer

        for (int i = 0; i < mats.length; i++) {
            var t = HItems.tools(HanikamuTier.BASIC, mats[i]);
            pool.add(LootItem.lootTableItem(t.pickaxe().get()).setWeight(pickWeights[i]));
            pool.add(LootItem.lootTableItem(t.shovel().get()).setWeight(otherWeights[i]));
            pool.add(LootItem.lootTableItem(t.axe().get()).setWeight(otherWeights[i]));
        }

        event.getTable().addPool(pool.build());
    }
}
