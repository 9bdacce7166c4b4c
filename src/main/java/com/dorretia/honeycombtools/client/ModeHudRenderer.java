package com.dorretia.honeycombtools.client;

import com.dorretia.honeycombtools.item.HanikamuToolItem;
import com.dorretia.honeycombtools.logic.ModeCycler;
import com.dorretia.honeycombtools.logic.ToolMode;
import com.dorretia.honeycombtools.logic.ToolModeAccessor;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_9779;

/**
 * Client-side renderer that shows the held tool's current mode in the
 * bottom-right corner of the HUD whenever a Hanikamu tool is in the mainhand.
 *
 * <p>The mode is read from the held ItemStack. Hides itself when the player
 * isn't holding a Hanikamu tool, when the GUI is hidden, or when the debug
 * screen is open.
 */
@Environment(EnvType.CLIENT)
public final class ModeHudRenderer
{
    private ModeHudRenderer() {}

    public static void register()
    {
        HudRenderCallback.EVENT.register(ModeHudRenderer::render);
    }

    /**
     * Called every HUD frame. Each check below returns before any drawing happens, so nothing is
     * drawn unless every condition passes.
     */
    public static void render(class_332 gfx, class_9779 delta)
    {
        class_310 mc = class_310.method_1551();
        // This check must stay ahead of the held-stack read below, which dereferences field_1724.
        if (mc.field_1724 == null)
        {
            return;
        }
        // Hide while the GUI is hidden.
        if (mc.field_1690.field_1842)
        {
            return;
        }
        // Also hide while the debug overlay (F3) is up.
        if (mc.method_53526().method_53536())
        {
            return;
        }

        class_1799 held = mc.field_1724.method_6047();
        if (!(held.method_7909() instanceof HanikamuToolItem))
        {
            return;
        }

        ToolMode mode = ToolModeAccessor.read(held);
        // The label sits 32 pixels above the bottom edge and ends 8 pixels from the right edge.
        // For example, on a screen 480 wide with text 60 wide, labelX = 412 and the text ends at
        // 472.
        int y2 = gfx.method_51443() - 32;
        class_2561 text = ModeCycler.describe(mode);
        class_327 font = mc.field_1772;
        int textWidth = font.method_27525(text);
        int labelX = gfx.method_51421() - textWidth - 8;

        // A dark backing box so the text stays legible over any background.
        int pad = 3;
        // The box extends pad (3) sideways and 2 vertically beyond the text. Colour 0x88000000 is
        // black at alpha 0x88, about 53% opacity.
        gfx.method_25294(labelX - pad, y2 - 2, labelX + textWidth + pad, y2 + font.field_2000 + 2,
                0x88000000);
        // Drawn after the box so the opaque white text sits on top of it.
        gfx.method_51439(font, text, labelX, y2, 0xFFFFFFFF, true);
    }
}
