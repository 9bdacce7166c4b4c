/*
 * Declares the mod's data component types in a deferred register under the honeycombtools
 * namespace. register attaches it to the mod event bus, and TOOL_MODE only resolves after that
 * registration has run.
 */
package com.dorretia.honeycombtools.registry;

import com.dorretia.honeycombtools.logic.ToolMode;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class HDataComponents {
    /**
     * Every component type added here gets an id in the honeycombtools namespace.
     */
    public static final DeferredRegister<DataComponentType<?>> COMPONENTS =
            DeferredRegister.create(Registries.DATA_COMPONENT_TYPE, "honeycombtools");

    /**
     * honeycombtools:tool_mode, saved with the stack and synced to clients, so a tool keeps its
     * mode.
     */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<ToolMode>> TOOL_MODE =
            COMPONENTS.register("tool_mode", () -> DataComponentType.<ToolMode>builder()
                    .persistent(ToolMode.CODEC)
                    .networkSynchronized(ToolMode.STREAM_CODEC)
                    .build());

    /**
     * Must be called with the mod event bus during mod construction; otherwise TOOL_MODE has no
     * registered type behind it.
     */
    public static void register(IEventBus modBus) {
        COMPONENTS.register(modBus);
    }

    private HDataComponents() {}
}
