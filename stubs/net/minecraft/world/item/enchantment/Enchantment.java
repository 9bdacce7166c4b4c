// Stand-in for Minecraft 1.21.1's Enchantment: an entry of the data-driven enchantment registry (its effects live in the mod's handlers).
package net.minecraft.world.item.enchantment;

import java.util.HashMap;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tags.TagLoader;

public final class Enchantment {
    private Enchantment() {}

    /** Stand-in: one enchantment per data/<ns>/enchantment JSON, with the data/<ns>/tags/enchantment tags bound. */
    public static Registry<Enchantment> loadRegistry() {
        Registry<Enchantment> registry = new Registry<>(Registries.ENCHANTMENT);
        MinecraftServer.listData("enchantment").forEach(file -> registry.register(file.getKey(), new Enchantment()));
        TagLoader.bind(registry, new HashMap<>(), "tags/enchantment");
        return registry;
    }
}
