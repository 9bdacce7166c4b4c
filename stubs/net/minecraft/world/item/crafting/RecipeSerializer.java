// Stand-in for Minecraft 1.21.1's RecipeSerializer: the vanilla crafting serializers and the members this project calls.
package net.minecraft.world.item.crafting;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceLocation;

public interface RecipeSerializer<T extends Recipe<?>> {
    RecipeSerializer<ShapedRecipe> SHAPED_RECIPE = register("crafting_shaped", ShapedRecipe.CODEC);
    RecipeSerializer<ShapelessRecipe> SHAPELESS_RECIPE = register("crafting_shapeless", ShapelessRecipe.CODEC);

    MapCodec<T> codec();

    StreamCodec<RegistryFriendlyByteBuf, T> streamCodec();

    private static <T extends Recipe<?>> RecipeSerializer<T> register(String name, MapCodec<T> codec) {
        RecipeSerializer<T> serializer = new RecipeSerializer<>() {
            public MapCodec<T> codec() { return codec; }
            // The network codec here wraps the JSON codec; Minecraft's shaped and shapeless
            // serializers write their own binary stream codecs.
            public StreamCodec<RegistryFriendlyByteBuf, T> streamCodec() { return ByteBufCodecs.fromCodecWithRegistries(codec.codec()); }
        };
        BuiltInRegistries.RECIPE_SERIALIZER.register(ResourceLocation.withDefaultNamespace(name), serializer);
        return serializer;
    }
}
