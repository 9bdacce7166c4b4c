// Stand-in for Minecraft 1.21.1's MenuProvider: a titled menu constructor, what Player.openMenu takes.
package net.minecraft.world;

import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.MenuConstructor;

public interface MenuProvider extends MenuConstructor {
    Component getDisplayName();
}
