// Stand-in for Minecraft 1.21.1's MultiPlayerGameMode: a use runs on the client, then on the server for its player.
package net.minecraft.client.multiplayer;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Calls the server player's game mode directly instead of sending packets; useItemOn returns the
 * server's result with no client-side use.
 */
public class MultiPlayerGameMode {
    private final ServerPlayer server;

    public MultiPlayerGameMode(ServerPlayer server) {
        this.server = server;
    }

    public InteractionResult useItem(Player player, InteractionHand hand) {
        InteractionResult result = player.getItemInHand(hand).getItem().use(player.level(), player, hand).getResult();
        server.gameMode.useItem(server, server.serverLevel(), server.getItemInHand(hand), hand);
        return result;
    }

    public InteractionResult useItemOn(LocalPlayer player, InteractionHand hand, BlockHitResult hit) {
        return server.gameMode.useItemOn(server, server.serverLevel(), server.getItemInHand(hand), hand, hit);
    }
}
