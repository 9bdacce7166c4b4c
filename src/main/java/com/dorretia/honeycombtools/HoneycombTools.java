/*
 * Bootstraps the mod when the loader builds it. The constructor attaches each deferred registry to
 * the mod event bus and registers the common config with the mod container. It then hooks four
 * handler classes onto the game-wide NeoForge bus. Registries must be attached here, during
 * construction, so their entries exist before the loader fires registration.
 */
package com.dorretia.honeycombtools;

import com.dorretia.honeycombtools.advancement.HAdvancementTriggers;
import com.dorretia.honeycombtools.command.HTestCommand;
import com.dorretia.honeycombtools.event.RepairEnchantTickHandler;
import com.dorretia.honeycombtools.event.ToolEventHandler;
import com.dorretia.honeycombtools.event.VillageLootHandler;
import com.dorretia.honeycombtools.registry.HBlocks;
import com.dorretia.honeycombtools.registry.HCreativeTabs;
import com.dorretia.honeycombtools.registry.HDataComponents;
import com.dorretia.honeycombtools.registry.HItems;
import com.dorretia.honeycombtools.registry.HMenuTypes;
import com.dorretia.honeycombtools.registry.HRecipes;
import com.dorretia.honeycombtools.registry.HVillagers;
import com.mojang.logging.LogUtils;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;

import org.slf4j.Logger;

@Mod(HoneycombTools.MOD_ID)
public final class HoneycombTools {
    /**
     * Shared namespace for every registry, config file, key and subscriber annotation in the mod.
     */
    public static final String MOD_ID = "honeycombtools";
    public static final Logger LOGGER = LogUtils.getLogger();

    public HoneycombTools(IEventBus modBus, ModContainer container) {
        HDataComponents.register(modBus);
        HBlocks.register(modBus);
        HItems.register(modBus);
        HVillagers.register(modBus);
        HCreativeTabs.register(modBus);
        HAdvancementTriggers.register(modBus);
        HMenuTypes.register(modBus);
        HRecipes.register(modBus);
        HoneycombToolsConfig.register(container);

        // Passing a Class rather than an instance subscribes only its static @SubscribeEvent
        // methods.
        NeoForge.EVENT_BUS.register(ToolEventHandler.class);
        NeoForge.EVENT_BUS.register(RepairEnchantTickHandler.class);
        NeoForge.EVENT_BUS.register(HTestCommand.class);
        NeoForge.EVENT_BUS.register(VillageLootHandler.class);

        LOGGER.info("HoneycombTools initialised");
    }
}
