/*
 * Standalone program that writes the mod's PNG textures with Java2D. It always draws the guide
 * book icon, five mode icons and the 64×64 villager profession texture from code. When a vanilla
 * item texture folder exists, it also derives tinted honeycombs and an outlined texture for each
 * tier, material and tool kind. The helpers set and fillRect clip to 16×16 and replace pixels
 * outright, while the villager texture clips through bresenham using its own size.
 */
package com.dorretia.honeycombtools.data;

import com.dorretia.honeycombtools.item.HanikamuMaterial;
import com.dorretia.honeycombtools.item.HanikamuTier;
import com.dorretia.honeycombtools.item.HanikamuToolItem;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * Generates placeholder textures for HoneycombTools.
 *
 * <p>The guide book icon, the mode icons and the villager profession texture are
 * always regenerated. The custom tool / honeycomb textures are only regenerated
 * when the vanilla item texture directory (second argument, or a default path)
 * exists, e.g. extracted from {@code client.jar} via
 * {@code jar xf client.jar assets/minecraft/textures/item/*.png}.
 */
public final class HTextureGenerator {

    /** Per-tier colours: tool outline, and tint for the upgraded honeycombs. */
    private static final Color BASIC_OUTLINE   = new Color(0xF5, 0xD0, 0x50);
    /**
     * BASIC_OUTLINE is used only by decorate, because the basic tier has no tinted honeycomb; the
     * other three colours serve as both the outline colour and the tint target.
     */
    private static final Color GOOD_OUTLINE    = new Color(0xA8, 0xE8, 0xA0);
    private static final Color QUALITY_OUTLINE = new Color(0xF8, 0xA8, 0xA8);
    private static final Color SUPREME_OUTLINE = new Color(0xF5, 0xF0, 0xE0);

    /**
     * Takes up to two optional arguments: the output root and the vanilla item texture folder,
     * each with a project-relative default. Any IOException ends the run, and files already
     * written stay in place.
     */
    public static void main(String[] args) throws IOException {
        File outBase = new File(args.length > 0 ? args[0] : "src/main/resources/assets/honeycombtools/textures");
        File vanilla = new File(args.length > 1 ? args[1] : "build/vanilla-tex/assets/minecraft/textures/item");

        File itemOut   = new File(outBase, "item");
        File modeOut   = new File(outBase, "gui/mode_icons");
        File profOut   = new File(outBase, "entity/villager/profession");
        // All three output folders must exist before the first write; ensureDir creates them along
        // with their parents.
        ensureDir(itemOut);
        ensureDir(modeOut);
        ensureDir(profOut);

        // ----- Always-regenerated: Guide Book, mode icons, villager profession -----
        writeAlways(new File(itemOut, "guide_book.png"), makeGuideBookIcon());
        writeAlways(new File(modeOut, "enabled.png"), makeStatusIcon(new Color(0x6E, 0xC8, 0x64), Icon.CHECK));
        writeAlways(new File(modeOut, "disabled.png"), makeStatusIcon(new Color(0xD7, 0x6E, 0x64), Icon.X));
        writeAlways(new File(modeOut, "tunnel.png"), makeTunnelIcon());
        writeAlways(new File(modeOut, "surround.png"), makeSurroundIcon());
        writeAlways(new File(modeOut, "logs_with_leaves.png"), makeLeavesIcon());
        writeAlways(new File(profOut, "hanikamu.png"), makeVillagerProfessionTexture());

        // A missing or non-directory vanilla path is not an error; the run ends here after the
        // standalone textures and exits normally.
        if (!vanilla.isDirectory()) {
            System.err.println("HTextureGenerator: vanilla directory not found (" + vanilla.getAbsolutePath()
                    + ") \u2014 skipping tool/honeycomb textures.\n"
                    + "Extract with: jar xf <client.jar> assets/minecraft/textures/item/*.png  into build/vanilla-tex/");
            System.out.println("HTextureGenerator: wrote standalone textures -> " + outBase.getAbsolutePath());
            return;
        }

        // ----- Tinted honeycombs for the upgraded tiers -----
        BufferedImage vanillaHoneycomb = ImageIO.read(new File(vanilla, "honeycomb.png"));
        // At strength 0.65 a red channel of 200 blends toward GOOD_OUTLINE's 168 as 200×0.35 +
        // 168×0.65 = 179.2, which rounds to 179. Supreme uses 0.7, which pulls harder toward its
        // colour.
        writeAlways(new File(itemOut, "good_honeycomb.png"), tint(vanillaHoneycomb, GOOD_OUTLINE, 0.65f));
        writeAlways(new File(itemOut, "quality_honeycomb.png"), tint(vanillaHoneycomb, QUALITY_OUTLINE, 0.65f));
        writeAlways(new File(itemOut, "supreme_honeycomb.png"), tint(vanillaHoneycomb, SUPREME_OUTLINE, 0.7f));

        // ----- Per (tier × material × kind) decorated tool textures -----
        for (HanikamuTier tier : HanikamuTier.values()) {
            for (HanikamuMaterial mat : HanikamuMaterial.values()) {
                for (HanikamuToolItem.ToolKind kind : HanikamuToolItem.ToolKind.values()) {
                    // A missing vanilla tool file throws here and aborts the run partway through
                    // the loop.
                    BufferedImage base = loadVanillaTool(vanilla, mat, kind);
                    BufferedImage decorated = decorate(base, tier);
                    // Names use the tier's idSuffix and the lower-cased enum name, so for the
                    // three kinds the last word is pickaxe, shovel or axe, the same as kindId in
                    // the recipe ids.
                    String id = tier.idSuffix() + "_" + mat.idSuffix() + "_" + kind.name().toLowerCase();
                    writeAlways(new File(itemOut, id + ".png"), decorated);
                }
            }
        }
        System.out.println("HTextureGenerator: regenerated -> " + outBase.getAbsolutePath());
    }

    /**
     * Fails early with a message naming the expected file, then scales the image into a fresh
     * 16×16 ARGB image. decorate can then index a fixed 16×16 grid whatever the source size or
     * colour model.
     */
    private static BufferedImage loadVanillaTool(File vanillaDir, HanikamuMaterial mat, HanikamuToolItem.ToolKind kind)
            throws IOException {
        String name = vanillaPrefix(mat) + "_" + kind.name().toLowerCase() + ".png";
        File f = new File(vanillaDir, name);
        if (!f.exists()) throw new IOException("Missing vanilla texture: " + f);
        BufferedImage in = ImageIO.read(f);
        // Copy to a known 16x16 format we can manipulate.
        BufferedImage out = new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
        out.getGraphics().drawImage(in, 0, 0, 16, 16, null);
        return out;
    }

    /**
     * WOOD and GOLD differ from their enum names here and become wooden and golden.
     */
    private static String vanillaPrefix(HanikamuMaterial mat) {
        return switch (mat) {
            case WOOD      -> "wooden";
            case STONE     -> "stone";
            case IRON      -> "iron";
            case GOLD      -> "golden";
            case DIAMOND   -> "diamond";
            case NETHERITE -> "netherite";
        };
    }

    /**
     * Works on a copy, so the caller's image is left unchanged. The opacity grid is filled
     * completely before any pixel is recoloured, so new outline pixels never count as opaque and
     * the halo stays one pixel wide.
     */
    private static BufferedImage decorate(BufferedImage vanilla, HanikamuTier tier) {
        BufferedImage out = copy(vanilla);
        Color outline = switch (tier) {
            case BASIC   -> BASIC_OUTLINE;
            case GOOD    -> GOOD_OUTLINE;
            case QUALITY -> QUALITY_OUTLINE;
            case SUPREME -> SUPREME_OUTLINE;
        };

        // Mark every transparent pixel that is 8-adjacent to an opaque pixel —
        // those become the tier-coloured outline (a 1-pixel halo).
        boolean[][] opaque = new boolean[16][16];
        for (int y = 0; y < 16; y++) {
            // Any alpha above zero counts as opaque, so semi-transparent pixels are kept and never
            // outlined.
            for (int x = 0; x < 16; x++) opaque[y][x] = (vanilla.getRGB(x, y) >>> 24 & 0xFF) > 0;
        }
        for (int y = 0; y < 16; y++) {
            for (int x = 0; x < 16; x++) {
                if (opaque[y][x]) continue;
                // For example, a transparent pixel at (0,0) with an opaque pixel at (1,1) touches
                // it diagonally and becomes outline.
                if (touchesOpaque(opaque, x, y)) {
                    out.setRGB(x, y, outline.getRGB());
                }
            }
        }
        return out;
    }

    /**
     * Neighbours outside 0–15 are skipped, so edge and corner pixels check five or three
     * neighbours.
     */
    private static boolean touchesOpaque(boolean[][] opaque, int x, int y) {
        for (int dy = -1; dy <= 1; dy++) {
            for (int dx = -1; dx <= 1; dx++) {
                if (dx == 0 && dy == 0) continue;
                int nx = x + dx, ny = y + dy;
                if (nx < 0 || ny < 0 || nx >= 16 || ny >= 16) continue;
                if (opaque[ny][nx]) return true;
            }
        }
        return false;
    }

    /**
     * Blends each visible pixel linearly toward the tint and keeps its alpha; for strengths from 0
     * to 1 each channel stays within 0–255. Fully transparent pixels are skipped and stay zero in
     * the new image.
     */
    private static BufferedImage tint(BufferedImage src, Color tint, float strength) {
        BufferedImage out = new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < 16; y++) {
            for (int x = 0; x < 16; x++) {
                int rgb = src.getRGB(x, y);
                int a = rgb >>> 24 & 0xFF;
                if (a == 0) continue;
                int r = rgb >> 16 & 0xFF, g = rgb >> 8 & 0xFF, b = rgb & 0xFF;
                int nr = Math.round(r * (1 - strength) + tint.getRed()   * strength);
                int ng = Math.round(g * (1 - strength) + tint.getGreen() * strength);
                int nb = Math.round(b * (1 - strength) + tint.getBlue()  * strength);
                out.setRGB(x, y, (a << 24) | (nr << 16) | (ng << 8) | nb);
            }
        }
        return out;
    }

    /**
     * Selects the glyph makeStatusIcon draws and its stroke colour: dark red for X, dark green for
     * CHECK.
     */
    private enum Icon { CHECK, X }

    private static BufferedImage makeStatusIcon(Color bg, Icon glyph) {
        BufferedImage img = makeBorderedSquare(bg);
        Color stroke = glyph == Icon.X ? new Color(0x3C, 0x14, 0x14) : new Color(0x14, 0x32, 0x14);
        if (glyph == Icon.CHECK) {
            set(img, 4, 9, stroke); set(img, 5, 10, stroke); set(img, 6, 11, stroke);
            set(img, 7, 10, stroke); set(img, 8, 9, stroke); set(img, 9, 8, stroke);
            set(img, 10, 7, stroke); set(img, 11, 6, stroke);
        } else {
            // Draws the diagonals (4,4)–(11,11) and (4,11)–(11,4). Since 15 − i mirrors i across
            // the 16-pixel square, the cross is centred.
            for (int i = 4; i <= 11; i++) {
                set(img, i, i, stroke);
                set(img, i, 15 - i, stroke);
            }
        }
        return img;
    }

    private static BufferedImage makeTunnelIcon() {
        BufferedImage img = makeBorderedSquare(new Color(0x78, 0x91, 0xAF));
        Color stroke = new Color(0x1E, 0x23, 0x32);
        // Vertical post
        for (int y = 3; y <= 12; y++) { set(img, 7, y, stroke); set(img, 8, y, stroke); }
        return img;
    }

    private static BufferedImage makeSurroundIcon() {
        BufferedImage img = makeBorderedSquare(new Color(0x96, 0xC3, 0xD7));
        Color cell = new Color(0x1E, 0x32, 0x46);
        Color centre = new Color(0xFF, 0xDC, 0x6E);
        for (int gy = 0; gy < 3; gy++) {
            for (int gx = 0; gx < 3; gx++) {
                // Cells start at 4, 7 and 10 on each axis and are 2 pixels wide, which leaves
                // 1-pixel gaps and spans 4–11. The middle cell at (7,7) gets the highlight colour.
                int x = 4 + gx * 3, y = 4 + gy * 3;
                fillRect(img, x, y, 2, 2, (gx == 1 && gy == 1) ? centre : cell);
            }
        }
        return img;
    }

    private static BufferedImage makeLeavesIcon() {
        BufferedImage img = makeBorderedSquare(new Color(0x96, 0xC8, 0x82));
        Color leaf = new Color(0x32, 0x6E, 0x2D);
        Color trunk = new Color(0x55, 0x37, 0x1E);
        // Canopy (round-ish cluster)
        fillRect(img, 5, 3, 6, 6, leaf);
        set(img, 4, 4, leaf); set(img, 11, 4, leaf); set(img, 4, 6, leaf); set(img, 11, 6, leaf);
        // Tiny trunk
        fillRect(img, 7, 9, 2, 4, trunk);
        return img;
    }

    /**
     * Hanikamu villager profession texture: a 64×64 uniform gold background with a
     * honeycomb-style hexagonal outline grid.
     */
    private static BufferedImage makeVillagerProfessionTexture() {
        // Only this texture is 64×64, so it writes with setRGB and passes S to bresenham for
        // clipping, instead of using set and fillRect, which clip to 16.
        final int S = 64;
        BufferedImage img = new BufferedImage(S, S, BufferedImage.TYPE_INT_ARGB);
        Color fill = new Color(0xF0, 0xB9, 0x28);
        Color border = new Color(0x6E, 0x41, 0x05);
        for (int y = 0; y < S; y++) {
            for (int x = 0; x < S; x++) img.setRGB(x, y, fill.getRGB());
        }
        // Flat-top hexes; odd columns are shifted down by half a hex.
        final int r = 7;                       // circumradius (vertex-to-vertex / 2)
        final double h = Math.sqrt(3) * r;     // hex height
        final double w = 2 * r;                // hex width
        // With r = 7, h ≈ 12.12 and a column step of 10.5, this gives cols = 6 + 3 = 9 and rows =
        // 5 + 3 = 8. Starting at −1 and adding the extra three carries hexes past every edge, so
        // partial hexes fill the border.
        int cols = (int) (S / (w * 0.75)) + 3;
        int rows = (int) (S / h) + 3;
        for (int col = -1; col < cols; col++) {
            for (int row = -1; row < rows; row++) {
                int cx = (int) Math.round(col * w * 0.75);
                // (col & 1) is 1 for col = −1 as well as for odd positive columns, so the leftmost
                // column is also shifted down by h/2.
                int cy = (int) Math.round(row * h + ((col & 1) == 1 ? (h / 2) : 0));
                drawHex(img, cx, cy, r, border, S);
            }
        }
        return img;
    }

    /** Flat-top hex outline centered at (cx, cy); off-canvas pixels are clipped in {@code bresenham}. */
    private static void drawHex(BufferedImage img, int cx, int cy, int r, Color c, int size) {
        int[] vx = new int[6];
        int[] vy = new int[6];
        for (int i = 0; i < 6; i++) {
            double angle = Math.PI / 3 * i; // 0°, 60°, 120°, 180°, 240°, 300° — flat-top orientation
            // Vertex 0 lands at (cx+7, cy). Vertices 1 and 2 share the rounded y of cy + 7·sin 60°
            // ≈ cy + 6, and so do 4 and 5, which makes the flat top and bottom edges.
            vx[i] = (int) Math.round(cx + r * Math.cos(angle));
            vy[i] = (int) Math.round(cy + r * Math.sin(angle));
        }
        for (int i = 0; i < 6; i++) {
            // The modulo joins vertex 5 back to vertex 0 to close the outline.
            bresenham(img, vx[i], vy[i], vx[(i + 1) % 6], vy[(i + 1) % 6], c, size);
        }
    }

    /**
     * Plots both endpoints and every step between, clipping each pixel to 0..size−1 on its own so
     * partly off-canvas lines keep their visible part. For (0,0) to (3,1), err starts at 2 and the
     * plotted pixels are (0,0), (1,0), (2,1) and (3,1).
     */
    private static void bresenham(BufferedImage img, int x0, int y0, int x1, int y1, Color c, int size) {
        int dx = Math.abs(x1 - x0), dy = Math.abs(y1 - y0);
        int sx = x0 < x1 ? 1 : -1, sy = y0 < y1 ? 1 : -1;
        int err = dx - dy;
        int rgb = c.getRGB();
        while (true) {
            if (x0 >= 0 && y0 >= 0 && x0 < size && y0 < size) img.setRGB(x0, y0, rgb);
            if (x0 == x1 && y0 == y1) break;
            int e2 = 2 * err;
            if (e2 > -dy) { err -= dy; x0 += sx; }
            if (e2 < dx)  { err += dx; y0 += sy; }
        }
    }

    /** A 16×16 brown book silhouette with a honeycomb dot on the cover. */
    private static BufferedImage makeGuideBookIcon() {
        BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
        Color cover = new Color(0xB4, 0x78, 0x32);
        Color spine = new Color(0x78, 0x46, 0x19);
        Color pages = new Color(0xF5, 0xF0, 0xDC);
        Color honey = new Color(0xF5, 0xC8, 0x32);
        Color outline = new Color(0x3C, 0x23, 0x0A);
        // Book silhouette: spine on left, cover body, page edge on right.
        fillRect(img, 1, 1, 3, 14, spine);
        fillRect(img, 4, 1, 7, 14, cover);
        fillRect(img, 11, 1, 4, 14, pages);
        // Drawn after the cover, so it overwrites cover column 4 and widens the spine to columns
        // 1–4.
        fillRect(img, 3, 1, 2, 14, spine);
        // Outline.
        for (int i = 1; i < 15; i++) { set(img, i, 1, outline); set(img, i, 14, outline); }
        // The outline comes after the fills and replaces their pixels on rows 1 and 14 and columns
        // 1 and 14; row 0, row 15 and columns 0 and 15 stay transparent.
        for (int i = 1; i < 15; i++) { set(img, 1, i, outline); set(img, 14, i, outline); }
        // Honeycomb-ish dot motif on cover.
        set(img, 7, 5, honey); set(img, 8, 5, honey);
        set(img, 6, 6, honey); set(img, 9, 6, honey);
        set(img, 6, 7, honey); set(img, 9, 7, honey);
        set(img, 7, 8, honey); set(img, 8, 8, honey);
        // Page lines.
        Color line = new Color(0xB4, 0xAA, 0x9B);
        set(img, 12, 4, line); set(img, 13, 4, line);
        set(img, 12, 6, line); set(img, 13, 6, line);
        set(img, 12, 8, line); set(img, 13, 8, line);
        return img;
    }

    /** Square with a thin dark border for the mode icons. */
    private static BufferedImage makeBorderedSquare(Color fill) {
        // setRGB stores the 0xDC-alpha border value as is rather than blending it, so the border
        // stays partly see-through.
        BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
        fillRect(img, 1, 1, 14, 14, fill);
        Color edge = new Color(0, 0, 0, 0xDC);
        for (int i = 0; i < 16; i++) {
            set(img, i, 0, edge); set(img, i, 15, edge);
            set(img, 0, i, edge); set(img, 15, i, edge);
        }
        return img;
    }

    private static BufferedImage copy(BufferedImage src) {
        // Always produces TYPE_INT_ARGB at the source's size, so the copy has full alpha whatever
        // the source type.
        BufferedImage out = new BufferedImage(src.getWidth(), src.getHeight(), BufferedImage.TYPE_INT_ARGB);
        out.getGraphics().drawImage(src, 0, 0, null);
        return out;
    }

    private static void ensureDir(File d) throws IOException {
        // An existing folder is accepted; otherwise mkdirs creates any missing parents, and a
        // false result becomes an IOException.
        if (!d.exists() && !d.mkdirs()) throw new IOException("Cannot create " + d);
    }

    private static void writeAlways(File f, BufferedImage img) throws IOException {
        // Overwrites any existing file at f without checking.
        ImageIO.write(img, "PNG", f);
    }

    private static void set(BufferedImage img, int x, int y, Color c) {
        // Clips to a fixed 16×16 area whatever the image size, so it suits only the 16×16 icons.
        if (x < 0 || y < 0 || x >= 16 || y >= 16) return;
        img.setRGB(x, y, c.getRGB());
    }

    private static void fillRect(BufferedImage img, int x, int y, int w, int h, Color c) {
        int rgb = c.getRGB();
        for (int yy = y; yy < y + h; yy++) {
            for (int xx = x; xx < x + w; xx++) {
                // Per-pixel clipping lets a rectangle run partly off the 16×16 area; a zero or
                // negative width or height draws nothing.
                if (xx < 0 || yy < 0 || xx >= 16 || yy >= 16) continue;
                img.setRGB(xx, yy, rgb);
            }
        }
    }

    /**
     * Holds only main and static helpers, so the class is never instantiated.
     */
    private HTextureGenerator() {}
}
