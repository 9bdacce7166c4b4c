package com.dorretia.honeycombtools.item;

import java.util.Locale;

import net.minecraft.world.item.Tier;
import net.minecraft.world.item.Tiers;

/**
 * Material axis: wooden / stone / iron / golden / diamond / netherite.
 *
 * NOTE: This is a SEPARATE axis from the upgrade tier. (material, tier) defines the
 * concrete item.
 */
public enum HanikamuMaterial {
    /**
     * Each constant wraps the vanilla tier of the same name. Renaming a constant changes idSuffix
     * and every id built from it.
     */
    WOOD(Tiers.WOOD, "Wooden", "木"),
    STONE(Tiers.STONE, "Stone", "石"),
    IRON(Tiers.IRON, "Iron", "鉄"),
    GOLD(Tiers.GOLD, "Golden", "金"),
    DIAMOND(Tiers.DIAMOND, "Diamond", "ダイヤモンド"),
    NETHERITE(Tiers.NETHERITE, "Netherite", "ネザライト");

    private final Tier tier;
    private final String enName;
    private final String jaName;

    HanikamuMaterial(Tier tier, String enName, String jaName) {
        this.tier = tier;
        this.enName = enName;
        this.jaName = jaName;
    }

    /**
     * This tier sets mining level and durability for every tool kind of this material.
     */
    public Tier tier() { return tier; }
    public String enName() { return enName; }
    public String jaName() { return jaName; }

    /** Lowercase id fragment, e.g. "wood", "stone", "iron", "diamond". */
    public String idSuffix() { return name().toLowerCase(Locale.ROOT); }
}
