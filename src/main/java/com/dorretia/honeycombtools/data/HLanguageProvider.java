/*
 * Writes one language file per constructed locale. addTranslations uses Japanese text when the
 * locale is exactly "ja_jp" and English otherwise. It registers keys for the item group, items,
 * generated tool names, mode and pattern labels, chat messages, key bindings, the enchantment, the
 * workstation block, the villager profession, advancements, the workstation GUI and the guide
 * book. Tool names come from looping over every tier × material and composing each name with
 * name(). Items and the block are added through their registered objects, so those holders must be
 * bound when data generation runs.
 */
package com.dorretia.honeycombtools.data;

import com.dorretia.honeycombtools.item.HanikamuMaterial;
import com.dorretia.honeycombtools.item.HanikamuTier;
import com.dorretia.honeycombtools.registry.HBlocks;
import com.dorretia.honeycombtools.registry.HItems;

import net.minecraft.data.PackOutput;
import net.neoforged.neoforge.common.data.LanguageProvider;

/**
 * 语言 DataGen: 按 locale 生成, ja_jp 输出日文, 其余输出英文。
 */
public final class HLanguageProvider extends LanguageProvider {
    /**
     * Stored so addTranslations can choose a language. The same value goes to the superclass,
     * which uses it to name the output lang/<locale>.json file.
     */
    private final String locale;

    public HLanguageProvider(PackOutput output, String locale) {
        super(output, "honeycombtools", locale);
        this.locale = locale;
    }

