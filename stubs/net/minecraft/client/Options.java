// Stand-in for Minecraft 1.21.1's Options: only the members this project calls.
package net.minecraft.client;

public class Options {
    public boolean hideGui;
    public String languageCode = "en_us";
}
