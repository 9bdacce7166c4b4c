/*
 * Starts a server, one player and a client for that player before each test, then drives the held
 * pickaxe's mode with right-clicks and the O key. Results are read from the player's action-bar
 * messages, the level's log lines, the mode stored on the stack and text drawn in rendered frames.
 * The tests trace the Quality cycle Adjacent → Tunnel → Surround → off → Adjacent and a Basic
 * cycle that skips both Tunnel and Surround. They also check the HUD label's place, when the label
 * is hidden, and that the mode survives saving the stack.
 */
package com.dorretia.honeycombtools.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dorretia.honeycombtools.item.HanikamuMaterial;
import com.dorretia.honeycombtools.item.HanikamuTier;
import com.dorretia.honeycombtools.logic.BreakPattern;
import com.dorretia.honeycombtools.logic.ToolMode;
import com.dorretia.honeycombtools.logic.ToolModeAccessor;
import com.dorretia.honeycombtools.registry.HItems;
import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.serialization.JsonOps;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.ModLoader;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class ModeSwitchTest {
    private static final InteractionHand MAIN = InteractionHand.MAIN_HAND;
    private MinecraftServer server;
    private ServerPlayer player;
    /**
     * Fresh per test, so action-bar history and the level log start empty.
     */
    private Minecraft mc;

    @BeforeEach
    void join() {
        ModLoader.load();
        server = new MinecraftServer();
        player = server.addPlayer();
        mc = Minecraft.start(player);
    }

    @AfterEach
    void quit() {
        mc.stop();
    }

    private ItemStack hold(HanikamuTier tier, InteractionHand hand) {
        // Always a diamond pickaxe of the given tier, put in the given hand.
        ItemStack stack = new ItemStack(HItems.tools(tier, HanikamuMaterial.DIAMOND).pickaxe().get());
        player.setItemInHand(hand, stack);
        return stack;
    }

    private List<String> actionBar() {
        // Every action-bar message since joining, oldest first.
        return player.actionBar.stream().map(Component::getString).toList();
    }

    @Test
    void rightClickAndKeyOCycleTheHeldToolsMode() {
        hold(HanikamuTier.QUALITY, MAIN);
        // Four clicks go once around the Quality cycle, ending back at Adjacent with bulk on.
        for (int i = 0; i < 4; i++) mc.gameMode.useItem(mc.player, MAIN);
        assertEquals(List.of("Mode: Tunnel", "Mode: Surround", "Bulk: OFF", "Mode: Adjacent"), actionBar());
        // Each mode change writes one line starting with "sound" to the level log.
        assertEquals(4, server.overworld().log.stream().filter(line -> line.startsWith("sound")).count());

        InputConstants.Key o = InputConstants.Type.KEYSYM.getOrCreate(GLFW.GLFW_KEY_O);
        // Two presses queued before one tick are both handled, giving the fifth and sixth
        // messages, Tunnel then Surround.
        KeyMapping.click(o);
        KeyMapping.click(o);
        mc.tick();
        assertEquals(List.of("Mode: Tunnel", "Mode: Surround"), actionBar().subList(4, 6));
        // The last mode is stored on the stack itself, not only shown.
        assertEquals(BreakPattern.SURROUND, ToolModeAccessor.read(player.getMainHandItem()).pattern());
    }

    @Test
    void hudShowsTheHeldToolsModeBottomRight() throws Exception {
        // The mode is written onto the stack directly, so no click or message is involved.
        ToolModeAccessor.write(hold(HanikamuTier.QUALITY, MAIN), new ToolMode(true, BreakPattern.TUNNEL));
        GuiGraphics frame = mc.renderFrame();
        GuiGraphics.Drawn label = frame.drawn.stream().filter(d -> d.text().equals("Mode: Tunnel")).findFirst().orElseThrow();
        // The label's position lies past both the horizontal and the vertical midpoint of the
        // screen, which is the bottom-right quarter.
        assertTrue(label.x() > frame.guiWidth() / 2 && label.y() > frame.guiHeight() / 2, label.toString());
        frame.savePng(Path.of("hud.png"));
        assertTrue(Files.size(Path.of("hud.png")) > 0);

        // Each hiding case is undone before the next one, so each empty frame is caused by one
        // condition: hidden GUI, debug overlay or empty hand.
        mc.options.hideGui = true;
        assertEquals(List.of(), mc.renderFrame().drawn);
        mc.options.hideGui = false;
        mc.getDebugOverlay().toggleOverlay();
        assertEquals(List.of(), mc.renderFrame().drawn);
        mc.getDebugOverlay().toggleOverlay();
        player.setItemInHand(MAIN, ItemStack.EMPTY);
        assertEquals(List.of(), mc.renderFrame().drawn);
    }

    @Test
    void offHandPassesBasicSkipsTunnelAndSavedStackKeepsMode() {
        ItemStack offHand = hold(HanikamuTier.QUALITY, InteractionHand.OFF_HAND);
        // A right-click in the off hand passes and leaves the stored mode at its default.
        assertEquals(InteractionResult.PASS, mc.gameMode.useItem(mc.player, InteractionHand.OFF_HAND));
        assertEquals(ToolMode.DEFAULT_ON, ToolModeAccessor.read(offHand));

        ItemStack basic = hold(HanikamuTier.BASIC, MAIN);
        // Basic goes from the default straight to off, then to Adjacent, then to off, with no
        // Tunnel or Surround step.
        for (int i = 0; i < 3; i++) mc.gameMode.useItem(mc.player, MAIN);
        assertEquals(List.of("Bulk: OFF", "Mode: Adjacent", "Bulk: OFF"), actionBar());

        // Round-trips the stack through JSON with the item codec, as saving and loading would.
        ItemStack loaded = ItemStack.CODEC.parse(JsonOps.INSTANCE,
                ItemStack.CODEC.encodeStart(JsonOps.INSTANCE, basic).getOrThrow()).getOrThrow();
        // The loaded copy still has bulk off, the mode the third click left on the saved stack.
        assertFalse(ToolModeAccessor.read(loaded).enabled());
    }
}
