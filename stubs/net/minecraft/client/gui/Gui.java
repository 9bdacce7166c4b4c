// Stand-in for Minecraft 1.21.1's Gui (the HUD): renders the layers registered at load.
package net.minecraft.client.gui;

import net.minecraft.client.DeltaTracker;

public class Gui {
    /** Stand-in: the layers RegisterGuiLayersEvent registered. */
    public static final LayeredDraw LAYERS = new LayeredDraw();

    public void render(GuiGraphics gfx, DeltaTracker delta) {
        LAYERS.render(gfx, delta);
    }
}
