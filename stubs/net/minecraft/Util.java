// Stand-in for Minecraft 1.21.1's Util: only the members this project calls.
package net.minecraft;

import net.minecraft.resources.ResourceLocation;

public final class Util {
    public static String makeDescriptionId(String kind, ResourceLocation id) {
        return id == null ? kind + ".unregistered_sadface" : kind + "." + id.getNamespace() + "." + id.getPath().replace('/', '.');
    }

    private Util() {}
}
