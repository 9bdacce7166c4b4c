// Stand-in for Minecraft 1.21.1's LootTable (with NeoForge's addPool): pools rolled with a given random.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.LootTableLoadEvent;

public class LootTable {
    private final List<LootPool> pools = new ArrayList<>();

    public void addPool(LootPool pool) {
        pools.add(pool);
    }

    /** Stand-in: rolls every pool with the given random. */
    public List<ItemStack> getRandomItems(RandomSource random) {
        List<ItemStack> out = new ArrayList<>();
        pools.forEach(pool -> pool.addRandomItems(out::add, random));
        return out;
    }

    /** Stand-in: the vanilla tables the stand-in knows, all empty, each posted through LootTableLoadEvent. */
    public static Registry<LootTable> loadVanilla() {
        Registry<LootTable> registry = new Registry<>(Registries.LOOT_TABLE);
        for (String path : List.of("chests/village/village_toolsmith", "chests/village/village_weaponsmith", "chests/simple_dungeon")) {
            ResourceLocation id = ResourceLocation.withDefaultNamespace(path);
            LootTable table = new LootTable();
            NeoForge.EVENT_BUS.post(new LootTableLoadEvent(id, table));
            registry.register(id, table);
        }
        return registry;
    }
}
