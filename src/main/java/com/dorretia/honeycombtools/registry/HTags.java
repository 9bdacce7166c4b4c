/*
 * Declares tag keys for blocks and items. Keys only name tags, and their contents come from data
 * packs, so a tag with no data is simply empty.
 */
package com.dorretia.honeycombtools.registry;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public final class HTags {
    private HTags() {}

    public static final class Blocks {
        public static final TagKey<Block> HANIKAMU_ORES = create("hanikamu_ores");
        public static final TagKey<Block> HANIKAMU_DIRT_LIKE = create("hanikamu_dirt_like");
        public static final TagKey<Block> HANIKAMU_LOGS = create("hanikamu_logs");
        public static final TagKey<Block> HANIKAMU_LEAVES = create("hanikamu_leaves");
        /**
         * Points to the shared c:ores tag rather than one in the mod's namespace, so its contents
         * come from whatever data fills that common tag.
         */
        public static final TagKey<Block> C_ORES = BlockTags.create(ResourceLocation.fromNamespaceAndPath("c", "ores"));

        /**
         * Every other block key is placed in the mod's namespace.
         */
        private static TagKey<Block> create(String path) {
            return BlockTags.create(ResourceLocation.fromNamespaceAndPath("honeycombtools", path));
        }

        private Blocks() {}
    }

    public static final class Items {
        public static final TagKey<Item> TOOLS = create("tools");

        /**
         * Item keys are likewise placed in the mod's namespace.
         */
        private static TagKey<Item> create(String path) {
            return ItemTags.create(ResourceLocation.fromNamespaceAndPath("honeycombtools", path));
        }

        private Items() {}
    }
}
