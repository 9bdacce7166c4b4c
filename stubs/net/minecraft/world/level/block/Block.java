// Stand-in for Minecraft 1.21.1's Block: only the members this project calls.
package net.minecraft.world.level.block;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.Util;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;

public class Block extends BlockBehaviour implements ItemLike {
    private static final List<BlockState> STATE_IDS = new ArrayList<>();
    private final BlockState defaultState;
    private final StateDefinition<Block, BlockState> stateDefinition;

    public Block(BlockBehaviour.Properties properties) {
        super(properties);
        defaultState = new BlockState(this);
        stateDefinition = new StateDefinition<>(List.of(defaultState));
        STATE_IDS.add(defaultState);
    }

    public final BlockState defaultBlockState() { return defaultState; }
    public StateDefinition<Block, BlockState> getStateDefinition() { return stateDefinition; }
    @Override public Item asItem() { return Item.BY_BLOCK.getOrDefault(this, Items.AIR); }

    public String getDescriptionId() {
        return Util.makeDescriptionId("block", BuiltInRegistries.BLOCK.getKey(this));
    }

    public static int getId(BlockState state) { return STATE_IDS.indexOf(state); }

    /** Drops the block's own item where it stood (the stand-in has no loot tables for blocks). */
    public static void dropResources(BlockState state, Level level, BlockPos pos, BlockEntity blockEntity, Entity entity, ItemStack tool) {
        // The entity, tool and block entity are ignored, and the stack goes into the level's drops
        // list rather than spawning an item entity.
        if (!level.isClientSide && state.getBlock().asItem() != Items.AIR) {
            level.drops.add(new ItemStack(state.getBlock()));
        }
    }
}
