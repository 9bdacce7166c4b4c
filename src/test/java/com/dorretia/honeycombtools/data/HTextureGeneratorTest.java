/*
 * Runs HTextureGenerator.main with an output folder and a vanilla texture folder, then checks the
 * files it writes. When vanilla textures exist, it writes tiered honeycombs and a texture for
 * every tier, material and kind of tool. The pixel loop checks that each tool copies its source
 * image and adds a one-pixel outline. When the vanilla folder is missing, only standalone textures
 * are written, and an existing honeycomb file is left as it was.
 */
package com.dorretia.honeycombtools.data;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class HTextureGeneratorTest {
    private static final String[] KINDS = {"pickaxe", "shovel", "axe"};

    @Test
    void vanillaFolderGivesHoneycombsAndOutlinedTools(@TempDir Path dir) throws IOException {
        Path vanilla = Files.createDirectories(dir.resolve("vanilla")), item = dir.resolve("out/item");
        png(vanilla.resolve("honeycomb.png"));
        // The vanilla file names use "wooden" and "golden", while the generated names checked
        // below use "wood" and "gold".
        for (String m : new String[] {"wooden", "stone", "iron", "golden", "diamond", "netherite"}) {
            for (String k : KINDS) png(vanilla.resolve(m + "_" + k + ".png"));
        }
        HTextureGenerator.main(new String[] {dir.resolve("out").toString(), vanilla.toString()});

        // Only the good, quality and supreme honeycombs are expected; there is no basic honeycomb
        // texture.
        for (String t : new String[] {"good", "quality", "supreme"}) assertTrue(Files.exists(item.resolve(t + "_honeycomb.png")));
        for (String t : new String[] {"basic", "good", "quality", "supreme"}) {
            for (String m : new String[] {"wood", "stone", "iron", "gold", "diamond", "netherite"}) {
                for (String k : KINDS) assertTrue(Files.exists(item.resolve(t + "_" + m + "_" + k + ".png")), t + m + k);
            }
        }
        BufferedImage src = read(vanilla.resolve("iron_axe.png")), tool = read(item.resolve("basic_iron_axe.png"));
        BufferedImage comb = read(vanilla.resolve("honeycomb.png")), good = read(item.resolve("good_honeycomb.png"));
        // A pixel belongs to the halo when it is transparent in the source and at least one of its
        // eight neighbours is opaque. Halo pixels must be exactly 0xFFF5D050, and every other
        // pixel must keep the source colour. For example, (1,1) is halo because of the opaque
        // pixel at (0,0), while (2,2) has no opaque neighbour and stays transparent.
        for (int y = 0; y < 16; y++) {
            for (int x = 0; x < 16; x++) {
                boolean halo = false;
                for (int dy = -1; dy <= 1; dy++) {
                    for (int dx = -1; dx <= 1; dx++) halo |= alpha(src, x + dx, y + dy) > 0;
                }
                halo &= alpha(src, x, y) == 0;
                assertEquals(halo ? 0xFFF5D050 : src.getRGB(x, y), tool.getRGB(x, y), x + "," + y);
                // The good honeycomb may change colour, but it must have exactly the same
                // transparent pixels as the vanilla comb.
                assertEquals(alpha(comb, x, y) == 0, alpha(good, x, y) == 0);
            }
        }
    }

    @Test
    void noVanillaFolderWritesOnlyStandaloneTextures(@TempDir Path dir) throws IOException {
        Path out = dir.resolve("out"), item = Files.createDirectories(out.resolve("item"));
        // The two marker bytes let the test tell whether the generator rewrote the file; they must
        // still be there afterwards.
        byte[] old = {1, 2};
        Files.write(item.resolve("good_honeycomb.png"), old);
        HTextureGenerator.main(new String[] {out.toString(), dir.resolve("missing").toString()});

        assertArrayEquals(old, Files.readAllBytes(item.resolve("good_honeycomb.png")));
        try (Stream<Path> s = Files.list(item)) {
            assertEquals(Set.of("good_honeycomb.png", "guide_book.png"),
                    s.map(p -> p.getFileName().toString()).collect(Collectors.toSet()));
        }
        for (String f : new String[] {"enabled", "disabled", "tunnel", "surround", "logs_with_leaves"}) {
            assertTrue(Files.exists(out.resolve("gui/mode_icons/" + f + ".png")));
        }
        assertTrue(Files.exists(out.resolve("entity/villager/profession/hanikamu.png")));
    }

    private static void png(Path p) throws IOException {
        BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
        // Sets seven opaque pixels whose colour comes from the path's hash, so that different
        // files get different colours. Since & binds before |, the alpha is always 0xFF, and every
        // other pixel stays fully transparent.
        for (int[] d : new int[][] {{0, 0}, {5, 5}, {6, 6}, {7, 7}, {6, 8}, {12, 3}, {15, 10}}) img.setRGB(d[0], d[1], 0xFF000000 | p.toString().hashCode() & 0xFFFFFF);
        ImageIO.write(img, "PNG", p.toFile());
    }

    private static BufferedImage read(Path p) throws IOException {
        return ImageIO.read(p.toFile());
    }

    private static int alpha(BufferedImage img, int x, int y) {
        // Coordinates outside the 16x16 image count as transparent, so the halo check at the edges
        // needs no separate bounds tests.
        return x < 0 || y < 0 || x > 15 || y > 15 ? 0 : img.getRGB(x, y) >>> 24;
    }
}
