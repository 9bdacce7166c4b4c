/*
 * Generates the mod's crafting recipes during data generation: buildRecipes saves shaped and
 * shapeless recipes into the RecipeOutput it is given, each under an id in the honeycombtools
 * namespace built by prefix. Four fixed recipes make the workstation and the three upgraded
 * honeycombs, and a shapeless recipe makes the guide book. A nested loop over every material and
 * tool kind calls the four add*ToolRecipe helpers, one per tier. Each of those puts the matching
 * vanilla tool, chosen by vanillaTool, in the grid centre and names the recipe from a tier word,
 * the material's idSuffix and kindId.
 */
package com.dorretia.honeycombtools.data;

import com.dorretia.honeycombtools.item.HanikamuMaterial;
import com.dorretia.honeycombtools.item.HanikamuTier;
import com.dorretia.honeycombtools.item.HanikamuToolItem;
import com.dorretia.honeycombtools.registry.HBlocks;
import com.dorretia.honeycombtools.registry.HItems;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.data.recipes.RecipeOutput;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraft.data.recipes.ShapedRecipeBuilder;
import net.minecraft.data.recipes.ShapelessRecipeBuilder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;

/**
 * Crafting recipes for Honeycomb Tools.
 *
 * <p>The Hanikamu Workstation is crafted from nine honeycombs filling the grid, since four in a
 * 2x2 pattern are the vanilla honeycomb block. The upgrade chain is:</p>
 * <ul>
 *   <li>8 vanilla {@code Honeycomb} + a honey bottle → {@code Good Honeycomb}</li>
 *   <li>{@code Good Honeycomb} + diamonds + iron blocks → {@code Quality Honeycomb}</li>
 *   <li>{@code Quality Honeycomb} + a nether star → {@code Supreme Honeycomb}</li>
 * </ul>
 * <p>The same upgrade ladder applies to each tool tier: a Supreme axe needs a Supreme
 * honeycomb, and so on.</p>
 */
public final class HRecipeProvider extends RecipeProvider {

