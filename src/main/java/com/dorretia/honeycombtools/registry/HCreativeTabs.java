/*
 * Registers one creative tab listing the guide book, the three honeycomb grades, the workstation
 * and then every tool. The tools are grouped by tier and then by material. Its contents are read
 * from HItems and HBlocks holders only when the tab fills, so those registers must also be on the
 * mod bus; register attaches only the tab register.
 */
package com.dorretia.honeycombtools.registry;

import com.dorretia.honeycombtools.item.HanikamuMaterial;
import com.dorretia.honeycombtools.item.HanikamuTier;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class HCreativeTabs {
    public static final DeferredRegister<CreativeModeTab> TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "honeycombtools");

    /**
     * The icon is a supplier giving the basic iron pickaxe, so the item is looked up when the icon
     * is first needed rather than when the tab is declared.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> MAIN = TABS.register(
            "main",
            () -> CreativeModeTab.builder()
                    .title(Component.translatable("itemGroup.honeycombtools.main"))
                    .icon(() -> new ItemStack(
                            HItems.tools(HanikamuTier.BASIC, HanikamuMaterial.IRON).pickaxe().get()))
                    .displayItems((params, out) -> {
                        // The order of the accept calls is the order the items show in the tab.
                        out.accept(HItems.GUIDE_BOOK.get());
                        out.accept(HItems.GOOD_HONEYCOMB.get());
                        out.accept(HItems.QUALITY_HONEYCOMB.get());
                        out.accept(HItems.SUPREME_HONEYCOMB.get());
                        out.accept(HBlocks.HANIKAMU_WORKSTATION_ITEM.get());
                        // The outer loop runs over tiers and the inner one over materials, each
                        // adding pickaxe, shovel and axe in turn. So every material of the first
                        // tier appears before any tool of the second.
                        for (HanikamuTier tier : HanikamuTier.values()) {
                            for (HanikamuMaterial mat : HanikamuMaterial.values()) {
                                HItems.ToolTriple t = HItems.tools(tier, mat);
                                out.accept(t.pickaxe().get());
                                out.accept(t.shovel().get());
                                out.accept(t.axe().get());
                            }
                        }
                    })
                    .build()
    );

    public static void register(IEventBus modBus) {
        TABS.register(modBus);
    }

    private HCreativeTabs() {}
}
