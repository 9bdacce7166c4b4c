// Stand-in for Minecraft 1.21.1's LayeredDraw: layers drawn in the order added.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.DeltaTracker;

public class LayeredDraw {
    private final List<Layer> layers = new ArrayList<>();

    public LayeredDraw add(Layer layer) {
        layers.add(layer);
        return this;
    }

    public void render(GuiGraphics gfx, DeltaTracker delta) {
        // Unlike Minecraft, no depth offset is added between layers.
        for (Layer layer : layers) layer.render(gfx, delta);
    }

    public interface Layer {
        void render(GuiGraphics gfx, DeltaTracker delta);
    }
}
