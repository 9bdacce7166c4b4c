/*
 * Checks how the Hanikamu Repair enchantment acts on inventory tools over 200 player ticks. A
 * level 3 tool must regain more durability than a level 1 tool. Undamaged, unenchanted and vanilla
 * tools must stay exactly as they were. Each test builds its stacks with stack and then reads
 * their damage after ticking.
 */
package com.dorretia.honeycombtools.event;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dorretia.honeycombtools.item.HanikamuMaterial;
import com.dorretia.honeycombtools.item.HanikamuTier;
import com.dorretia.honeycombtools.registry.HEnchantments;
import com.dorretia.honeycombtools.registry.HItems;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.neoforged.fml.ModLoader;

import org.junit.jupiter.api.Test;

class RepairEnchantTickHandlerTest {
    /**
     * Both tests tick this many times, so the level 3 and level 1 tools are compared over equal
     * time.
     */
    private static final int TICKS = 200;
    @Test
    void levelThreeRepairsMoreThanLevelOneOverTheSameTicks() {
        ServerPlayer player = startPlayer();
        Item tool = HItems.tools(HanikamuTier.BASIC, HanikamuMaterial.IRON).pickaxe().get();
        ItemStack fast = stack(player, 0, tool, 100, 3);
        ItemStack slow = stack(player, 1, tool, 100, 1);
        for (int i = 0; i < TICKS; i++) player.tick();
        int fastGain = 100 - fast.getDamageValue();
        int slowGain = 100 - slow.getDamageValue();
        // slowGain > 0 also requires that level 1 repairs something during the run, not just less
        // than level 3.
        assertTrue(slowGain > 0 && fastGain > slowGain, fastGain + " vs " + slowGain);
    }

    @Test
    void undamagedUnenchantedAndVanillaToolsStayAsTheyAre() {
        ServerPlayer player = startPlayer();
        Item tool = HItems.tools(HanikamuTier.BASIC, HanikamuMaterial.IRON).pickaxe().get();
        ItemStack undamaged = stack(player, 0, tool, 0, 3);
        ItemStack plain = stack(player, 1, tool, 100, 0);
        ItemStack vanilla = stack(player, 2, Items.IRON_PICKAXE, 100, 3);
        for (int i = 0; i < TICKS; i++) player.tick();
        assertEquals(0, undamaged.getDamageValue());
        assertEquals(100, plain.getDamageValue());
        assertEquals(100, vanilla.getDamageValue());
    }

    private static ServerPlayer startPlayer() {
        ModLoader.load();
        return new MinecraftServer().addPlayer();
    }

    /** Puts a stack with the given damage and Hanikamu Repair level (0: none) in an inventory slot. */
    private static ItemStack stack(ServerPlayer player, int slot, Item item, int damage, int level) {
        ItemStack stack = new ItemStack(item);
        stack.setDamageValue(damage);
        // A level of 0 skips enchanting, which gives the plain, unenchanted tool.
        if (level > 0) {
            // HANIKAMU_REPAIR is a registry key; the Holder that enchant needs is looked up in the
            // server's enchantment registry.
            Holder<Enchantment> repair = player.server.registryAccess().registryOrThrow(Registries.ENCHANTMENT)
                    .getOrThrow(HEnchantments.HANIKAMU_REPAIR);
            stack.enchant(repair, level);
        }
        player.getInventory().setItem(slot, stack);
        return stack;
    }
}
