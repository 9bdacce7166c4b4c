// Stand-in for NeoForge 21.1's RegisterGuiLayersEvent: posted on the mod bus by the host at load; layers go to the HUD.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.LayeredDraw;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.Event;

public class RegisterGuiLayersEvent extends Event {
    public void registerAboveAll(ResourceLocation id, LayeredDraw.Layer layer) {
        Gui.LAYERS.add(layer);
    }
}
