/*
 * Draws a small label in the bottom-right corner naming the current mode of the tool held in the
 * main hand. It also registers three things once at startup on the client mod bus: the guide-book
 * opener, this HUD layer and the workstation menu screen. After registration, render is called
 * every frame and reads the mode straight from the held stack, so nothing is cached between
 * frames.
 */
package com.dorretia.honeycombtools.client;

import com.dorretia.honeycombtools.item.HCTGuideBookItem;
import com.dorretia.honeycombtools.item.HanikamuToolItem;
import com.dorretia.honeycombtools.logic.ModeCycler;
import com.dorretia.honeycombtools.logic.ToolMode;
import com.dorretia.honeycombtools.logic.ToolModeAccessor;
import com.dorretia.honeycombtools.registry.HMenuTypes;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.LayeredDraw;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

/**
 * Active-mode HUD layer plus one-time client-only registrations.
 */
@EventBusSubscriber(modid = "honeycombtools", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class ModeHudLayer implements LayeredDraw.Layer {

    public static final ResourceLocation ID =
            ResourceLocation.fromNamespaceAndPath("honeycombtools", "tool_mode");

    private ModeHudLayer() {
    }

    @SubscribeEvent
    public static void onClientSetup(final FMLClientSetupEvent event) {
        // Installs the client-side opener as a callback on the item class, so the item's own code
        // never references the screen helper directly.
        HCTGuideBookItem.setGuideOpener(HCTGuideClientHelper::openGuide);
    }

    @SubscribeEvent
    public static void onRegisterGuiLayers(final RegisterGuiLayersEvent event) {
        // Registered above all other layers so the label is drawn over the vanilla HUD elements.
        event.registerAboveAll(ID, new ModeHudLayer());
    }

    @SubscribeEvent
    public static void onRegisterMenuScreens(final RegisterMenuScreensEvent event) {
        event.register(HMenuTypes.HANIKAMU_WORKSTATION.get(), HanikamuWorkstationScreen::new);
    }

    @Override
    public void render(final GuiGraphics gfx, final DeltaTracker delta) {
        final Minecraft mc = Minecraft.getInstance();
        // A null player means no world is loaded; a hidden GUI (F1) and the debug screen both
        // suppress the label.
        if (mc.player == null || mc.options.hideGui) return;
        if (mc.getDebugOverlay().showDebugScreen()) return;

        final ItemStack held = mc.player.getMainHandItem();
        if (!(held.getItem() instanceof HanikamuToolItem)) return;

        final ToolMode mode = ToolModeAccessor.read(held);
        final Component text = ModeCycler.describe(mode);
        final Font font = mc.font;
        final int width = font.width(text);
        // Anchor bottom-right.
        final int x = gfx.guiWidth() - width - 8;
        final int y = gfx.guiHeight() - 32;
        // Translucent black box padded 3 px left and right and 2 px above and below the text line;
        // alpha 0x88 makes it roughly half opaque.
        gfx.fill(x - 3, y - 2, x + width + 3, y + font.lineHeight + 2, 0x88000000);
        gfx.drawString(font, text, x, y, 0xFFFFFFFF, true);
    }
}
