// Stand-in for Minecraft 1.21.1's ServerPlayer: a player on the integrated server.
package net.minecraft.server.level;

import java.util.OptionalInt;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public final ServerPlayerGameMode gameMode;
    public final MinecraftServer server;
    private int containerCounter;

    public ServerPlayer(MinecraftServer server, ServerLevel level) {
        super(level);
        this.server = server;
        this.gameMode = new ServerPlayerGameMode(this);
    }

    public ServerLevel serverLevel() { return (ServerLevel) level(); }

    /** Opens the server menu and, when a client plays this player, its menu and screen there. */
    @Override
    public OptionalInt openMenu(MenuProvider provider) {
        if (containerMenu != null) closeContainer();
        containerCounter = containerCounter % 100 + 1;
        // Minecraft returns an empty result when the provider gives no menu; this stub has no such
        // check.
        containerMenu = provider.createMenu(containerCounter, getInventory(), this);
        Minecraft client = Minecraft.getInstance();
        if (client != null && client.serverPlayer == this) {
            MenuScreens.create(containerMenu.getType(), client, containerCounter, provider.getDisplayName());
        }
        return OptionalInt.of(containerCounter);
    }

    public CommandSourceStack createCommandSourceStack() { return new CommandSourceStack(this); }
}
