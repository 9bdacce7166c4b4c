/*
 * Generates one lang file per concrete subclass, En and Ja. The constructor records whether the
 * locale is Japanese, and generateTranslations picks every string with a ja-or-English choice, so
 * both files share one key list. Tool names are not written out by hand. The tier-by-material loop
 * builds them through name(), so each tool item gets a localized name.
 */
package com.dorretia.honeycombtools.data;

import com.dorretia.honeycombtools.item.HanikamuMaterial;
import com.dorretia.honeycombtools.item.HanikamuTier;
import com.dorretia.honeycombtools.registry.HBlocks;
import com.dorretia.honeycombtools.registry.HItems;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricLanguageProvider;
import net.minecraft.class_7225;

/**
 * English + Japanese language files, generated. Uses {@link HItems#tools} so
 * adding a tier/material adds its lang keys automatically.
 */
public abstract class HFabricLanguageProvider extends FabricLanguageProvider
{
    /**
     * True only when the locale is exactly "ja_jp". Every other locale, "en_us" included, receives
     * the English strings.
     */
    private final boolean ja;

    /**
     * The locale comes third here but second in the super call. The two subclasses fix its value.
     */
    protected HFabricLanguageProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture, String locale)
    {
        super(output, locale, registriesFuture);
        // String.equals is case-sensitive, so "JA_JP" would fall back to English.
        this.ja = locale.equals("ja_jp");
    }

    @Override
    public void generateTranslations(class_7225.class_7874 registryLookup, TranslationBuilder tb)
    {
        // A raw key string, since the item group has no registry object to pass.
        tb.add("itemGroup.honeycombtools.main", ja ? "ハニカムツール" : "HoneycombTools");
        // Item overloads derive the translation key from the item itself.
        tb.add(HItems.GOOD_HONEYCOMB, ja ? "いいハニカム" : "Good Honeycomb");
        tb.add(HItems.QUALITY_HONEYCOMB, ja ? "良質なハニカム" : "Quality Honeycomb");
        tb.add(HItems.SUPREME_HONEYCOMB, ja ? "最高級のハニカム" : "Supreme Honeycomb");
        tb.add(HItems.GUIDE_BOOK, ja ? "ハニカムツール手引き" : "Honeycomb Tools Guide");

        // Walks every tier and material pair and adds three names per pair. The tier switch in
        // name() has no default, so it must cover all four tier constants.
        for (HanikamuTier tier : HanikamuTier.values())
        {
            for (HanikamuMaterial mat : HanikamuMaterial.values())
            {
                HItems.ToolTriple t = HItems.tools(tier, mat);
                tb.add(t.pickaxe(), name(tier, mat, "Pickaxe", "ピッケル"));
                tb.add(t.shovel(), name(tier, mat, "Shovel", "シャベル"));
                tb.add(t.axe(), name(tier, mat, "Axe", "アックス"));
            }
        }

        // Mode names and mode-toggle messages.
        tb.add("honeycombtools.mode.enabled", ja ? "一括: ON" : "Bulk: ON");
        // The mode and message keys are plain strings looked up elsewhere by key. Renaming one
        // here requires renaming the lookup too.
        tb.add("honeycombtools.mode.disabled", ja ? "一括: OFF" : "Bulk: OFF");
        tb.add("honeycombtools.mode.adjacent", ja ? "隣接" : "Adjacent");
        tb.add("honeycombtools.mode.tunnel", ja ? "坑道掘り" : "Tunnel");
        tb.add("honeycombtools.mode.surround", ja ? "周辺採掘" : "Surround");
        tb.add("honeycombtools.mode.logs_with_leaves", ja ? "原木+葉" : "Logs + Leaves");
        tb.add("honeycombtools.message.toggled_on", ja ? "一括破壊: ON" : "Bulk break: ON");
        tb.add("honeycombtools.message.toggled_off", ja ? "一括破壊: OFF" : "Bulk break: OFF");
        // %s is a format slot filled with the mode text when the message is built.
        tb.add("honeycombtools.message.pattern", ja ? "モード: %s" : "Mode: %s");

        // Keybind + enchantment display names.
        tb.add("key.categories.honeycombtools", ja ? "ハニカムツール" : "Honeycomb Tools");
        // The key category and the keybinding name must match the keys used when the binding is
        // created.
        tb.add("key.honeycombtools.toggle_mode", ja ? "モード切替" : "Toggle Tool Mode");
        tb.add("enchantment.honeycombtools.hanikamu_repair", ja ? "ハニカムリペア" : "Honeycomb Repair");

        // Hanikamu Workstation (block, villager profession, and screen keys).
        tb.add(HBlocks.HANIKAMU_WORKSTATION, ja ? "ハニカム作業台" : "Honeycomb Workstation");
        // Uses the villager profession key shape under the entity.minecraft.villager prefix with
        // the mod namespace inserted.
        tb.add("entity.minecraft.villager.honeycombtools.hanikamu",
            ja ? "ハニカム職人" : "Honeycomb Artisan");
        tb.add("container.honeycombtools.hanikamu_workstation",
            ja ? "ハニカム作業台" : "Honeycomb Workstation");
        // A sub-key of the workstation container key, used for the repair slot label.
        tb.add("container.honeycombtools.hanikamu_workstation.repair_slot",
            ja ? "修理用ハニカム" : "Repair honeycomb");

        // Advancement titles and descriptions.
        tb.add("advancements.honeycombtools.root.title", ja ? "ハニカムツール" : "HoneycombTools");
        // Each advancement has a title key and a description key that share the same prefix.
        tb.add("advancements.honeycombtools.root.description",
            ja ? "ハニカムを集めて、ツールに新しい力を与えよう" : "Gather honeycombs and empower your tools");

        tb.add("advancements.honeycombtools.first_sting.title", ja ? "蜂のひと刺し" : "First Sting");
        tb.add("advancements.honeycombtools.first_sting.description",
            ja ? "ハニカムツールを手に入れる" : "Obtain any Honeycomb tool");

        tb.add("advancements.honeycombtools.royal_jelly.title", ja ? "ロイヤルゼリー" : "Royal Jelly");
        tb.add("advancements.honeycombtools.royal_jelly.description",
            ja ? "最高級のハニカムを精製する" : "Craft a Supreme Honeycomb");

        tb.add("advancements.honeycombtools.beekeeper.title", ja ? "養蜂家" : "Beekeeper");
        tb.add("advancements.honeycombtools.beekeeper.description",
            ja ? "ハニカム職人とハニカムツールを取引する" : "Trade with the Honeycomb Artisan for a Honeycomb tool");

        tb.add("advancements.honeycombtools.the_swarm.title", ja ? "蜂の群れ" : "The Swarm");
        // The block counts appear only as display text here. Changing a number does not change any
        // threshold.
        tb.add("advancements.honeycombtools.the_swarm.description",
            ja ? "一振りで30ブロック以上を破壊する" : "Bulk-break 30 or more blocks in a single swing");

        tb.add("advancements.honeycombtools.bee_movie.title", ja ? "ビー・ムービー" : "Bee Movie");
        tb.add("advancements.honeycombtools.bee_movie.description",
            ja ? "一振りで128ブロック以上を破壊する。すべての知られた採掘の法則によると…" : "Bulk-break 128 blocks in one swing. According to all known laws of mining...");

        tb.add("advancements.honeycombtools.self_care.title", ja ? "自己修復系男子" : "Self-Care");
        tb.add("advancements.honeycombtools.self_care.description",
            ja ? "ハニカムリペアのエンチャントが付いたツールを手に入れる" : "Obtain a tool enchanted with Honeycomb Repair");

        tb.add("advancements.honeycombtools.gotta_hive_em_all.title", ja ? "全部のせ最高級" : "Gotta Hive 'Em All");
        tb.add("advancements.honeycombtools.gotta_hive_em_all.description",
            ja ? "最高級のピッケル、シャベル、アックスを同時に所持する" : "Carry a Supreme pickaxe, shovel, and axe all at once");

        tb.add("advancements.honeycombtools.hive_five.title", ja ? "ハイ・ファイブ" : "Hive Five");
        tb.add("advancements.honeycombtools.hive_five.description",
            ja ? "ハチの巣を破壊する。ハイタッチしよう！" : "Destroy a bee nest. Up high!");

        tb.add("advancements.honeycombtools.full_course.title", ja ? "フルコース" : "Full Course");
        tb.add("advancements.honeycombtools.full_course.description",
            ja ? "いい・良質・最高級のハニカムを同時に所持する" : "Carry Good, Quality, and Supreme Honeycombs all at once");

        tb.add("advancements.honeycombtools.tunnel_vision.title", ja ? "坑道王" : "Tunnel Vision");
        tb.add("advancements.honeycombtools.tunnel_vision.description",
            ja ? "坑道掘りモードで一振り16ブロック以上を破壊する" : "Bulk-break 16 or more blocks in a single Tunnel swing");
    }

    /**
     * Orders the words differently per language. For Japanese it returns the material name, then
     * の, then the tier name, then the kind. For English it returns the tier prefix, then the
     * material name, then " Honeycomb ", then the kind. For example, a material whose enName() is
     * "Iron" with GOOD and "Axe" gives "Good Iron Honeycomb Axe".
     */
    private String name(HanikamuTier tier, HanikamuMaterial mat, String enKind, String jaKind)
    {
        if (ja)
        {
            return mat.jaName() + "の" + tier.jaName() + jaKind;
        }
        // A switch expression over the enum with no default fails to compile if a tier is added
        // without a case.
        String tierPrefix = switch (tier)
        {
            // BASIC adds no prefix, so the name starts with the material, for example "Iron
            // Honeycomb Axe".
            case BASIC -> "";
            case GOOD -> "Good ";
            case QUALITY -> "Quality ";
            case SUPREME -> "Supreme ";
        };
        return tierPrefix + mat.enName() + " Honeycomb " + enKind;
    }

    /** {@code en_us} provider. */
    public static final class En extends HFabricLanguageProvider
    {
        /**
         * Fixes the locale to en_us, which makes the ja flag false.
         */
        public En(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture)
        {
            super(output, registriesFuture, "en_us");
        }
    }

    /** {@code ja_jp} provider. */
    public static final class Ja extends HFabricLanguageProvider
    {
        /**
         * Fixes the locale to ja_jp, which makes the ja flag true.
         */
        public Ja(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture)
        {
            super(output, registriesFuture, "ja_jp");
        }
    }
}