    /**
     * The registries future goes straight to RecipeProvider; this class keeps no state of its own.
     */
    public HRecipeProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries) {
        super(output, registries);
    }

    /**
     * Recipe ids must be distinct. The honeycomb-chain ids and guide_book are fixed strings, and
     * each tool id joins a tier word, the material suffix and the kind, so tool ids stay unique
     * only while no two materials share an idSuffix. Because vanillaTool and kindId switch
     * exhaustively over their enums, the loop covers six materials and three kinds: 18 recipes per
     * tier, 72 tool recipes and 77 recipes in all.
     */
    @Override
    protected void buildRecipes(RecipeOutput out) {
        // ----- Hanikamu Workstation: 3x3 of nine vanilla Honeycomb -----
        ShapedRecipeBuilder.shaped(RecipeCategory.MISC, HBlocks.HANIKAMU_WORKSTATION_ITEM.get())
                .pattern("HHH")
                .pattern("HHH")
                .pattern("HHH")
                .define('H', Items.HONEYCOMB)
                .unlockedBy("has_honeycomb", has(Items.HONEYCOMB))
                .save(out, prefix("hanikamu_workstation"));

        // ----- Good Honeycomb: 8 vanilla Honeycomb around 1 honey bottle -----
        ShapedRecipeBuilder.shaped(RecipeCategory.MISC, HItems.GOOD_HONEYCOMB.get())
                .pattern("HHH")
                .pattern("HBH")
                .pattern("HHH")
                .define('H', Items.HONEYCOMB)
                .define('B', Items.HONEY_BOTTLE)
                .unlockedBy("has_honeycomb", has(Items.HONEYCOMB))
                .save(out, prefix("good_honeycomb"));

        // ----- Quality Honeycomb: Good + diamonds + iron blocks -----
        ShapedRecipeBuilder.shaped(RecipeCategory.MISC, HItems.QUALITY_HONEYCOMB.get())
                .pattern("DGD")
                .pattern("IGI")
                .pattern("DGD")
                .define('G', HItems.GOOD_HONEYCOMB.get())
                .define('D', Items.DIAMOND)
                .define('I', Blocks.IRON_BLOCK)
                .unlockedBy("has_good_honeycomb", has(HItems.GOOD_HONEYCOMB.get()))
                .save(out, prefix("quality_honeycomb"));

        // ----- Supreme Honeycomb: Quality + a nether star -----
        ShapedRecipeBuilder.shaped(RecipeCategory.MISC, HItems.SUPREME_HONEYCOMB.get())
                .pattern("QQQ")
                .pattern("QNQ")
                .pattern("QQQ")
                .define('Q', HItems.QUALITY_HONEYCOMB.get())
                .define('N', Items.NETHER_STAR)
                .unlockedBy("has_quality_honeycomb", has(HItems.QUALITY_HONEYCOMB.get()))
                .save(out, prefix("supreme_honeycomb"));

        // ----- Every tool tier × material × kind: 3x3 with honeycombs + base tool center -----
        for (HanikamuMaterial mat : HanikamuMaterial.values()) {
            // Every tier takes the plain vanilla tool as its centre, not the previous tier's tool,
            // so no recipe here consumes a Hanikamu tool.
            for (HanikamuToolItem.ToolKind kind : HanikamuToolItem.ToolKind.values()) {
                addBasicToolRecipe(out, mat, kind);
                addGoodToolRecipe(out, mat, kind);
                addQualityToolRecipe(out, mat, kind);
                addSupremeToolRecipe(out, mat, kind);
            }
        }

        // ----- Guide book: a single vanilla Honeycomb -----
        ShapelessRecipeBuilder.shapeless(RecipeCategory.MISC, HItems.GUIDE_BOOK.get())
                .requires(Items.HONEYCOMB)
                .unlockedBy("has_honeycomb", has(Items.HONEYCOMB))
                .save(out, prefix("guide_book"));
    }

    /**
     * For example, prefix("good_honeycomb") gives the id honeycombtools:good_honeycomb.
     */
    private static ResourceLocation prefix(String path) {
        return ResourceLocation.fromNamespaceAndPath("honeycombtools", path);
    }

    /**
     * This is the only tool tier that unlocks from holding the base vanilla tool rather than an
     * upgraded honeycomb; its ring is eight plain vanilla honeycombs.
     */
    private void addBasicToolRecipe(RecipeOutput out, HanikamuMaterial mat, HanikamuToolItem.ToolKind kind) {
        Item base = vanillaTool(mat, kind);
        Item result = HItems.tools(HanikamuTier.BASIC, mat).by(kind).get();
        // For a pickaxe the saved id reads basic_<material idSuffix>_pickaxe.
        ShapedRecipeBuilder.shaped(RecipeCategory.TOOLS, result)
                .pattern("HHH")
                .pattern("HTH")
                .pattern("HHH")
                .define('H', Items.HONEYCOMB)
                .define('T', base)
                .unlockedBy("has_base", has(base))
                .save(out, prefix("basic_" + mat.idSuffix() + "_" + kindId(kind)));
    }

    /**
     * Same layout as the basic recipe, with Good Honeycomb as the ring, and it unlocks once the
     * player has a Good Honeycomb rather than the base tool.
     */
    private void addGoodToolRecipe(RecipeOutput out, HanikamuMaterial mat, HanikamuToolItem.ToolKind kind) {
        Item base = vanillaTool(mat, kind);
        Item result = HItems.tools(HanikamuTier.GOOD, mat).by(kind).get();
        ShapedRecipeBuilder.shaped(RecipeCategory.TOOLS, result)
                .pattern("HHH")
                .pattern("HTH")
                .pattern("HHH")
                .define('H', HItems.GOOD_HONEYCOMB.get())
                .define('T', base)
                .unlockedBy("has_good_honeycomb", has(HItems.GOOD_HONEYCOMB.get()))
                .save(out, prefix("good_" + mat.idSuffix() + "_" + kindId(kind)));
    }

    /**
     * A ring of eight Quality Honeycomb around the vanilla tool, unlocked by holding a Quality
     * Honeycomb.
     */
    private void addQualityToolRecipe(RecipeOutput out, HanikamuMaterial mat, HanikamuToolItem.ToolKind kind) {
        Item base = vanillaTool(mat, kind);
        Item result = HItems.tools(HanikamuTier.QUALITY, mat).by(kind).get();
        ShapedRecipeBuilder.shaped(RecipeCategory.TOOLS, result)
                .pattern("HHH")
                .pattern("HTH")
                .pattern("HHH")
                .define('H', HItems.QUALITY_HONEYCOMB.get())
                .define('T', base)
                .unlockedBy("has_quality_honeycomb", has(HItems.QUALITY_HONEYCOMB.get()))
                .save(out, prefix("quality_" + mat.idSuffix() + "_" + kindId(kind)));
    }

    /**
     * Unlike the other tiers, the top and bottom rows are six Quality Honeycomb and only the two
     * side cells of the middle row are Supreme Honeycomb. One craft therefore costs two Supreme
     * and six Quality plus the vanilla tool.
     */
    private void addSupremeToolRecipe(RecipeOutput out, HanikamuMaterial mat, HanikamuToolItem.ToolKind kind) {
        Item base = vanillaTool(mat, kind);
        Item result = HItems.tools(HanikamuTier.SUPREME, mat).by(kind).get();
        ShapedRecipeBuilder.shaped(RecipeCategory.TOOLS, result)
                .pattern("QQQ")
                .pattern("STS")
                .pattern("QQQ")
                .define('Q', HItems.QUALITY_HONEYCOMB.get())
                .define('S', HItems.SUPREME_HONEYCOMB.get())
                .define('T', base)
                .unlockedBy("has_supreme_honeycomb", has(HItems.SUPREME_HONEYCOMB.get()))
                .save(out, prefix("supreme_" + mat.idSuffix() + "_" + kindId(kind)));
    }

    /**
     * Gives the lower-case kind word used in tool recipe ids. The switch has no default, so a new
     * ToolKind will not compile until it gets a case here.
     */
    private static String kindId(HanikamuToolItem.ToolKind k) {
        return switch (k) {
            case PICKAXE -> "pickaxe";
            case SHOVEL -> "shovel";
            case AXE -> "axe";
        };
    }

    /** Returns the vanilla tool the player uses as the "center" of each upgrade. */
    private static Item vanillaTool(HanikamuMaterial mat, HanikamuToolItem.ToolKind kind) {
        // Picks the vanilla item by kind, then by material. Both switches are exhaustive without a
        // default, so a new material or kind forces a new case here. WOOD and GOLD map to the
        // WOODEN and GOLDEN vanilla items.
        return switch (kind) {
            case PICKAXE -> switch (mat) {
                case WOOD    -> Items.WOODEN_PICKAXE;
                case STONE   -> Items.STONE_PICKAXE;
                case IRON    -> Items.IRON_PICKAXE;
                case GOLD    -> Items.GOLDEN_PICKAXE;
                case DIAMOND -> Items.DIAMOND_PICKAXE;
                case NETHERITE -> Items.NETHERITE_PICKAXE;
            };
            case SHOVEL -> switch (mat) {
                case WOOD    -> Items.WOODEN_SHOVEL;
                case STONE   -> Items.STONE_SHOVEL;
                case IRON    -> Items.IRON_SHOVEL;
                case GOLD    -> Items.GOLDEN_SHOVEL;
                case DIAMOND -> Items.DIAMOND_SHOVEL;
                case NETHERITE -> Items.NETHERITE_SHOVEL;
            };
            case AXE -> switch (mat) {
                case WOOD    -> Items.WOODEN_AXE;
                case STONE   -> Items.STONE_AXE;
                case IRON    -> Items.IRON_AXE;
                case GOLD    -> Items.GOLDEN_AXE;
                case DIAMOND -> Items.DIAMOND_AXE;
                case NETHERITE -> Items.NETHERITE_AXE;
            };
        };
    }
}
