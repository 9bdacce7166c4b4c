/*
 * Registers the workstation recipe serializer and recipe type under the same name in two
 * registers, and register attaches both to the mod bus.
 */
package com.dorretia.honeycombtools.registry;

import com.dorretia.honeycombtools.recipe.WorkstationRecipe;
import com.dorretia.honeycombtools.recipe.WorkstationRecipeSerializer;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class HRecipes {
    public static final DeferredRegister<RecipeSerializer<?>> SERIALIZERS =
            DeferredRegister.create(BuiltInRegistries.RECIPE_SERIALIZER, "honeycombtools");

    public static final DeferredRegister<RecipeType<?>> TYPES =
            DeferredRegister.create(BuiltInRegistries.RECIPE_TYPE, "honeycombtools");

    /**
     * The constructor reference serves as the supplier, so the serializer is created only when the
     * register fires.
     */
    public static final DeferredHolder<RecipeSerializer<?>, WorkstationRecipeSerializer> WORKSTATION_SERIALIZER =
            SERIALIZERS.register("workstation", WorkstationRecipeSerializer::new);

    /**
     * The recipe type has no behaviour of its own, so an anonymous instance serves as the type,
     * and toString returns the namespaced id matching the registered name.
     */
    public static final DeferredHolder<RecipeType<?>, RecipeType<WorkstationRecipe>> WORKSTATION_TYPE =
            TYPES.register("workstation", () -> new RecipeType<>() {
                @Override
                public String toString() { return "honeycombtools:workstation"; }
            });

    public static void register(IEventBus modBus) {
        SERIALIZERS.register(modBus);
        TYPES.register(modBus);
    }

    private HRecipes() {}
}
