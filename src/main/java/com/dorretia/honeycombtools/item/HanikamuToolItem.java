package com.dorretia.honeycombtools.item;

/**
 * Tagging interface so listeners can identify a Hanikamu tool quickly.
 *
 * (material, tier) define the concrete item. Material is the mining-tier axis;
 * tier is the quality / mechanic axis.
 */
public interface HanikamuToolItem {
    HanikamuTier hanikamuTier();
    HanikamuMaterial hanikamuMaterial();
    ToolKind kind();

    /**
     * Lets shared code branch on tool type without checking the concrete class.
     */
    enum ToolKind { PICKAXE, SHOVEL, AXE }
}
