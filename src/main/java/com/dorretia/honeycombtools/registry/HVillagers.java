/*
 * Registers a point-of-interest type tied to the workstation block and a villager profession that
 * works at it. The profession finds its POI through a separately created key, so that key's path
 * must stay equal to the name the POI is registered under.
 */
package com.dorretia.honeycombtools.registry;

import com.google.common.collect.ImmutableSet;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class HVillagers {
    /**
     * This key is built by hand rather than taken from HANIKAMU_POI, which lets the profession's
     * predicates refer to it before the registers fire.
     */
    public static final ResourceKey<PoiType> HANIKAMU_POI_KEY = ResourceKey.create(
            Registries.POINT_OF_INTEREST_TYPE,
            ResourceLocation.fromNamespaceAndPath("honeycombtools", "hanikamu_poi")
    );

    public static final DeferredRegister<PoiType> POI_TYPES =
            DeferredRegister.create(Registries.POINT_OF_INTEREST_TYPE, "honeycombtools");

    public static final DeferredRegister<VillagerProfession> PROFESSIONS =
            DeferredRegister.create(Registries.VILLAGER_PROFESSION, "honeycombtools");

    /**
     * Every block state of the workstation counts, so any property value is recognised; the
     * arguments allow one villager ticket per block and a valid range of 1. The supplier calls the
     * block's get, so blocks must be registered first.
     */
    public static final DeferredHolder<PoiType, PoiType> HANIKAMU_POI = POI_TYPES.register(
            "hanikamu_poi",
            () -> new PoiType(ImmutableSet.copyOf(HBlocks.HANIKAMU_WORKSTATION.get().getStateDefinition().getPossibleStates()), 1, 1)
    );

    public static final DeferredHolder<VillagerProfession, VillagerProfession> HANIKAMU_PROFESSION = PROFESSIONS.register(
            "hanikamu",
            () -> new VillagerProfession(
                    "honeycombtools.hanikamu",
                    holder -> holder.is(HANIKAMU_POI_KEY),
                    holder -> holder.is(HANIKAMU_POI_KEY),
                    ImmutableSet.of(),
                    ImmutableSet.of(),
                    null
            )
    );

    public static void register(IEventBus modBus) {
        POI_TYPES.register(modBus);
        PROFESSIONS.register(modBus);
    }

    private HVillagers() {}
}
