// Stand-in for Minecraft 1.21.1's DebugScreenOverlay (the F3 screen): only whether it is shown.
package net.minecraft.client.gui.components;

public class DebugScreenOverlay {
    private boolean show;

    public boolean showDebugScreen() { return show; }
    public void toggleOverlay() { show = !show; }
}
