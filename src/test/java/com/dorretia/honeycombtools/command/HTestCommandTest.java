/*
 * Checks the "hct debug" command. Run by a player, it toggles a report that a bulk break writes to
 * the player's action bar. Run from the console, it fails with a message. The player holds a Good
 * iron pickaxe set to an enabled TUNNEL mode, so each break done by tunnelLinesAfterBreak can add
 * a "[HCT] TUNNEL" line. The dispatcher returns 1 on success and 0 on failure.
 */
package com.dorretia.honeycombtools.command;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.dorretia.honeycombtools.item.HanikamuMaterial;
import com.dorretia.honeycombtools.item.HanikamuTier;
import com.dorretia.honeycombtools.logic.BreakPattern;
import com.dorretia.honeycombtools.logic.ToolMode;
import com.dorretia.honeycombtools.logic.ToolModeAccessor;
import com.dorretia.honeycombtools.registry.HItems;
import com.mojang.brigadier.CommandDispatcher;

import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.fml.ModLoader;

import org.junit.jupiter.api.Test;

class HTestCommandTest {
    @Test
    void debugTogglesTheTunnelReportOnThePlayersActionBar() throws Exception {
        ModLoader.load();
        MinecraftServer server = new MinecraftServer();
        ServerPlayer player = server.addPlayer();
        ItemStack pickaxe = new ItemStack(HItems.tools(HanikamuTier.GOOD, HanikamuMaterial.IRON).pickaxe().get());
        ToolModeAccessor.write(pickaxe, new ToolMode(true, BreakPattern.TUNNEL));
        player.setItemInHand(InteractionHand.MAIN_HAND, pickaxe);
        CommandDispatcher<CommandSourceStack> dispatcher = server.getCommands().getDispatcher();
        CommandSourceStack source = player.createCommandSourceStack();

        // The first toggle turns debug on, so the break that follows is expected to add one TUNNEL
        // line.
        assertEquals(1, dispatcher.execute("hct debug", source));
        assertEquals(1, tunnelLinesAfterBreak(server, player));
        assertEquals(1, dispatcher.execute("hct debug", source));
        // actionBar keeps every earlier line, so the count is cumulative. A count still at 1 after
        // the second toggle shows that the break done with debug off added no TUNNEL line.
        assertEquals(1, tunnelLinesAfterBreak(server, player));
        assertEquals(List.of("[HCT] debug ON", "[HCT] debug OFF"), source.successes.stream().map(Component::getString).toList());
    }

    @Test
    void debugFromTheConsoleFailsWithAMessage() throws Exception {
        ModLoader.load();
        MinecraftServer server = new MinecraftServer();
        CommandSourceStack console = server.createCommandSourceStack();
        assertEquals(0, server.getCommands().getDispatcher().execute("hct debug", console));
        // The console's failure message is recorded, and no success is.
        assertEquals(List.of("[HCT] debug can only be toggled by a player"), console.failures.stream().map(Component::getString).toList());
        assertEquals(List.of(), console.successes);
    }

    /**
     * Places stone at (1,0,2) and breaks it with the held tool. It then counts every action-bar
     * line so far that starts with the TUNNEL prefix. The stone is placed again on each call, so
     * there is always a block to break.
     */
    private static long tunnelLinesAfterBreak(MinecraftServer server, ServerPlayer player) {
        server.overworld().setBlockAndUpdate(new BlockPos(1, 0, 2), Blocks.STONE.defaultBlockState());
        player.gameMode.destroyBlock(new BlockPos(1, 0, 2));
        return player.actionBar.stream().filter(line -> line.getString().startsWith("[HCT] TUNNEL")).count();
    }
}
