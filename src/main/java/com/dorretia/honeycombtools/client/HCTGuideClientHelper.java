/*
 * Builds and shows a paged in-game guide on the client. openGuide picks Japanese or English text
 * from the current language setting. buildPages then assembles an ordered list of ten pages: an
 * introduction, three honeycomb recipe grids, four tool-tier recipe grids, a mode summary and an
 * enchantment page. The list is handed to PagedGuideScreen. Each recipe page gives the result
 * stack and then nine ingredient stacks in row order.
 */
package com.dorretia.honeycombtools.client;

import com.dorretia.honeycombtools.item.HanikamuMaterial;
import com.dorretia.honeycombtools.item.HanikamuTier;
import com.dorretia.honeycombtools.registry.HItems;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

/** Client-only helper that opens the HoneycombTools guide. */
@OnlyIn(Dist.CLIENT)
public final class HCTGuideClientHelper {

    private HCTGuideClientHelper() {}

    public static void openGuide() {
        // Any language code starting with "ja" selects Japanese for both the title and every page.
        // Any other language falls back to English.
        boolean ja = Minecraft.getInstance().options.languageCode.startsWith("ja");
        Minecraft.getInstance().setScreen(
                new PagedGuideScreen(ja ? "ハニカムツール手引き" : "HoneycombTools Guide",
                        buildPages(ja)));
    }

