// Stand-in for Minecraft 1.21.1's CommandSourceStack: a player or the server console; what it is sent is recorded.
package net.minecraft.commands;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class CommandSourceStack {
    private final ServerPlayer player;
    /** Stand-in: the success and failure messages sent to this source, in order. */
    public final List<Component> successes = new ArrayList<>();
    public final List<Component> failures = new ArrayList<>();

    /** Stand-in: a null player is the server console. */
    public CommandSourceStack(ServerPlayer player) {
        this.player = player;
    }

    public ServerPlayer getPlayer() { return player; }

    public void sendSuccess(Supplier<Component> message, boolean allowLogging) {
        successes.add(message.get());
    }

    public void sendFailure(Component message) {
        failures.add(message);
    }
}
