/*
 * Builds the mod's block tags during data generation. One addTags pass fills four tags. Ores and
 * dirt-like blocks come from explicit vanilla block lists. Logs and leaves only nest vanilla tags,
 * so their members follow whatever those vanilla tags contain when the game loads.
 */
package com.dorretia.honeycombtools.data;

import com.dorretia.honeycombtools.registry.HTags;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.common.data.BlockTagsProvider;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

/**
 * 方块标签 (DataGen)。
 *
 *   - ores: 原版矿石 (含深板岩/下界变种与远古残骸)。
 *   - dirt_like: 泥土、沙子及砂砾、黏土、灵魂沙、灵魂土。
 *   - logs / leaves: 引用原版原木与树叶标签。
 */
public final class HBlockTagsProvider extends BlockTagsProvider {
    public HBlockTagsProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider,
                              ExistingFileHelper helper) {
        // The "honeycombtools" namespace decides which data folder the generated tag JSON files
        // are written under.
        super(output, lookupProvider, "honeycombtools", helper);
    }

    @Override
    protected void addTags(HolderLookup.Provider provider) {
        // Ores are listed block by block, not through a vanilla ore tag, so a new ore variant is
        // included only if it is added here. Nether gold, nether quartz and ancient debris sit
        // beside the stone and deepslate pairs.
        tag(HTags.Blocks.HANIKAMU_ORES)
                .add(Blocks.COAL_ORE, Blocks.DEEPSLATE_COAL_ORE)
                .add(Blocks.IRON_ORE, Blocks.DEEPSLATE_IRON_ORE)
                .add(Blocks.COPPER_ORE, Blocks.DEEPSLATE_COPPER_ORE)
                .add(Blocks.GOLD_ORE, Blocks.DEEPSLATE_GOLD_ORE, Blocks.NETHER_GOLD_ORE)
                .add(Blocks.REDSTONE_ORE, Blocks.DEEPSLATE_REDSTONE_ORE)
                .add(Blocks.EMERALD_ORE, Blocks.DEEPSLATE_EMERALD_ORE)
                .add(Blocks.LAPIS_ORE, Blocks.DEEPSLATE_LAPIS_ORE)
                .add(Blocks.DIAMOND_ORE, Blocks.DEEPSLATE_DIAMOND_ORE)
                .add(Blocks.NETHER_QUARTZ_ORE)
                .add(Blocks.ANCIENT_DEBRIS);

        // This tag mixes nested tags with loose blocks: DIRT and SAND are referenced as whole
        // tags, while gravel, clay, soul sand and soul soil are added one by one.
        tag(HTags.Blocks.HANIKAMU_DIRT_LIKE)
                .addTag(BlockTags.DIRT)
                .addTag(BlockTags.SAND)
                .add(Blocks.GRAVEL, Blocks.CLAY, Blocks.SOUL_SAND, Blocks.SOUL_SOIL);

        // Logs and leaves only alias the vanilla tags, which gives the mod tag names of its own
        // that datapacks can extend separately.
        tag(HTags.Blocks.HANIKAMU_LOGS).addTag(BlockTags.LOGS);
        tag(HTags.Blocks.HANIKAMU_LEAVES).addTag(BlockTags.LEAVES);
    }
}
