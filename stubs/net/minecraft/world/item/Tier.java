// Stand-in for Minecraft 1.21.1's Tier: only the members this project calls.
package net.minecraft.world.item;

public interface Tier {
    int getUses();
    float getSpeed();
    float getAttackDamageBonus();
}
