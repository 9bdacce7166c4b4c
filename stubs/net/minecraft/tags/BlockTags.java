// Stand-in for Minecraft 1.21.1's BlockTags: the vanilla block tags this project names.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public final class BlockTags {
    public static final TagKey<Block> DIRT = vanilla("dirt");
    public static final TagKey<Block> SAND = vanilla("sand");
    public static final TagKey<Block> LOGS = vanilla("logs");
    public static final TagKey<Block> LEAVES = vanilla("leaves");
    public static final TagKey<Block> MINEABLE_WITH_PICKAXE = vanilla("mineable/pickaxe");
    public static final TagKey<Block> MINEABLE_WITH_SHOVEL = vanilla("mineable/shovel");
    public static final TagKey<Block> MINEABLE_WITH_AXE = vanilla("mineable/axe");

    public static TagKey<Block> create(ResourceLocation id) {
        return TagKey.create(Registries.BLOCK, id);
    }

    private static TagKey<Block> vanilla(String path) {
        return create(ResourceLocation.withDefaultNamespace(path));
    }

    private BlockTags() {}
}
