/*
 * Generates the mod's crafting recipes at data-generation time. method_10419 is the single entry
 * point. It writes the workstation, the three upgraded combs and the guide book directly. It then
 * loops over every material and tool kind, and addToolRecipes turns each pair into four tiered
 * recipes built on the base tool that vanillaTool returns. Every recipe goes to the same exporter
 * under an id made by id(), so the ids built here must stay unique across the whole run.
 */
package com.dorretia.honeycombtools.data;

import com.dorretia.honeycombtools.item.HanikamuMaterial;
import com.dorretia.honeycombtools.item.HanikamuTier;
import com.dorretia.honeycombtools.item.HanikamuToolItem;
import com.dorretia.honeycombtools.registry.HBlocks;
import com.dorretia.honeycombtools.registry.HItems;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricRecipeProvider;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2447;
import net.minecraft.class_2450;
import net.minecraft.class_2960;
import net.minecraft.class_7225;
import net.minecraft.class_7800;
import net.minecraft.class_8790;

/**
 * Recipe generation.
 * Comb progression runs Basic (vanilla comb) -> Good -> Quality -> Supreme.
 */
public final class HFabricRecipeProvider extends FabricRecipeProvider {

    public HFabricRecipeProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registries) {
        super(output, registries);
    }

    /**
     * Each comb recipe consumes the one before it, so costs multiply: a good comb takes eight H
     * and one B, a quality comb takes two good combs, and a supreme comb takes eight quality
     * combs, which is sixteen good combs or 128 H.
     */
    @Override
    public void method_10419(class_8790 out) {
        // --- Hanikamu Workstation ---
        class_2447.method_10437(class_7800.field_40642, HBlocks.HANIKAMU_WORKSTATION_ITEM)
                .method_10439("HHH").method_10439("HHH").method_10439("HHH")
                .method_10434('H', class_1802.field_20414)
                .method_10429("has_honeycomb", method_10426(class_1802.field_20414))
                .method_17972(out, id("hanikamu_workstation"));

        // --- Comb progression ---
        class_2447.method_10437(class_7800.field_40642, HItems.GOOD_HONEYCOMB)
                .method_10439("HHH").method_10439("HBH").method_10439("HHH")
                .method_10434('H', class_1802.field_20414).method_10434('B', class_1802.field_20417)
                .method_10429("has_honeycomb", method_10426(class_1802.field_20414))
                .method_17972(out, id("good_honeycomb"));

        // The pattern uses four D, two G and two I, with the good combs stacked in the middle
        // column.
        class_2447.method_10437(class_7800.field_40642, HItems.QUALITY_HONEYCOMB)
                .method_10439("DGD").method_10439("IGI").method_10439("DGD")
                .method_10434('G', HItems.GOOD_HONEYCOMB).method_10434('D', class_1802.field_8477).method_10434('I', class_2246.field_10085)
                .method_10429("has_good_honeycomb", method_10426(HItems.GOOD_HONEYCOMB))
                .method_17972(out, id("quality_honeycomb"));

        // Eight quality combs surround a single N, so this recipe is the most expensive step of
        // the progression.
        class_2447.method_10437(class_7800.field_40642, HItems.SUPREME_HONEYCOMB)
                .method_10439("QQQ").method_10439("QNQ").method_10439("QQQ")
                .method_10434('Q', HItems.QUALITY_HONEYCOMB).method_10434('N', class_1802.field_8137)
                .method_10429("has_quality_honeycomb", method_10426(HItems.QUALITY_HONEYCOMB))
                .method_17972(out, id("supreme_honeycomb"));

        // --- Guide Book (shapeless: 1 honeycomb) ---
        class_2450.method_10447(class_7800.field_40642, HItems.GUIDE_BOOK)
                .method_10454(class_1802.field_20414)
                .method_10442("has_honeycomb", method_10426(class_1802.field_20414))
                .method_17972(out, id("guide_book"));

        // --- Tools: 6 materials x 3 kinds x 4 tiers = 72 ---
        for (HanikamuMaterial mat : HanikamuMaterial.values()) {
            // Both enums are iterated in full, so a new constant gets recipes here once
            // vanillaTool and kindId cover it. With six materials and three kinds, addToolRecipes
            // runs 18 times, each run producing four recipes.
            for (HanikamuToolItem.ToolKind kind : HanikamuToolItem.ToolKind.values()) {
                addToolRecipes(out, mat, kind);
            }
        }
    }

    /**
     * All four tiers put the same base tool in slot T rather than the previous tier's tool, so
     * each tier is crafted straight from the base tool and only the surrounding combs change. Ids
     * follow tier_suffix_kind, for example good_ + idSuffix + _axe, so idSuffix must differ for
     * each material.
     */
    private void addToolRecipes(class_8790 out, HanikamuMaterial mat, HanikamuToolItem.ToolKind kind) {
        class_1792 base = vanillaTool(mat, kind);
        String ks = kindId(kind);
        String ms = mat.idSuffix();

        // Unlike the other tiers, the basic tier unlocks on owning the base tool (has_base) rather
        // than on owning a comb.
        class_2447.method_10437(class_7800.field_40638, HItems.tools(HanikamuTier.BASIC, mat).by(kind))
                .method_10439("HHH").method_10439("HTH").method_10439("HHH")
                .method_10434('H', class_1802.field_20414).method_10434('T', base)
                .method_10429("has_base", method_10426(base))
                .method_17972(out, id("basic_" + ms + "_" + ks));

        class_2447.method_10437(class_7800.field_40638, HItems.tools(HanikamuTier.GOOD, mat).by(kind))
                .method_10439("HHH").method_10439("HTH").method_10439("HHH")
                .method_10434('H', HItems.GOOD_HONEYCOMB).method_10434('T', base)
                .method_10429("has_good_honeycomb", method_10426(HItems.GOOD_HONEYCOMB))
                .method_17972(out, id("good_" + ms + "_" + ks));

        class_2447.method_10437(class_7800.field_40638, HItems.tools(HanikamuTier.QUALITY, mat).by(kind))
                .method_10439("HHH").method_10439("HTH").method_10439("HHH")
                .method_10434('H', HItems.QUALITY_HONEYCOMB).method_10434('T', base)
                .method_10429("has_quality_honeycomb", method_10426(HItems.QUALITY_HONEYCOMB))
                .method_17972(out, id("quality_" + ms + "_" + ks));

        // Six quality combs fill the top and bottom rows and two supreme combs sit beside T. That
        // is 6 + 2×8 = 22 quality-comb equivalents per tool, or 44 good combs.
        class_2447.method_10437(class_7800.field_40638, HItems.tools(HanikamuTier.SUPREME, mat).by(kind))
                .method_10439("QQQ").method_10439("STS").method_10439("QQQ")
                .method_10434('Q', HItems.QUALITY_HONEYCOMB).method_10434('S', HItems.SUPREME_HONEYCOMB).method_10434('T', base)
                .method_10429("has_supreme_honeycomb", method_10426(HItems.SUPREME_HONEYCOMB))
                .method_17972(out, id("supreme_" + ms + "_" + ks));
    }

    /**
     * Every recipe id shares the namespace "honeycombtools"; only the path varies.
     */
    private static class_2960 id(String path) {
        return class_2960.method_60655("honeycombtools", path);
    }

    private static String kindId(HanikamuToolItem.ToolKind k) {
        // The switch expression has no default, so adding a ToolKind constant stops compilation
        // here until a case is added. The returned strings become the final part of each tool
        // recipe id.
        return switch (k) {
            case PICKAXE -> "pickaxe";
            case SHOVEL -> "shovel";
            case AXE -> "axe";
        };
    }

    /**
     * Maps each kind and material pair to the base tool placed at T. The nested switch expressions
     * have no default, so all 18 pairs must resolve to an item, and a new material must be added
     * to all three inner switches before the code compiles.
     */
    private static class_1792 vanillaTool(HanikamuMaterial mat, HanikamuToolItem.ToolKind kind) {
        return switch (kind) {
            case PICKAXE -> switch (mat) {
                case WOOD -> class_1802.field_8647;
                case STONE -> class_1802.field_8387;
                case IRON -> class_1802.field_8403;
                case GOLD -> class_1802.field_8335;
                case DIAMOND -> class_1802.field_8377;
                case NETHERITE -> class_1802.field_22024;
            };
            case SHOVEL -> switch (mat) {
                case WOOD -> class_1802.field_8876;
                case STONE -> class_1802.field_8776;
                case IRON -> class_1802.field_8699;
                case GOLD -> class_1802.field_8322;
                case DIAMOND -> class_1802.field_8250;
                case NETHERITE -> class_1802.field_22023;
            };
            case AXE -> switch (mat) {
                case WOOD -> class_1802.field_8406;
                case STONE -> class_1802.field_8062;
                case IRON -> class_1802.field_8475;
                case GOLD -> class_1802.field_8825;
                case DIAMOND -> class_1802.field_8556;
                case NETHERITE -> class_1802.field_22025;
            };
        };
    }
}
