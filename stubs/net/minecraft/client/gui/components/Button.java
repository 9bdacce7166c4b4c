// Stand-in for Minecraft 1.21.1's Button: a labelled box that runs its action when pressed.
package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class Button {
    private final Builder b;

    private Button(Builder builder) { b = builder; }

    public static Builder builder(Component message, OnPress onPress) { return new Builder(message, onPress); }

    public Component getMessage() { return b.message; }

    public void onPress() { b.onPress.onPress(this); }

    /**
     * Draws the same grey box whatever the mouse position, unlike Minecraft, whose button is drawn
     * from sprites and highlighted on hover.
     */
    public void render(GuiGraphics gfx, int mouseX, int mouseY, float partialTick) {
        gfx.fill(b.x, b.y, b.x + b.width, b.y + b.height, 0xFF000000);
        gfx.fill(b.x + 1, b.y + 1, b.x + b.width - 1, b.y + b.height - 1, 0xFF6F6F6F);
        gfx.drawCenteredString(Minecraft.getInstance().font, b.message.getString(), b.x + b.width / 2, b.y + (b.height - 8) / 2, 0xFFFFFFFF);
    }

    public interface OnPress {
        void onPress(Button button);
    }

    public static class Builder {
        private final Component message;
        private final OnPress onPress;
        private int x, y, width, height;

        Builder(Component message, OnPress onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        public Builder bounds(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        public Button build() { return new Button(this); }
    }
}
