/*
 * Adds the /hct debug command and keeps a set of the UUIDs of players who turned debug output on;
 * isDebug lets other code check a player against it. The set is static and in memory only, so it
 * lasts as long as the JVM and is not saved.
 */
package com.dorretia.honeycombtools.command;

import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

/**
 * {@code /hct debug} toggles, for the player who runs it, the "[HCT] …" lines that
 * {@code BulkBreakService} shows after TUNNEL and SURROUND breaks.
 */
public final class HTestCommand {
    /**
     * Keyed by UUID rather than by player object, so a player who reconnects in the same run keeps
     * their setting.
     */
    private static final Set<UUID> DEBUG_PLAYERS = ConcurrentHashMap.newKeySet();

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        event.getDispatcher().register(Commands.literal("hct").then(Commands.literal("debug").executes(ctx -> {
            ServerPlayer player = ctx.getSource().getPlayer();
            // A source with no player, such as the server console, gets a failure, and the command
            // returns 0.
            if (player == null) {
                ctx.getSource().sendFailure(Component.literal("[HCT] debug can only be toggled by a player"));
                return 0;
            }
            // remove returns true only if the UUID was present, so the first run turns debug on
            // and adds it, and a second run removes it and turns debug off.
            boolean on = !DEBUG_PLAYERS.remove(player.getUUID());
            if (on) DEBUG_PLAYERS.add(player.getUUID());
            // The false argument keeps the message from being broadcast to operators.
            ctx.getSource().sendSuccess(() -> Component.literal("[HCT] debug " + (on ? "ON" : "OFF")), false);
            return 1;
        })));
    }

    public static boolean isDebug(ServerPlayer player) {
        return DEBUG_PLAYERS.contains(player.getUUID());
    }

    private HTestCommand() {}
}
