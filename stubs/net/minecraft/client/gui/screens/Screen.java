// Stand-in for Minecraft 1.21.1's Screen: initialised at the window's GUI size, draws its buttons.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

/**
 * Widgets can only be Buttons here, whereas Minecraft's Screen accepts any renderable widget;
 * there is no input handling or narration, and the backdrop is a flat fill without blur.
 */
public abstract class Screen {
    protected final Component title;
    protected Minecraft minecraft;
    protected Font font;
    public int width;
    public int height;
    private final List<Button> children = new ArrayList<>();

    protected Screen(Component title) {
        this.title = title;
    }

    public void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        this.font = minecraft.font;
        this.width = width;
        this.height = height;
        children.clear();
        init();
    }

    protected void init() {}

    protected <T extends Button> T addRenderableWidget(T widget) {
        children.add(widget);
        return widget;
    }

    public List<Button> children() { return children; }

    public void render(GuiGraphics gfx, int mouseX, int mouseY, float partialTick) {
        renderBackground(gfx, mouseX, mouseY, partialTick);
        for (Button button : children) button.render(gfx, mouseX, mouseY, partialTick);
    }

    /** Stand-in: no blur; the in-world menu backdrop is a translucent dark fill. */
    public void renderBackground(GuiGraphics gfx, int mouseX, int mouseY, float partialTick) {
        gfx.fill(0, 0, width, height, 0x80101010);
    }

    public boolean isPauseScreen() { return true; }

    public void onClose() { minecraft.setScreen(null); }
}
