// Stand-in for Minecraft 1.21.1's Font: fixed width per character, word wrapping.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

public class Font {
    static final int CHAR_WIDTH = 6;
    public final int lineHeight = 9;

    public int width(String text) { return text.length() * CHAR_WIDTH; }
    public int width(Component text) { return width(text.getString()); }

    /** Breaks at the last space that fits, or mid-word when none does (as for Japanese). */
    public List<FormattedCharSequence> split(Component text, int maxWidth) {
        int max = maxWidth / CHAR_WIDTH;
        List<FormattedCharSequence> lines = new ArrayList<>();
        for (String rest : text.getString().split("\n", -1)) {
            while (rest.length() > max) {
                int space = rest.lastIndexOf(' ', max);
                int cut = space > 0 ? space : max;
                String line = rest.substring(0, cut);
                lines.add(() -> line);
                rest = rest.substring(space > 0 ? cut + 1 : cut);
            }
            String last = rest;
            lines.add(() -> last);
        }
        return lines;
    }
}
