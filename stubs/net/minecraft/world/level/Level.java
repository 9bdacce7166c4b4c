// Stand-in for Minecraft 1.21.1's Level: a map of block states; sounds, particles and level events are logged.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public abstract class Level {
    public final boolean isClientSide;
    public final RandomSource random = RandomSource.create();
    private final Map<BlockPos, BlockState> blocks;
    /** Stand-in: items dropped into the world, and a line for each sound, particle burst and level event. */
    public final List<ItemStack> drops = new ArrayList<>();
    public final List<String> log = new ArrayList<>();

    protected Level(boolean clientSide, Map<BlockPos, BlockState> blocks) {
        this.isClientSide = clientSide;
        this.blocks = blocks;
    }

    protected Level(boolean clientSide) {
        this(clientSide, new HashMap<>());
    }

    public abstract RegistryAccess registryAccess();

    public BlockState getBlockState(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
    }

    /**
     * Always returns true and ignores the flags; Minecraft returns false when the state is
     * unchanged or the position lies outside the world.
     */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        if (state.isAir()) blocks.remove(pos);
        else blocks.put(pos, state);
        return true;
    }

    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) { return setBlock(pos, state, 3); }

    public boolean removeBlock(BlockPos pos, boolean isMoving) {
        return setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
    }

    /**
     * Always null in this stub; Minecraft returns the block entity stored at that position, if
     * any.
     */
    public BlockEntity getBlockEntity(BlockPos pos) { return null; }

    public void levelEvent(int type, BlockPos pos, int data) {
        log.add("event " + type + " @ " + pos.toShortString());
    }

    public void playSound(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        log.add("sound " + sound.location());
    }
}
