// Stand-in for Minecraft 1.21.1's GuiGraphics: paints into an image at twice the GUI size and records the strings drawn.
package net.minecraft.client.gui;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
    private static final int SCALE = 2;
    private final BufferedImage image;
    private final Graphics2D g;
    /** Stand-in: each string drawn (and each item, by id) at its GUI position, in drawing order. */
    public final List<Drawn> drawn = new ArrayList<>();

    public record Drawn(String text, int x, int y) {}

    public GuiGraphics(int guiWidth, int guiHeight) {
        image = new BufferedImage(guiWidth * SCALE, guiHeight * SCALE, BufferedImage.TYPE_INT_ARGB);
        g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setFont(new java.awt.Font(java.awt.Font.MONOSPACED, java.awt.Font.PLAIN, 8 * SCALE));
    }

    public int guiWidth() { return image.getWidth() / SCALE; }
    public int guiHeight() { return image.getHeight() / SCALE; }

    public void fill(int x1, int y1, int x2, int y2, int color) {
        g.setColor(new Color(color, true));
        g.fillRect(x1 * SCALE, y1 * SCALE, (x2 - x1) * SCALE, (y2 - y1) * SCALE);
    }

    public int drawString(Font font, String text, int x, int y, int color, boolean shadow) {
        drawn.add(new Drawn(text, x, y));
        if ((color & 0xFC000000) == 0) color |= 0xFF000000;
        if (shadow) paint(text, x + 1, y + 1, (color & 0xFCFCFC) >> 2 | color & 0xFF000000);
        paint(text, x, y, color);
        // Returns the end x without the extra pixel Minecraft adds when a shadow is drawn.
        return x + font.width(text);
    }

    public int drawString(Font font, Component text, int x, int y, int color, boolean shadow) {
        return drawString(font, text.getString(), x, y, color, shadow);
    }

    public int drawString(Font font, FormattedCharSequence text, int x, int y, int color, boolean shadow) {
        return drawString(font, text.text(), x, y, color, shadow);
    }

    public void drawCenteredString(Font font, String text, int x, int y, int color) {
        drawString(font, text, x - font.width(text) / 2, y, color, true);
    }

    public void drawCenteredString(Font font, FormattedCharSequence text, int x, int y, int color) {
        drawCenteredString(font, text.text(), x, y, color);
    }

    /** A 16 px square coloured by the item id, labelled with the initials of its path. */
    public void renderItem(ItemStack stack, int x, int y) {
        if (stack.isEmpty()) return;
        ResourceLocation id = BuiltInRegistries.ITEM.getKey(stack.getItem());
        drawn.add(new Drawn(id.toString(), x, y));
        fill(x, y, x + 16, y + 16, 0xFF000000 | id.hashCode() & 0x7F7F7F);
        StringBuilder label = new StringBuilder();
        for (String word : id.getPath().split("_")) label.append(Character.toUpperCase(word.charAt(0)));
        paint(label.substring(0, Math.min(3, label.length())), x, y + 4, 0xFFFFFFFF);
    }

    public void renderItemDecorations(Font font, ItemStack stack, int x, int y) {
        if (stack.isDamaged()) {
            fill(x + 2, y + 13, x + 15, y + 15, 0xFF000000);
            // The bar is always green and its length rounds down, e.g. 13*(100-50)/100 = 6 px,
            // unlike Minecraft, whose bar shifts from green to red as damage grows and rounds 6.5
            // up to 7.
            fill(x + 2, y + 13, x + 2 + 13 * (stack.getMaxDamage() - stack.getDamageValue()) / stack.getMaxDamage(), y + 14, 0xFF55FF55);
        }
        if (stack.getCount() > 1) {
            String count = String.valueOf(stack.getCount());
            drawString(font, count, x + 17 - font.width(count), y + 9, 0xFFFFFFFF, true);
        }
    }

    /** Stand-in: writes the frame as a PNG file. */
    public void savePng(Path file) throws IOException {
        ImageIO.write(image, "png", file.toFile());
    }

    private void paint(String text, int x, int y, int color) {
        g.setColor(new Color(color, true));
        for (int i = 0; i < text.length(); i++) {
            g.drawString(text.substring(i, i + 1), (x + i * Font.CHAR_WIDTH) * SCALE, (y + 7) * SCALE);
        }
    }
}
