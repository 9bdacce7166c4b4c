/*
 * Holds the mod's custom advancement trigger types in a deferred register bound to the vanilla
 * trigger-type registry. BULK_BREAK resolves only after register() has attached the register to
 * the mod bus and registration has run.
 */
package com.dorretia.honeycombtools.advancement;

import com.dorretia.honeycombtools.HoneycombTools;

import net.minecraft.advancements.CriterionTrigger;
import net.minecraft.core.registries.BuiltInRegistries;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Registry for custom advancement triggers.
 */
public final class HAdvancementTriggers {

    public static final DeferredRegister<CriterionTrigger<?>> TRIGGERS =
            DeferredRegister.create(BuiltInRegistries.TRIGGER_TYPES, HoneycombTools.MOD_ID);

    public static final DeferredHolder<CriterionTrigger<?>, BulkBreakTrigger> BULK_BREAK =
            TRIGGERS.register("bulk_break", BulkBreakTrigger::new);

    public static void register(IEventBus modBus) {
        TRIGGERS.register(modBus);
    }

    private HAdvancementTriggers() {}
}
