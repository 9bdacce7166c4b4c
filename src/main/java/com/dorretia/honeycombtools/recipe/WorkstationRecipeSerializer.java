/*
 * Describes how a workstation recipe is read from data-pack JSON and how it is sent to clients.
 * Both codecs cover the same four values, in the order the record's constructor takes them: group,
 * category, pattern and result.
 */
package com.dorretia.honeycombtools.recipe;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.ShapedRecipePattern;

public class WorkstationRecipeSerializer implements RecipeSerializer<WorkstationRecipe> {

    /**
     * When omitted, group defaults to an empty string and category defaults to MISC, while result
     * is required. The pattern's map codec puts its fields straight into the recipe object rather
     * than under a nested key. STRICT_CODEC validates the result stack, so a bad result makes the
     * recipe fail to load.
     */
    private static final MapCodec<WorkstationRecipe> CODEC =
            RecordCodecBuilder.mapCodec(in -> in.group(
                    Codec.STRING.optionalFieldOf("group", "").forGetter(WorkstationRecipe::group),
                    CraftingBookCategory.CODEC.optionalFieldOf("category", CraftingBookCategory.MISC)
                            .forGetter(WorkstationRecipe::category),
                    ShapedRecipePattern.MAP_CODEC.forGetter(WorkstationRecipe::pattern),
                    ItemStack.STRICT_CODEC.fieldOf("result").forGetter(WorkstationRecipe::result)
            ).apply(in, WorkstationRecipe::new));

    /**
     * The network form has no defaults and writes fields in this listed order, so the group is
     * always sent even when it is empty, and reordering entries changes the wire format on both
     * ends.
     */
    private static final StreamCodec<RegistryFriendlyByteBuf, WorkstationRecipe> STREAM_CODEC =
            StreamCodec.composite(
                    ByteBufCodecs.STRING_UTF8, WorkstationRecipe::group,
                    CraftingBookCategory.STREAM_CODEC, WorkstationRecipe::category,
                    ShapedRecipePattern.STREAM_CODEC, WorkstationRecipe::pattern,
                    ItemStack.STREAM_CODEC, WorkstationRecipe::result,
                    WorkstationRecipe::new);

    @Override
    public MapCodec<WorkstationRecipe> codec() {
        return CODEC;
    }

    @Override
    public StreamCodec<RegistryFriendlyByteBuf, WorkstationRecipe> streamCodec() {
        return STREAM_CODEC;
    }
}
