/*
 * Checks that right-clicking a placed workstation opens its screen, and that the rendered frame
 * shows the title, the repair label, the honeycomb's id and its count. The player gets three
 * honeycombs before the client starts, and that slot is where the expected "3" comes from. The
 * frame is also saved as a PNG, and the test checks only that the file is not empty.
 */
package com.dorretia.honeycombtools.client;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dorretia.honeycombtools.registry.HBlocks;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.ModLoader;

import org.junit.jupiter.api.Test;

class WorkstationScreenTest {
    @Test
    void rightClickingTheWorkstationShowsItsScreen() throws Exception {
        ModLoader.load();
        MinecraftServer server = new MinecraftServer();
        ServerPlayer player = server.addPlayer();
        player.getInventory().items.set(0, new ItemStack(Items.HONEYCOMB, 3));
        BlockPos pos = new BlockPos(0, 0, 1);
        server.overworld().setBlock(pos, HBlocks.HANIKAMU_WORKSTATION.get().defaultBlockState(), 3);
        Minecraft mc = Minecraft.start(player);
        try {
            // The hit targets the top face of the block at (0,0,1). The hit vector (0.5, 1, 1.5)
            // is the centre of that face.
            mc.gameMode.useItemOn(mc.player, InteractionHand.MAIN_HAND, new BlockHitResult(new Vec3(0.5, 1, 1.5), Direction.UP, pos, false));
            assertInstanceOf(HanikamuWorkstationScreen.class, mc.screen);
            GuiGraphics frame = mc.renderFrame();
            List<String> shown = frame.drawn.stream().map(GuiGraphics.Drawn::text).toList();
            assertTrue(shown.containsAll(List.of("Honeycomb Workstation", "Repair honeycomb", "minecraft:honeycomb", "3")), shown.toString());
            frame.savePng(Path.of("workstation.png"));
            assertTrue(Files.size(Path.of("workstation.png")) > 0);
        } finally {
            // The client is stopped in finally, so it is shut down even when an assertion above
            // fails.
            mc.stop();
        }
    }
}
