// Stand-in for Minecraft 1.21.1's ClickType: the two clicks the stand-in performs.
package net.minecraft.world.inventory;

public enum ClickType { PICKUP, QUICK_MOVE }
