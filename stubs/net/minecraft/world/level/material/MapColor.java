// Stand-in for Minecraft 1.21.1's MapColor: only the constants this project names.
package net.minecraft.world.level.material;

public final class MapColor {
    public static final MapColor NONE = new MapColor();
    public static final MapColor COLOR_YELLOW = new MapColor();
}
