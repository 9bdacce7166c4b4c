/*
 * Registers the workstation menu type, enabled under the vanilla feature set. Its factory is the
 * menu constructor taking a container id and the player inventory, and register must be called on
 * the mod bus for the holder to resolve.
 */
package com.dorretia.honeycombtools.registry;

import com.dorretia.honeycombtools.menu.HanikamuWorkstationMenu;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class HMenuTypes {
    public static final DeferredRegister<MenuType<?>> MENUS =
            DeferredRegister.create(Registries.MENU, "honeycombtools");

    public static final DeferredHolder<MenuType<?>, MenuType<HanikamuWorkstationMenu>> HANIKAMU_WORKSTATION =
            MENUS.register("hanikamu_workstation", () -> new MenuType<>(HanikamuWorkstationMenu::new, FeatureFlags.VANILLA_SET));

    public static void register(IEventBus modBus) {
        MENUS.register(modBus);
    }

    private HMenuTypes() {}
}
