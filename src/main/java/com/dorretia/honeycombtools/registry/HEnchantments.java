/*
 * Holds only a key naming the repair enchantment; nothing is registered here, and the key is used
 * to look the entry up in the enchantment registry.
 */
package com.dorretia.honeycombtools.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.enchantment.Enchantment;

public final class HEnchantments {
    public static final ResourceKey<Enchantment> HANIKAMU_REPAIR = ResourceKey.create(
            Registries.ENCHANTMENT,
            ResourceLocation.fromNamespaceAndPath("honeycombtools", "hanikamu_repair")
    );

    private HEnchantments() {}
}
