// Stand-in for Minecraft 1.21.1's Minecraft (the client): one client playing a player of the integrated server.
package net.minecraft.client;

import java.util.function.Supplier;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.DebugScreenOverlay;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.locale.Language;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.common.NeoForge;

public class Minecraft {
    private static final int GUI_WIDTH = 480;
    private static final int GUI_HEIGHT = 270;
    private static Minecraft instance;

    public final Options options = new Options();
    public final Font font = new Font();
    public final Gui gui = new Gui();
    private final DebugScreenOverlay debugOverlay = new DebugScreenOverlay();
    /** Stand-in: the integrated server's player this client plays; packets reach the server through it. */
    public final ServerPlayer serverPlayer;
    public final LocalPlayer player;
    public final MultiPlayerGameMode gameMode;
    public Screen screen;
    private final Supplier<String> previousLanguage = Language.selectedCode;

    private Minecraft(ServerPlayer serverPlayer) {
        this.serverPlayer = serverPlayer;
        player = new LocalPlayer(new ClientLevel(serverPlayer.serverLevel()), serverPlayer);
        gameMode = new MultiPlayerGameMode(serverPlayer);
    }

    /** Stand-in: starts the client for a player of the integrated server; text follows options.languageCode. */
    public static Minecraft start(ServerPlayer serverPlayer) {
        Minecraft mc = new Minecraft(serverPlayer);
        instance = mc;
        Language.selectedCode = () -> mc.options.languageCode;
        return mc;
    }

    public static Minecraft getInstance() { return instance; }

    public void stop() {
        instance = null;
        Language.selectedCode = previousLanguage;
    }

    public DebugScreenOverlay getDebugOverlay() { return debugOverlay; }

    public void setScreen(Screen screen) {
        this.screen = screen;
        if (screen != null) screen.init(this, GUI_WIDTH, GUI_HEIGHT);
    }

    public void tick() {
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
    }

    /** Stand-in: draws one frame at the GUI size, the HUD layers and then the open screen. */
    public GuiGraphics renderFrame() {
        GuiGraphics gfx = new GuiGraphics(GUI_WIDTH, GUI_HEIGHT);
        gui.render(gfx, DeltaTracker.ZERO);
        if (screen != null) screen.render(gfx, -1, -1, 0);
        return gfx;
    }
}
