// Stand-in for Minecraft 1.21.1's LocalPlayer: the client's player, sharing the server player's inventory.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
    public LocalPlayer(ClientLevel level, ServerPlayer server) {
        super(level);
        shareInventory(server);
    }
}
