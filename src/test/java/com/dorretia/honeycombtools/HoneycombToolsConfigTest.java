/*
 * Loads the common config from temporary directories and checks both the default file it writes
 * and how values read from a hand-written file are taken or replaced. Both tests read the shared
 * static HoneycombToolsConfig.COMMON values, so each test restores the defaults afterwards.
 */
package com.dorretia.honeycombtools;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dorretia.honeycombtools.item.HanikamuTier;
import com.dorretia.honeycombtools.item.HanikamuToolItem.ToolKind;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.neoforged.fml.config.ModConfig;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class HoneycombToolsConfigTest {
    /**
     * The file name the tests read, honeycombtools-common.toml, comes from the mod id and the
     * COMMON type given here.
     */
    private final ModConfig config = new ModConfig(ModConfig.Type.COMMON, HoneycombToolsConfig.SPEC, "honeycombtools");

    /** Puts the defaults back, since every test in this JVM shares the loaded config. */
    @AfterEach
    void restoreDefaults() throws Exception {
        // A new empty directory has no config file, so loading it writes and loads the defaults,
        // as in the first test.
        config.load(Files.createTempDirectory("defaults"));
    }

    @Test
    void missingFileIsWrittenWithDefaults(@TempDir Path dir) throws Exception {
        // The temporary directory starts empty, so loading creates the file.
        config.load(dir);
        String toml = Files.readString(dir.resolve("honeycombtools-common.toml"));
        // Checks both a section comment and one default value in the written TOML.
        assertTrue(toml.contains("Per-tier maximum block counts") && toml.contains("supreme_max_logs = 256"), toml);
        // With defaults, the Basic pickaxe limit equals the tier's own maxOres.
        assertEquals(HanikamuTier.BASIC.maxOres(), HoneycombToolsConfig.maxBlocksFor(HanikamuTier.BASIC, ToolKind.PICKAXE));
        assertEquals(List.of(), HoneycombToolsConfig.COMMON.extraOres.get());
        assertTrue(HoneycombToolsConfig.COMMON.breakEffects.get());
    }

    @Test
    void writtenValuesAreReadAndBadOnesFallBack(@TempDir Path dir) throws Exception {
        Path file = dir.resolve("honeycombtools-common.toml");
        // basic_max_ores = 3 is accepted, while the spec rejects good_max_dirt = 5000 and
        // extra_logs = [7], a number where strings are expected.
        Files.writeString(file, """
                [limits]
                basic_max_ores = 3
                good_max_dirt = 5000
                [extra_blocks]
                extra_ores = ["minecraft:stone"]
                extra_logs = [7]
                [effects]
                bulk_break_effects = false
                """);
        config.load(dir);
        assertEquals(3, HoneycombToolsConfig.maxBlocksFor(HanikamuTier.BASIC, ToolKind.PICKAXE));
        // The rejected dirt value falls back to the Good tier's default.
        assertEquals(HanikamuTier.GOOD.maxDirt(), HoneycombToolsConfig.maxBlocksFor(HanikamuTier.GOOD, ToolKind.SHOVEL));
        assertEquals(List.of("minecraft:stone"), HoneycombToolsConfig.COMMON.extraOres.get());
        // A list with a wrong-typed entry becomes the empty default, not a partial list.
        assertEquals(List.of(), HoneycombToolsConfig.COMMON.extraLogs.get());
        assertFalse(HoneycombToolsConfig.COMMON.breakEffects.get());
        // Loading rewrites the file with the default in place of the rejected value.
        assertTrue(Files.readString(file).contains("good_max_dirt = " + HanikamuTier.GOOD.maxDirt()));
    }
}
