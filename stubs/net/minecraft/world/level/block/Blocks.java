// Stand-in for Minecraft 1.21.1's Blocks: the vanilla blocks this project and its tests name, with destroy times.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;

public final class Blocks {
    public static final Block AIR = register("air", 0.0F);
    public static final Block STONE = register("stone", 1.5F);
    public static final Block BEDROCK = register("bedrock", -1.0F);
    public static final Block DIRT = register("dirt", 0.5F);
    public static final Block SAND = register("sand", 0.5F);
    public static final Block GRAVEL = register("gravel", 0.6F);
    public static final Block CLAY = register("clay", 0.6F);
    public static final Block SOUL_SAND = register("soul_sand", 0.5F);
    public static final Block SOUL_SOIL = register("soul_soil", 0.5F);
    public static final Block OAK_LOG = register("oak_log", 2.0F);
    public static final Block OAK_LEAVES = register("oak_leaves", 0.2F);
    public static final Block IRON_BLOCK = register("iron_block", 5.0F);
    public static final Block COAL_ORE = register("coal_ore", 3.0F);
    public static final Block DEEPSLATE_COAL_ORE = register("deepslate_coal_ore", 4.5F);
    public static final Block IRON_ORE = register("iron_ore", 3.0F);
    public static final Block DEEPSLATE_IRON_ORE = register("deepslate_iron_ore", 4.5F);
    public static final Block COPPER_ORE = register("copper_ore", 3.0F);
    public static final Block DEEPSLATE_COPPER_ORE = register("deepslate_copper_ore", 4.5F);
    public static final Block GOLD_ORE = register("gold_ore", 3.0F);
    public static final Block DEEPSLATE_GOLD_ORE = register("deepslate_gold_ore", 4.5F);
    public static final Block NETHER_GOLD_ORE = register("nether_gold_ore", 3.0F);
    public static final Block REDSTONE_ORE = register("redstone_ore", 3.0F);
    public static final Block DEEPSLATE_REDSTONE_ORE = register("deepslate_redstone_ore", 4.5F);
    public static final Block EMERALD_ORE = register("emerald_ore", 3.0F);
    public static final Block DEEPSLATE_EMERALD_ORE = register("deepslate_emerald_ore", 4.5F);
    public static final Block LAPIS_ORE = register("lapis_ore", 3.0F);
    public static final Block DEEPSLATE_LAPIS_ORE = register("deepslate_lapis_ore", 4.5F);
    public static final Block DIAMOND_ORE = register("diamond_ore", 3.0F);
    public static final Block DEEPSLATE_DIAMOND_ORE = register("deepslate_diamond_ore", 4.5F);
    public static final Block NETHER_QUARTZ_ORE = register("nether_quartz_ore", 3.0F);
    public static final Block ANCIENT_DEBRIS = register("ancient_debris", 30.0F);

    /**
     * Only destroy time is set, so every block keeps the STONE sound and NONE map colour;
     * Minecraft's blocks also differ in sound, map colour, explosion resistance and tool
     * requirements.
     */
    private static Block register(String name, float destroyTime) {
        Block block = new Block(BlockBehaviour.Properties.of().strength(destroyTime));
        BuiltInRegistries.BLOCK.register(ResourceLocation.withDefaultNamespace(name), block);
        return block;
    }

    private Blocks() {}
}
