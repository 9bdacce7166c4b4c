// Stand-in for Minecraft 1.21.1's ServerLevel: the integrated server's world.
package net.minecraft.server.level;

import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server) {
        super(false);
        this.server = server;
    }

    public RecipeManager getRecipeManager() { return server.getRecipeManager(); }

    @Override public RegistryAccess registryAccess() { return server.registryAccess(); }

    public <T extends ParticleOptions> int sendParticles(T type, double x, double y, double z, int count,
                                                         double dx, double dy, double dz, double speed) {
        // Returns the count asked for, while Minecraft returns how many players the particles were
        // sent to.
        log.add("particles " + (type instanceof SimpleParticleType s ? s.location() : type) + " x" + count);
        return count;
    }
}
