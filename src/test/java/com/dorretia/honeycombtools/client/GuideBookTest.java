/*
 * Gives a player the guide book and starts a client for that player before each test, then
 * right-clicks and reads the text drawn in rendered frames. Buttons are found by their label and
 * pressed directly, so the tests depend on the exact texts "Next >", "< Prev" and "Close". The
 * client is stopped after each test.
 */
package com.dorretia.honeycombtools.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dorretia.honeycombtools.registry.HItems;

import java.nio.file.Path;
import java.util.List;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.ModLoader;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class GuideBookTest {
    /**
     * A new client is started before each test and stopped after it, so no screen or option
     * carries over.
     */
    private Minecraft mc;

    @BeforeEach
    void joinHoldingTheBook() {
        ModLoader.load();
        ServerPlayer player = new MinecraftServer().addPlayer();
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(HItems.GUIDE_BOOK.get()));
        // The client starts after the book is in the player's main hand.
        mc = Minecraft.start(player);
    }

    @AfterEach
    void quit() {
        mc.stop();
    }

    private List<String> shown() {
        // Renders one frame and collects the text of each text draw, in drawing order.
        return mc.renderFrame().drawn.stream().map(GuiGraphics.Drawn::text).toList();
    }

    private void press(String label, int times) {
        for (int i = 0; i < times; i++) {
            // Uses the first child whose message equals the label; orElseThrow fails the test when
            // no such button is shown.
            mc.screen.children().stream().filter(b -> b.getMessage().getString().equals(label)).findFirst().orElseThrow().onPress();
        }
    }

    @Test
    void rightClickOpensTheTenPageGuide() throws Exception {
        mc.gameMode.useItem(mc.player, InteractionHand.MAIN_HAND);
        assertInstanceOf(PagedGuideScreen.class, mc.screen);
        // The page counter shows "current / total", here page 1 of 10.
        assertTrue(shown().containsAll(List.of("HoneycombTools Guide", "1 / 10")), shown().toString());

        press("Next >", 1);
        // The second page shows an item's name, its id and the counter "2 / 10".
        assertTrue(shown().containsAll(List.of("Good Honeycomb", "honeycombtools:good_honeycomb", "2 / 10")));
        mc.renderFrame().savePng(Path.of("guide-recipe-page.png"));
        // The guide's opaque backdrop is left as painted; no menu backdrop dims it.
        assertEquals(0xFF1A1210, ImageIO.read(Path.of("guide-recipe-page.png").toFile()).getRGB(0, 0));

        // From page 2, eight more presses reach page 10.
        press("Next >", 8);
        assertTrue(shown().contains("10 / 10"));
        // Next on the last page leaves the counter at 10 / 10.
        press("Next >", 1);
        assertTrue(shown().contains("10 / 10"));
        press("< Prev", 1);
        assertTrue(shown().contains("9 / 10"));
        // Close removes the screen entirely, leaving mc.screen null.
        press("Close", 1);
        assertNull(mc.screen);
    }

    @Test
    void japaneseGameLanguageGivesTheJapaneseTitle() {
        // The language is set before the right-click, so the guide opens with the Japanese title.
        mc.options.languageCode = "ja_jp";
        mc.gameMode.useItem(mc.player, InteractionHand.MAIN_HAND);
        assertTrue(shown().contains("ハニカムツール手引き"));
    }
}
