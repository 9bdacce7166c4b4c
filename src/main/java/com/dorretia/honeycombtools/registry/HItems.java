/*
 * Registers the mod's items: the guide book, three honeycomb grades, and a pickaxe, shovel and axe
 * for every pairing of tier and material. A static block runs when the class loads and creates the
 * tool entries. It indexes them in a tier-then-material map and in a flat list. The items are
 * built later, when the register fires, which needs register to have been called on the mod bus.
 * Tier decides rarity, fire resistance and unbreakability through baseProps, while the material
 * decides damage and speed.
 */
package com.dorretia.honeycombtools.registry;

import com.dorretia.honeycombtools.item.HCTGuideBookItem;
import com.dorretia.honeycombtools.item.HanikamuAxe;
import com.dorretia.honeycombtools.item.HanikamuMaterial;
import com.dorretia.honeycombtools.item.HanikamuPickaxe;
import com.dorretia.honeycombtools.item.HanikamuShovel;
import com.dorretia.honeycombtools.item.HanikamuTier;
import com.dorretia.honeycombtools.item.HanikamuToolItem;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.component.Unbreakable;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class HItems {
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("honeycombtools");

    // ---- Guide book and honeycomb materials ----

    public static final DeferredItem<HCTGuideBookItem> GUIDE_BOOK = ITEMS.register(
            "guide_book",
            () -> new HCTGuideBookItem(new Item.Properties().stacksTo(1))
    );

    public static final DeferredItem<Item> GOOD_HONEYCOMB = ITEMS.register(
            "good_honeycomb",
            () -> new Item(new Item.Properties())
    );

    public static final DeferredItem<Item> QUALITY_HONEYCOMB = ITEMS.register(
            "quality_honeycomb",
            () -> new Item(new Item.Properties().rarity(Rarity.UNCOMMON))
    );

    public static final DeferredItem<Item> SUPREME_HONEYCOMB = ITEMS.register(
            "supreme_honeycomb",
            () -> new Item(new Item.Properties().rarity(Rarity.EPIC).fireResistant())
    );

    // ---- Per-tier × per-material tool registry ----

    /** Registered tool triples, indexed by tier, then material. */
    private static final Map<HanikamuTier, Map<HanikamuMaterial, ToolTriple>> TOOLS_BY_TIER_MAT = new EnumMap<>(HanikamuTier.class);

    /** Flat list of every registered tool. */
    private static final List<DeferredItem<? extends Item>> ALL_TOOLS = new ArrayList<>();

    static {
        // Ids are made from the tier suffix, the material suffix and then the tool name, so every
        // pairing must give a distinct prefix, or the register rejects the duplicate name.
        for (HanikamuTier tier : HanikamuTier.values()) {
            Map<HanikamuMaterial, ToolTriple> byMat = new EnumMap<>(HanikamuMaterial.class);
            for (HanikamuMaterial mat : HanikamuMaterial.values()) {
                String prefix = tier.idSuffix() + "_" + mat.idSuffix();
                // Each lambda captures this iteration's mat and tier, so its supplier later builds
                // the item for its own pairing. The two floats are attack damage and attack speed
                // added to the material's values; a pickaxe's -2.8 on the player's base speed of
                // 4.0 gives 1.2 attacks per second.
                DeferredItem<HanikamuPickaxe> pickaxe = ITEMS.register(prefix + "_pickaxe",
                        () -> new HanikamuPickaxe(mat, tier, baseProps(tier)
                                .attributes(DiggerItem.createAttributes(mat.tier(), 1.0f, -2.8f))));
                DeferredItem<HanikamuShovel> shovel = ITEMS.register(prefix + "_shovel",
                        () -> new HanikamuShovel(mat, tier, baseProps(tier)
                                .attributes(DiggerItem.createAttributes(mat.tier(), 1.5f, -3.0f))));
                DeferredItem<HanikamuAxe> axe = ITEMS.register(prefix + "_axe",
                        () -> new HanikamuAxe(mat, tier, baseProps(tier)
                                .attributes(DiggerItem.createAttributes(mat.tier(), 6.0f, -3.2f))));
                // The flat list keeps registration order, so allTools returns each pairing's tools
                // together as pickaxe, shovel, axe.
                ALL_TOOLS.add(pickaxe);
                ALL_TOOLS.add(shovel);
                ALL_TOOLS.add(axe);
                byMat.put(mat, new ToolTriple(pickaxe, shovel, axe));
            }
            // Every tier gets a map over all materials, so tools finds a triple for any pair of
            // enum values.
            TOOLS_BY_TIER_MAT.put(tier, byMat);
        }
    }

    /** Shared base properties — handles rarity, fire resistance, unbreakable. */
    private static Item.Properties baseProps(HanikamuTier tier) {
        // Each call builds a fresh Properties, so the attributes one tool adds do not carry over
        // to another.
        Item.Properties p = new Item.Properties();
        // Tiers other than QUALITY and SUPREME keep default properties. QUALITY only raises
        // rarity, and SUPREME adds epic rarity, fire resistance and the unbreakable component,
        // whose false flag hides the unbreakable line from the tooltip.
        if (tier == HanikamuTier.QUALITY) p = p.rarity(Rarity.UNCOMMON);
        if (tier == HanikamuTier.SUPREME) {
            p = p.rarity(Rarity.EPIC)
                 .fireResistant()
                 .component(DataComponents.UNBREAKABLE, new Unbreakable(false));
        }
        return p;
    }

    /** Immutable copy of every registered tool, regardless of tier or material. */
    public static List<DeferredItem<? extends Item>> allTools() {
        // The copy keeps callers from changing the internal list.
        return List.copyOf(ALL_TOOLS);
    }

    /** @return the triple for the requested tier and material. */
    public static ToolTriple tools(HanikamuTier tier, HanikamuMaterial mat) {
        // This returns deferred holders, so calling get on the triple's members works only after
        // items are registered.
        return TOOLS_BY_TIER_MAT.get(tier).get(mat);
    }

    public static void register(IEventBus modBus) {
        ITEMS.register(modBus);
    }

    private HItems() {}

    /** Holder for one (pickaxe, shovel, axe) triple at a specific tier+material. */
    public record ToolTriple(
            DeferredItem<HanikamuPickaxe> pickaxe,
            DeferredItem<HanikamuShovel> shovel,
            DeferredItem<HanikamuAxe> axe) {

        /**
         * The switch expression over the kind enum must name every kind, so adding a kind stops
         * compilation here until it gets a case.
         */
        public DeferredItem<? extends Item> by(HanikamuToolItem.ToolKind kind) {
            return switch (kind) {
                case PICKAXE -> pickaxe;
                case SHOVEL  -> shovel;
                case AXE     -> axe;
            };
        }
    }
}
