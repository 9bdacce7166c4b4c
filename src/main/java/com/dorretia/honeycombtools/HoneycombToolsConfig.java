/*
 * Defines the common config and gives the rest of the mod typed lookups into it. A static
 * initializer builds the spec and its holder together. register() hands the spec to the loader,
 * which fills the values from the file. maxBlocksFor reads a per-tier, per-tool-kind bulk-break
 * cap. The isExtra* methods check a block against the user's added block-ID lists.
 */
package com.dorretia.honeycombtools;

import com.dorretia.honeycombtools.item.HanikamuTier;
import com.dorretia.honeycombtools.item.HanikamuToolItem;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

import org.apache.commons.lang3.tuple.Pair;

/**
 * Common config: per-tier bulk-break limits, extra block IDs and
 * bulk-break effects.
 */
public final class HoneycombToolsConfig {

    public static final ModConfigSpec SPEC;
    public static final Common COMMON;

    static {
        // configure() runs the Common constructor against a fresh builder, so the holder and the
        // finished spec come from the same definitions.
        Pair<Common, ModConfigSpec> pair = new ModConfigSpec.Builder().configure(Common::new);
        COMMON = pair.getLeft();
        SPEC   = pair.getRight();
    }

    public static void register(ModContainer container) {
        container.registerConfig(ModConfig.Type.COMMON, SPEC);
    }

    /**
     * Pickaxes use ore limits, shovels dirt limits and axes log limits. get(tier) cannot miss,
     * because the Common constructor fills every tier into each map.
     */
    public static int maxBlocksFor(HanikamuTier tier, HanikamuToolItem.ToolKind kind) {
        return switch (kind) {
            case PICKAXE -> COMMON.oreLimits.get(tier).get();
            case SHOVEL  -> COMMON.dirtLimits.get(tier).get();
            case AXE     -> COMMON.logLimits.get(tier).get();
        };
    }

    public static boolean isExtraOre(BlockState state) {
        return matches(state, COMMON.extraOres);
    }
    public static boolean isExtraDirt(BlockState state) {
        return matches(state, COMMON.extraDirts);
    }
    public static boolean isExtraLog(BlockState state) {
        return matches(state, COMMON.extraLogs);
    }
    public static boolean isExtraLeaf(BlockState state) {
        return matches(state, COMMON.extraLeaves);
    }

    /**
     * Turns the block's registry key into its namespaced string form, such as "minecraft:stone",
     * and tests it for exact, case-sensitive equality against each configured entry. An empty list
     * or an unregistered block yields false.
     */
    private static boolean matches(BlockState state, ModConfigSpec.ConfigValue<List<? extends String>> cfg) {
        ResourceLocation id = BuiltInRegistries.BLOCK.getKey(state.getBlock());
        if (id == null) return false;
        String s = id.toString();
        for (String entry : cfg.get()) {
            if (s.equals(entry)) return true;
        }
        return false;
    }

    // ── definition ────────────────────────────────────────────

    public static final class Common {
        /**
         * EnumMaps keyed by tier, each holding one config entry per tier.
         */
        public final Map<HanikamuTier, ModConfigSpec.IntValue> oreLimits  = new EnumMap<>(HanikamuTier.class);
        public final Map<HanikamuTier, ModConfigSpec.IntValue> dirtLimits = new EnumMap<>(HanikamuTier.class);
        public final Map<HanikamuTier, ModConfigSpec.IntValue> logLimits  = new EnumMap<>(HanikamuTier.class);

        public final ModConfigSpec.ConfigValue<List<? extends String>> extraOres;
        public final ModConfigSpec.ConfigValue<List<? extends String>> extraDirts;
        public final ModConfigSpec.ConfigValue<List<? extends String>> extraLogs;
        public final ModConfigSpec.ConfigValue<List<? extends String>> extraLeaves;

        public final ModConfigSpec.BooleanValue breakEffects;

        /**
         * Values are grouped into the sections limits, extra_blocks and effects. Each push must be
         * matched by a pop, or later keys would nest under the wrong section.
         */
        public Common(ModConfigSpec.Builder b) {
            b.comment("Per-tier maximum block counts for bulk-break.").push("limits");
            for (HanikamuTier t : HanikamuTier.values()) {
                // The key is the tier's idSuffix() plus "_max_ores" and the default comes from the
                // tier. The spec bounds the value to 1..4096, so a cap is never zero or negative.
                oreLimits.put(t,  b.defineInRange(t.idSuffix() + "_max_ores",  t.maxOres(),  1, 4096));
                dirtLimits.put(t, b.defineInRange(t.idSuffix() + "_max_dirt",  t.maxDirt(),  1, 4096));
                logLimits.put(t,  b.defineInRange(t.idSuffix() + "_max_logs",  t.maxLogs(),  1, 4096));
            }
            b.pop();

            b.comment("Additional block IDs treated as ore / dirt / log / leaf by Honeycomb tools.")
             .push("extra_blocks");
            // Only checks the element type, so any string is accepted. A misspelled ID simply
            // never matches in matches().
            Predicate<Object> validator = e -> e instanceof String;
            extraOres   = b.defineList("extra_ores",   () -> List.of(), validator);
            extraDirts  = b.defineList("extra_dirts",  () -> List.of(), validator);
            extraLogs   = b.defineList("extra_logs",   () -> List.of(), validator);
            extraLeaves = b.defineList("extra_leaves", () -> List.of(), validator);
            b.pop();

            b.comment("Cosmetic effects (honey particles + sound) on bulk-break.").push("effects");
            // Defaults to true, so effects stay on unless a user disables them.
            breakEffects = b.define("bulk_break_effects", true);
            b.pop();
        }
    }

    private HoneycombToolsConfig() {}
}
