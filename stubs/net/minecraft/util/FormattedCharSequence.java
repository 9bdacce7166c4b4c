// Stand-in for Minecraft 1.21.1's FormattedCharSequence: one laid-out line, held as its plain text.
package net.minecraft.util;

public interface FormattedCharSequence {
    String text();
}
