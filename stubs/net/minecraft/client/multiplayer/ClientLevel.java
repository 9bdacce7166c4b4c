// Stand-in for Minecraft 1.21.1's ClientLevel: the client's side of the integrated server's world.
package net.minecraft.client.multiplayer;

import net.minecraft.core.RegistryAccess;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    private final ServerLevel server;

    public ClientLevel(ServerLevel server) {
        super(true);
        this.server = server;
    }

    @Override public RegistryAccess registryAccess() { return server.registryAccess(); }
}
