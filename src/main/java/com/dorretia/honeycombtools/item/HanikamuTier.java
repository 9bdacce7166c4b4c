/*
 * Each tier holds fixed caps for ores, dirt and logs, an extra-seconds-per-block value, a
 * durability multiplier, and English and Japanese display names, all read through plain getters.
 * isUnbreakable treats a near-zero multiplier as unbreakable, which only SUPREME has.
 */
package com.dorretia.honeycombtools.item;

import java.util.Locale;

/**
 * Quality tiers for Hanikamu tools.
 */
public enum HanikamuTier {
    BASIC   (5,  16,  16,  0.1F, 1.0F, "Honeycomb",         "ハニカム"),
    /**
     * GOOD has a lower durability multiplier (0.5) than both BASIC and QUALITY (1.0), so the tiers
     * do not rise steadily on that field.
     */
    GOOD    (16, 24,  32,  0.1F, 0.5F, "Good Honeycomb",    "いいハニカム"),
    QUALITY (32, 32,  48,  0.0F, 1.0F, "Quality Honeycomb", "良質なハニカム"),
    SUPREME (128, 128, 256, 0.0F, 0.0F, "Supreme Honeycomb", "最高級のハニカム");

    private final int maxOres;
    private final int maxDirt;
    private final int maxLogs;
    private final float extraSecondsPerBlock;
    private final float durabilityMultiplier;
    private final String enName;
    private final String jaName;

    HanikamuTier(int maxOres, int maxDirt, int maxLogs,
                 float extraSecondsPerBlock, float durabilityMultiplier,
                 String enName, String jaName) {
        this.maxOres = maxOres;
        this.maxDirt = maxDirt;
        this.maxLogs = maxLogs;
        this.extraSecondsPerBlock = extraSecondsPerBlock;
        this.durabilityMultiplier = durabilityMultiplier;
        this.enName = enName;
        this.jaName = jaName;
    }

    public int maxOres() { return maxOres; }
    public int maxDirt() { return maxDirt; }
    public int maxLogs() { return maxLogs; }
    public float extraSecondsPerBlock() { return extraSecondsPerBlock; }
    public float durabilityMultiplier() { return durabilityMultiplier; }
    public String enName() { return enName; }
    public String jaName() { return jaName; }

    /** Lowercase id fragment, e.g. "basic", "good", "quality". */
    public String idSuffix() { return name().toLowerCase(Locale.ROOT); }

    /**
     * Comparing against a small threshold instead of testing == 0 also counts tiny float values as
     * unbreakable.
     */
    public boolean isUnbreakable() { return durabilityMultiplier <= 0.0001F; }
}
