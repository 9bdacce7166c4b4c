// Stand-in for Minecraft 1.21.1's BlockBehaviour: block properties and the right-click hook.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.phys.BlockHitResult;

public abstract class BlockBehaviour {
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) {
        this.properties = properties;
    }

    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        return InteractionResult.PASS;
    }

    public static class Properties {
        float destroyTime;
        MapColor mapColor = MapColor.NONE;
        SoundType soundType = SoundType.STONE;

        public static Properties of() { return new Properties(); }

        public Properties mapColor(MapColor color) {
            mapColor = color;
            return this;
        }

        /**
         * Sets only destroy time; Minecraft's strength(float) also sets explosion resistance to
         * the same value.
         */
        public Properties strength(float strength) {
            destroyTime = strength;
            return this;
        }

        public Properties sound(SoundType sound) {
            soundType = sound;
            return this;
        }
    }
}