    /**
     * Page order here is the reading order in the screen. Inserting a page shifts every later page
     * number that the section comments refer to.
     */
    private static List<PagedGuideScreen.Page> buildPages(boolean ja) {
        // Vanilla reference items
        var HC   = new ItemStack(Items.HONEYCOMB);
        var HB   = new ItemStack(Items.HONEY_BOTTLE);
        var DIA  = new ItemStack(Items.DIAMOND);
        var IB   = new ItemStack(Items.IRON_BLOCK);
        var NS   = new ItemStack(Items.NETHER_STAR);
        // HoneycombTools result items
        var GHC  = new ItemStack(HItems.GOOD_HONEYCOMB.get());
        var QHC  = new ItemStack(HItems.QUALITY_HONEYCOMB.get());
        var SHC  = new ItemStack(HItems.SUPREME_HONEYCOMB.get());
        var DPICK = new ItemStack(Items.DIAMOND_PICKAXE);
        // Each tier page shows the diamond variant as its example result. The same diamond pickaxe
        // sits in the centre of each tier grid.
        var RB_P  = new ItemStack(HItems.tools(HanikamuTier.BASIC,   HanikamuMaterial.DIAMOND).pickaxe().get());
        var RG_P  = new ItemStack(HItems.tools(HanikamuTier.GOOD,    HanikamuMaterial.DIAMOND).pickaxe().get());
        var RQ_P  = new ItemStack(HItems.tools(HanikamuTier.QUALITY, HanikamuMaterial.DIAMOND).pickaxe().get());
        var RS_P  = new ItemStack(HItems.tools(HanikamuTier.SUPREME, HanikamuMaterial.DIAMOND).pickaxe().get());

        // A mutable list, so pages can be appended one at a time in display order.
        var pages = new ArrayList<PagedGuideScreen.Page>();

        // ── Page 1: Introduction ───────────────────────────────
        pages.add(PagedGuideScreen.Page.text(
                ja ? "ハニカムツールへようこそ" : "Welcome",
                ja
                    ? "作業台でバニラツールをハニカムで囲むと、周囲の同種ブロックを一括破壊するハニカムツールが作れます。\n\n右クリック(空中)またはOキーでモード切替。スニーク+破壊で一括破壊をスキップ。"
                    : "Wrap any vanilla tool in honeycomb at a crafting table to make a honeycomb tool that bulk-breaks nearby blocks of the same type.\n\nRight-click air or press O to switch modes. Shift+break skips bulk breaking."));

        // ── Pages 2–4: Honeycomb recipes ──────────────────────
        // Layout: result, then the 3×3 grid in row order.

        // Good Honeycomb — 8 × honeycomb + honey bottle at center
        pages.add(PagedGuideScreen.Page.recipe(
                ja ? "いいハニカム" : "Good Honeycomb",
                ja ? "ハニカム×8 + はちみつ入り瓶" : "8 Honeycombs + Honey Bottle",
                new PagedGuideScreen.RecipeData(GHC,
                        HC, HC, HC,
                        HC, HB, HC,
                        HC, HC, HC)));

        // Quality Honeycomb — GHC middle column, iron blocks at sides, diamond corners
        pages.add(PagedGuideScreen.Page.recipe(
                ja ? "良質なハニカム" : "Quality Honeycomb",
                ja ? "いいハニカム×3 + ダイヤモンド×4 + 鉄ブロック×2"
                   : "3 Good HC + 4 Diamonds + 2 Iron Blocks",
                new PagedGuideScreen.RecipeData(QHC,
                        DIA, GHC, DIA,
                        IB,  GHC, IB,
                        DIA, GHC, DIA)));

        // Supreme Honeycomb — 8 QHCs + nether star
        pages.add(PagedGuideScreen.Page.recipe(
                ja ? "最高級のハニカム" : "Supreme Honeycomb",
                ja ? "良質なハニカム×8 + ネザースター"
                   : "8 Quality HC + Nether Star",
                new PagedGuideScreen.RecipeData(SHC,
                        QHC, QHC, QHC,
                        QHC, NS,  QHC,
                        QHC, QHC, QHC)));

        // ── Pages 5–8: Tool tier recipes (one per page) ────────

        pages.add(PagedGuideScreen.Page.recipe(
                ja ? "ハニカムティア" : "Basic Tier",
                ja ? "耐久消費: 普通  右クリックでON/OFF\nシャベル・アックスも同様のレシピ"
                   : "Durability: Normal  Right-click to toggle\nSame pattern for shovel & axe",
                new PagedGuideScreen.RecipeData(RB_P,
                        HC,   HC,    HC,
                        HC,   DPICK, HC,
                        HC,   HC,    HC)));

        // From here on the tier pages differ only in their surrounding items: good honeycombs for
        // the good tier and quality honeycombs for the quality tier.
        pages.add(PagedGuideScreen.Page.recipe(
                ja ? "いいハニカムティア" : "Good Tier",
                ja ? "耐久消費: 遅い  ピッケル: +坑道掘り\nアックス: +葉っぱ破壊モード"
                   : "Durability: Slow  Pickaxe: +Tunnel mode\nAxe: +Logs+Leaves mode",
                new PagedGuideScreen.RecipeData(RG_P,
                        GHC,  GHC,   GHC,
                        GHC,  DPICK, GHC,
                        GHC,  GHC,   GHC)));

        pages.add(PagedGuideScreen.Page.recipe(
                ja ? "良質なハニカムティア" : "Quality Tier",
                ja ? "耐久消費: 普通  ピッケル: +周辺採掘(3×3)"
                   : "Durability: Normal  Pickaxe: +Surround (3×3)",
                new PagedGuideScreen.RecipeData(RQ_P,
                        QHC,  QHC,   QHC,
                        QHC,  DPICK, QHC,
                        QHC,  QHC,   QHC)));

        // Unlike the other tier grids, the supreme grid is not uniform. The middle row's sides are
        // supreme honeycombs and the remaining six slots are quality honeycombs.
        pages.add(PagedGuideScreen.Page.recipe(
                ja ? "最高級のハニカムティア" : "Supreme Tier",
                ja ? "耐久消費: 壊れない  全モード搭載"
                   : "Indestructible  All modes available",
                new PagedGuideScreen.RecipeData(RS_P,
                        QHC,  QHC,   QHC,
                        SHC,  DPICK, SHC,
                        QHC,  QHC,   QHC)));

        // ── Page 9: Modes ─────────────────────────────────────
        pages.add(PagedGuideScreen.Page.text(
                ja ? "採掘モード" : "Mining Modes",
                ja
                    ? "右クリック(空中)またはOキーでモード切替\n\nADJACENT: 隣接する同種ブロックを一括破壊\nTUNNEL: Y座標とY+1の2ブロック高さで前進\n  (GOOD+ ピッケル)\nSURROUND: 周囲3×3面を一括破壊\n  (QUALITY+ ピッケル)\nLOGS+LEAVES: 原木と葉を同時破壊\n  (GOOD+ アックス)\nOFF: 一括破壊を無効化"
                    : "Right-click air or press O to cycle modes.\n\nADJACENT: bulk-break connected same-type blocks\nTUNNEL: 2-high corridor at your Y & Y+1\n  (GOOD+ pickaxe)\nSURROUND: 3×3 face around mined block\n  (QUALITY+ pickaxe)\nLOGS+LEAVES: breaks logs & leaves together\n  (GOOD+ axe)\nOFF: disables bulk breaking"));

        // ── Page 10: Hanikamu Repair ──────────────────────────
        pages.add(PagedGuideScreen.Page.withItems(
                ja ? "ハニカムリペア" : "Hanikamu Repair",
                ja
                    ? "時間経過で耐久力を自動回復するエンチャント。\n\nレベルI: ゆっくり  II: 普通  III: 素早い\n\nエンチャントテーブル(低確率)・釣り・チェストから入手。ハニカムツール専用。"
                    : "Enchantment that slowly restores durability over time.\n\nLevel I: slow  II: medium  III: fast\n\nFound in enchant table (rare), fishing, or chests. Honeycomb tools only.",
                new ItemStack(HItems.GOOD_HONEYCOMB.get())));

        // The returned list is consumed directly by PagedGuideScreen.
        return pages;
    }
}
