/*
 * Plays a honey-block break sound and sprays dripping-honey particles at the origin of a bulk
 * break, but only when effects are enabled in the config and at least two blocks broke.
 */
package com.dorretia.honeycombtools.event;

import com.dorretia.honeycombtools.HoneycombToolsConfig;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;

public final class BreakEffectService {
    private BreakEffectService() {}

    public static void onBulkBreak(ServerLevel level, BlockPos origin, int count) {
        if (!HoneycombToolsConfig.COMMON.breakEffects.get()) return;
        if (count < 2) return;

        level.playSound(null, origin, SoundEvents.HONEY_BLOCK_BREAK, SoundSource.BLOCKS,
                0.45F, 0.8F + level.random.nextFloat() * 0.4F);

        // The particle count grows with the break size and is capped at 22, e.g. 10 blocks give 2
        // + 5 = 7, and 40 or more give 22.
        int particles = Math.min(2 + count / 2, 22);
        level.sendParticles(ParticleTypes.DRIPPING_HONEY,
                origin.getX() + 0.5D, origin.getY() + 0.7D, origin.getZ() + 0.5D,
                particles, 0.9D, 0.7D, 0.9D, 0.0D);
    }
}
