package com.dorretia.honeycombtools.event;

import com.dorretia.honeycombtools.item.HanikamuToolItem;
import com.dorretia.honeycombtools.registry.HEnchantments;

import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

/**
 * Hanikamu Repair: each damaged Hanikamu tool in a player's inventory that carries the
 * enchantment regains one point of durability per interval of its level.
 */
public final class RepairEnchantTickHandler {
    /** Player ticks per point of durability regained at level I (slow), II (medium) and III (fast). */
    private static final int SLOW_INTERVAL = 100;
    private static final int MEDIUM_INTERVAL = 50;
    private static final int FAST_INTERVAL = 20;

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        // Absent when a data pack removes the enchantment.
        Optional<Holder.Reference<Enchantment>> repair = player.level().registryAccess()
                .registryOrThrow(Registries.ENCHANTMENT).getHolder(HEnchantments.HANIKAMU_REPAIR);
        if (repair.isEmpty()) return;
        Inventory inventory = player.getInventory();
        for (int slot = 0; slot < inventory.getContainerSize(); slot++) {
            ItemStack stack = inventory.getItem(slot);
            if (!(stack.getItem() instanceof HanikamuToolItem) || !stack.isDamaged()) continue;
            int level = EnchantmentHelper.getItemEnchantmentLevel(repair.get(), stack);
            if (level > 0 && player.tickCount % interval(level) == 0) {
                stack.setDamageValue(stack.getDamageValue() - 1);
            }
        }
    }

    private static int interval(int level) {
        return level == 1 ? SLOW_INTERVAL : level == 2 ? MEDIUM_INTERVAL : FAST_INTERVAL;
    }

    private RepairEnchantTickHandler() {}
}
