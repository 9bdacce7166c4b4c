// Stand-in for Minecraft 1.21.1's Rarity.
package net.minecraft.world.item;

import net.minecraft.util.StringRepresentable;

public enum Rarity implements StringRepresentable {
    COMMON, UNCOMMON, RARE, EPIC;

    @Override
    public String getSerializedName() { return name().toLowerCase(java.util.Locale.ROOT); }
}