    @Override
    protected void addTranslations() {
        // The match is exact and case-sensitive: "ja_jp" selects Japanese, while any other code,
        // including "ja_JP" or "en_us", gets English text.
        boolean ja = locale.equals("ja_jp");

        // 物品组
        add("itemGroup.honeycombtools.main", ja ? "ハニカムツール" : "HoneycombTools");

        // 物品
        add(HItems.GOOD_HONEYCOMB.get(),
                ja ? "いいハニカム" : "Good Honeycomb");
        add(HItems.QUALITY_HONEYCOMB.get(),
                ja ? "良質なハニカム" : "Quality Honeycomb");
        add(HItems.SUPREME_HONEYCOMB.get(),
                ja ? "最高級のハニカム" : "Supreme Honeycomb");
        for (HanikamuTier tier : HanikamuTier.values()) {
            for (HanikamuMaterial mat : HanikamuMaterial.values()) {
                // Tools are fetched per combination, so every tier × material pair gets three
                // entries: pickaxe, shovel and axe.
                HItems.ToolTriple t = HItems.tools(tier, mat);
                add(t.pickaxe().get(), name(ja, tier, mat, "Pickaxe", "ピッケル"));
                add(t.shovel().get(), name(ja, tier, mat, "Shovel", "シャベル"));
                add(t.axe().get(), name(ja, tier, mat, "Axe", "アックス"));
            }
        }

        // 一括模式开关
        add("honeycombtools.mode.enabled", ja ? "一括: ON" : "Bulk: ON");
        add("honeycombtools.mode.disabled", ja ? "一括: OFF" : "Bulk: OFF");

        // 范式
        add("honeycombtools.mode.adjacent", ja ? "隣接" : "Adjacent");
        add("honeycombtools.mode.tunnel", ja ? "坑道掘り" : "Tunnel");
        add("honeycombtools.mode.surround", ja ? "周辺採掘" : "Surround");
        add("honeycombtools.mode.logs_with_leaves", ja ? "原木+葉" : "Logs + Leaves");

        // 聊天消息
        add("honeycombtools.message.toggled_on", ja ? "一括破壊: ON" : "Bulk break: ON");
        add("honeycombtools.message.toggled_off", ja ? "一括破壊: OFF" : "Bulk break: OFF");
        // The %s placeholder takes one formatting argument; with "Tunnel" the English line reads
        // "Mode: Tunnel".
        add("honeycombtools.message.pattern", ja ? "モード: %s" : "Mode: %s");

        // 快捷键
        add("key.categories.honeycombtools", ja ? "ハニカムツール" : "Honeycomb Tools");
        add("key.honeycombtools.toggle_mode", ja ? "モード切替" : "Toggle Tool Mode");

        // 附魔
        add("enchantment.honeycombtools.hanikamu_repair",
                ja ? "ハニカムリペア" : "Honeycomb Repair");

        // 方块 / 村人
        add(HBlocks.HANIKAMU_WORKSTATION.get(),
                ja ? "ハニカム作業台" : "Honeycomb Workstation");
        // This follows the villager-profession translation key pattern of
        // entity.minecraft.villager plus the mod namespace and the profession path.
        add("entity.minecraft.villager.honeycombtools.hanikamu",
                ja ? "ハニカム職人" : "Honeycomb Artisan");

        // 进度
        add("advancements.honeycombtools.root.title", ja ? "ハニカムツール" : "HoneycombTools");
        add("advancements.honeycombtools.root.description",
                ja ? "ハニカムを集めて、ツールに新しい力を与えよう" : "Gather honeycombs and empower your tools");
        add("advancements.honeycombtools.first_sting.title", ja ? "蜂のひと刺し" : "First Sting");
        add("advancements.honeycombtools.first_sting.description",
                ja ? "ハニカムツールを手に入れる" : "Obtain any Honeycomb tool");
        add("advancements.honeycombtools.royal_jelly.title", ja ? "ロイヤルゼリー" : "Royal Jelly");
        add("advancements.honeycombtools.royal_jelly.description",
                ja ? "最高級のハニカムを精製する" : "Craft a Supreme Honeycomb");
        add("advancements.honeycombtools.beekeeper.title", ja ? "養蜂家" : "Beekeeper");
        add("advancements.honeycombtools.beekeeper.description",
                ja ? "ハニカム職人とハニカムツールを取引する" : "Trade with the Honeycomb Artisan for a Honeycomb tool");
        add("advancements.honeycombtools.the_swarm.title", ja ? "蜂の群れ" : "The Swarm");
        add("advancements.honeycombtools.the_swarm.description",
                ja ? "一振りで30ブロック以上を破壊する" : "Bulk-break 30 or more blocks in a single swing");
        add("advancements.honeycombtools.bee_movie.title", ja ? "ビー・ムービー" : "Bee Movie");
        add("advancements.honeycombtools.bee_movie.description",
                ja ? "一振りで128ブロック以上を破壊する。すべての知られた採掘の法則によると…"
                        : "Bulk-break 128 blocks in one swing. According to all known laws of mining...");
        add("advancements.honeycombtools.self_care.title", ja ? "自己修復系男子" : "Self-Care");
        add("advancements.honeycombtools.self_care.description",
                ja ? "ハニカムリペアのエンチャントが付いたツールを手に入れる" : "Obtain a tool enchanted with Honeycomb Repair");
        add("advancements.honeycombtools.gotta_hive_em_all.title",
                ja ? "全部のせ最高級" : "Gotta Hive 'Em All");
        add("advancements.honeycombtools.gotta_hive_em_all.description",
                ja ? "最高級のピッケル、シャベル、アックスを同時に所持する" : "Carry a Supreme pickaxe, shovel, and axe all at once");
        add("advancements.honeycombtools.hive_five.title", ja ? "ハイ・ファイブ" : "Hive Five");
        add("advancements.honeycombtools.hive_five.description",
                ja ? "ハチの巣を破壊する。ハイタッチしよう！" : "Destroy a bee nest. Up high!");
        add("advancements.honeycombtools.full_course.title", ja ? "フルコース" : "Full Course");
        add("advancements.honeycombtools.full_course.description",
                ja ? "いい・良質・最高級のハニカムを同時に所持する" : "Carry Good, Quality, and Supreme Honeycombs all at once");
        add("advancements.honeycombtools.tunnel_vision.title", ja ? "坑道王" : "Tunnel Vision");
        add("advancements.honeycombtools.tunnel_vision.description",
                ja ? "坑道掘りモードで一振り16ブロック以上を破壊する" : "Bulk-break 16 or more blocks in a single Tunnel swing");

        // 作業台 GUI
        add("container.honeycombtools.hanikamu_workstation",
                ja ? "ハニカム作業台" : "Honeycomb Workstation");
        add("container.honeycombtools.hanikamu_workstation.repair_slot",
                ja ? "修理用ハニカム" : "Repair honeycomb");

        // 手引き
        add(HItems.GUIDE_BOOK.get(),
                ja ? "ハニカムツール手引き" : "Honeycomb Tools Guide");
    }

    /**
     * Japanese names put the material first: material jaName + "の" + tier jaName + kind. English
     * names are tier prefix + material enName + " Honeycomb " + kind. For a material whose enName
     * is "Stone" with kind "Axe", GOOD gives "Good Stone Honeycomb Axe" and BASIC gives "Stone
     * Honeycomb Axe".
     */
    private static String name(boolean ja, HanikamuTier tier, HanikamuMaterial mat, String enKind, String jaKind) {
        if (ja) {
            return mat.jaName() + "の" + tier.jaName() + jaKind;
        }
        // This switch expression has no default, so it must cover every tier; a new tier will not
        // compile until it gets a prefix here. BASIC maps to an empty prefix, so base tools carry
        // no tier word.
        String tierPrefix = switch (tier) {
            case BASIC -> "";
            case GOOD -> "Good ";
            case QUALITY -> "Quality ";
            case SUPREME -> "Supreme ";
        };
        return tierPrefix + mat.enName() + " Honeycomb " + enKind;
    }
}
