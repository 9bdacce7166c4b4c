/*
 * Builds four block tags in one pass of the tag-building hook. The ore tag lists fixed block
 * constants, and the dirt-like tag combines two existing tags with four extra blocks. The log and
 * leaves tags each wrap exactly one existing tag.
 */
package com.dorretia.honeycombtools.data;

import com.dorretia.honeycombtools.registry.HTags;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricTagProvider;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_3481;
import net.minecraft.class_7225;

/**
 * Block tags of the mod:
 *
 * <ul>
 *   <li>{@code hanikamu_ores} — vanilla ore blocks, deepslate variants included.</li>
 *   <li>{@code hanikamu_dirt_like} — two vanilla block tags plus a few extra
 *       blocks.</li>
 *   <li>{@code hanikamu_logs} / {@code hanikamu_leaves} — the vanilla log and
 *       leaves tags.</li>
 * </ul>
 */
public final class HFabricBlockTagsProvider extends FabricTagProvider.BlockTagProvider
{
    public HFabricBlockTagsProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture)
    {
        super(output, registriesFuture);
    }

    @Override
    protected void method_10514(class_7225.class_7874 wrapperLookup)
    {
        // Splitting the blocks over several add calls only groups them. The tag ends up holding
        // all nineteen listed blocks.
        getOrCreateTagBuilder(HTags.Blocks.HANIKAMU_ORES)
            .add(class_2246.field_10418, class_2246.field_29219)
            .add(class_2246.field_10212, class_2246.field_29027)
            .add(class_2246.field_27120, class_2246.field_29221)
            .add(class_2246.field_10571, class_2246.field_29026, class_2246.field_23077)
            .add(class_2246.field_10080, class_2246.field_29030)
            .add(class_2246.field_10013, class_2246.field_29220)
            .add(class_2246.field_10090, class_2246.field_29028)
            .add(class_2246.field_10442, class_2246.field_29029)
            .add(class_2246.field_10213)
            .add(class_2246.field_22109);

        // Optional tag entries pull in the referenced tag's contents when that tag exists. A
        // missing tag is skipped instead of failing the load.
        var dirtLike = getOrCreateTagBuilder(HTags.Blocks.HANIKAMU_DIRT_LIKE)
            .addOptionalTag(class_3481.field_29822)
            .addOptionalTag(class_3481.field_15466);
        // Adds the four extra blocks one at a time to the same builder kept in dirtLike. This has
        // the same effect as a single varargs add.
        for (class_2248 b : new class_2248[]{
            class_2246.field_10255, class_2246.field_10460, class_2246.field_10114,
            class_2246.field_22090})
        {
            dirtLike.add(b);
        }

        // The log and leaves tags hold no blocks of their own. They only forward the referenced
        // tag, optionally.
        getOrCreateTagBuilder(HTags.Blocks.HANIKAMU_LOGS).addOptionalTag(class_3481.field_15475);
        getOrCreateTagBuilder(HTags.Blocks.HANIKAMU_LEAVES).addOptionalTag(class_3481.field_15503);
    }
}
