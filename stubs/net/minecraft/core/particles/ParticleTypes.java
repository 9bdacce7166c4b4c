// Stand-in for Minecraft 1.21.1's ParticleTypes: only the particles this project sends.
package net.minecraft.core.particles;

import net.minecraft.resources.ResourceLocation;

public final class ParticleTypes {
    public static final SimpleParticleType DRIPPING_HONEY = new SimpleParticleType(ResourceLocation.withDefaultNamespace("dripping_honey"));

    private ParticleTypes() {}
}
