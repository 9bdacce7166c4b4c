/*
 * Generates item tags for the tools. For each tier × material combination it takes the three tool
 * holders from HItems and appends their registry keys to several tags: the mod's tool tag, the
 * vanilla tool-type tag matching each tool, and the vanilla enchantable tags. The appenders are
 * created once before the loop, so every iteration extends the same ten tags. Pickaxes and shovels
 * receive only the four general enchantable tags; axes also join the two weapon tags.
 */
package com.dorretia.honeycombtools.data;

import com.dorretia.honeycombtools.item.HanikamuMaterial;
import com.dorretia.honeycombtools.item.HanikamuTier;
import com.dorretia.honeycombtools.registry.HItems;
import com.dorretia.honeycombtools.registry.HTags;

import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.IntrinsicHolderTagsProvider;
import net.minecraft.data.tags.ItemTagsProvider;
import net.minecraft.data.tags.TagsProvider;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

/**
 * 物品标签 (DataGen)。
 *
 *   - tools: 全部等级 × 材质的镐、铲、斧。
 *   - pickaxes / shovels / axes: 各工具加入对应的原版工具标签。
 *   - enchantable/*: 三种工具均可附耐久/挖掘/时运/消失类附魔, 斧另加锋利与武器类。
 */
public final class HItemTagsProvider extends ItemTagsProvider {
    private static final TagKey<Item> ENCH_DURABILITY = ench("durability");
    private static final TagKey<Item> ENCH_MINING = ench("mining");
    private static final TagKey<Item> ENCH_MINING_LOOT = ench("mining_loot");
    private static final TagKey<Item> ENCH_VANISHING = ench("vanishing");
    private static final TagKey<Item> ENCH_SHARP_WEAPON = ench("sharp_weapon");
    private static final TagKey<Item> ENCH_WEAPON = ench("weapon");

    /**
     * For example, ench("mining") yields the item-registry tag key minecraft:enchantable/mining.
     */
    private static TagKey<Item> ench(String path) {
        return TagKey.create(Registries.ITEM,
                ResourceLocation.fromNamespaceAndPath("minecraft", "enchantable/" + path));
    }

    public HItemTagsProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider,
                             CompletableFuture<TagsProvider.TagLookup<Block>> blockTags, ExistingFileHelper helper) {
        // The block-tag lookup goes to the superclass constructor, which takes it as a required
        // argument.
        super(output, lookupProvider, blockTags, "honeycombtools", helper);
    }

    @Override
    protected void addTags(HolderLookup.Provider provider) {
        // Each tag(...) call returns the appender for that tag. Holding them in locals keeps one
        // builder per tag, which all loop iterations keep adding to.
        IntrinsicHolderTagsProvider.IntrinsicTagAppender<Item> tools = tag(HTags.Items.TOOLS);
        IntrinsicHolderTagsProvider.IntrinsicTagAppender<Item> pickaxes = tag(ItemTags.PICKAXES);
        IntrinsicHolderTagsProvider.IntrinsicTagAppender<Item> shovels = tag(ItemTags.SHOVELS);
        IntrinsicHolderTagsProvider.IntrinsicTagAppender<Item> axes = tag(ItemTags.AXES);
        IntrinsicHolderTagsProvider.IntrinsicTagAppender<Item> enchDurability = tag(ENCH_DURABILITY);
        IntrinsicHolderTagsProvider.IntrinsicTagAppender<Item> enchMining = tag(ENCH_MINING);
        IntrinsicHolderTagsProvider.IntrinsicTagAppender<Item> enchMiningLoot = tag(ENCH_MINING_LOOT);
        IntrinsicHolderTagsProvider.IntrinsicTagAppender<Item> enchVanishing = tag(ENCH_VANISHING);
        IntrinsicHolderTagsProvider.IntrinsicTagAppender<Item> enchSharp = tag(ENCH_SHARP_WEAPON);
        IntrinsicHolderTagsProvider.IntrinsicTagAppender<Item> enchWeapon = tag(ENCH_WEAPON);

        for (HanikamuTier tier : HanikamuTier.values()) {
            for (HanikamuMaterial mat : HanikamuMaterial.values()) {
                HItems.ToolTriple t = HItems.tools(tier, mat);
                // getKey() gives the holder's ResourceKey, so entries are added by key without
                // resolving the Item object itself.
                ResourceKey<Item> pick = t.pickaxe().getKey();
                ResourceKey<Item> shov = t.shovel().getKey();
                ResourceKey<Item> axe = t.axe().getKey();

                // Each tool joins the mod tag and exactly one vanilla type tag, the one matching
                // its kind.
                tools.add(pick).add(shov).add(axe);
                pickaxes.add(pick);
                shovels.add(shov);
                axes.add(axe);

                // All three kinds receive the durability, mining, mining-loot and vanishing
                // enchantable tags, so enchantments keyed to those tags can be applied to any of
                // the tools.
                for (ResourceKey<Item> key : List.of(pick, shov, axe)) {
                    enchDurability.add(key);
                    enchMining.add(key);
                    enchMiningLoot.add(key);
                    enchVanishing.add(key);
                }
                // Only axes join the weapon tags. With 4 tiers and N materials, each weapon tag
                // gains 4N entries, while each of the other four enchantable tags gains 12N.
                enchSharp.add(axe);
                enchWeapon.add(axe);
            }
        }
    }
}
