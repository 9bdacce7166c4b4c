/*
 * Shows a fixed-size parchment panel centered on screen, one page at a time, with Prev, Next and
 * Close buttons and an "n / total" counter. Pages are immutable Page values built through three
 * factories. A page carrying RecipeData is drawn as a crafting grid with an arrow and a result
 * slot. Every other page is drawn as an optional item row, a subtitle and wrapped body text.
 * currentPage is the only mutable state: the buttons change it and render reads it each frame. The
 * screen does not pause the game.
 */
package com.dorretia.honeycombtools.client;

import java.util.Arrays;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

/**
 * Book-style guide screen with paginated content.
 * Supports text pages, item pages, and recipe pages.
 */
@OnlyIn(Dist.CLIENT)
public class PagedGuideScreen extends Screen {

    /**
     * ARGB colours; the leading FF alpha keeps the panel and slots fully opaque over the dark
     * backdrop.
     */
    private static final int BG_COLOR      = 0xFFF0E0C0;
    private static final int EDGE_COLOR    = 0xFF7A5C30;
    private static final int TEXT_COLOR    = 0xFF3B2000;
    private static final int SLOT_BG      = 0xFF8B7355;
    private static final int SLOT_BORDER  = 0xFF4A3520;

    /**
     * Panel size in GUI pixels; every layout offset in init, render and the page renderers is
     * measured from this centered panel.
     */
    private static final int PAGE_W = 210;
    private static final int PAGE_H = 220;

    private final String title;
    private final List<Page> pages;

    /** Defines the layout of a 3x3 crafting recipe. */
    public static final class RecipeData {
        private final ItemStack[] inputs; // 9 crafting grid slots (EMPTY = blank)
        private final ItemStack result;

        public RecipeData(final ItemStack result, final ItemStack... inputs) {
            // copyOf pads with null when fewer than 9 inputs are given and truncates anything past
            // 9, so (a, b, c, d) fills the top row plus the first slot of the middle row.
            this.inputs = Arrays.copyOf(inputs, 9);
            // Replaces the null padding left by copyOf with EMPTY, so renderers can call isEmpty
            // on every slot.
            for (int i = inputs.length; i < 9; i++) this.inputs[i] = ItemStack.EMPTY;
            this.result = result;
        }

        /**
         * Row-major index, e.g. row 1, col 2 maps to slot 5; only the array's own bounds are
         * checked, so rows and columns are expected in 0..2.
         */
        public ItemStack input(final int row, final int col) { return inputs[row * 3 + col]; }
        public ItemStack result() { return result; }
    }

    /** A single page in the guide book. */
    public static final class Page {
        private final ItemStack[] items;
        private final String subtitle;
        private final String body;
        @Nullable private final RecipeData recipe;

        /**
         * Private so pages are only built through the factories below; the items array is stored
         * as given.
         */
        private Page(final ItemStack[] items, final String subtitle, final String body,
                     @Nullable final RecipeData recipe) {
            this.items = items;
            this.subtitle = subtitle;
            this.body = body;
            this.recipe = recipe;
        }

        public ItemStack[] items() { return items; }
        public String subtitle() { return subtitle; }
        public String body() { return body; }
        @Nullable public RecipeData recipe() { return recipe; }

        /** Text-only page. */
        public static Page text(final String subtitle, final String body) {
            // An empty item array makes renderTextPage skip the item row and its divider.
            return new Page(new ItemStack[0], subtitle, body, null);
        }

        /** Page with item stacks displayed at the top and text below. */
        public static Page withItems(final String subtitle, final String body, final ItemStack... items) {
            return new Page(items, subtitle, body, null);
        }

        /** Recipe page showing a 3x3 crafting grid with arrow and result. */
        public static Page recipe(final String subtitle, final String note, final RecipeData recipe) {
            // A non-null recipe is what routes the page to renderRecipePage; the note is stored as
            // the body and drawn under the grid.
            return new Page(new ItemStack[0], subtitle, note, recipe);
        }
    }

    /**
     * Zero-based index into pages; only the Prev and Next buttons change it, and both clamp it.
     */
    private int currentPage = 0;

    /** Each string becomes a text-only page. */
    public PagedGuideScreen(final String title, final String... pageTexts) {
        // The title is a plain string that render draws itself, so the component passed to Screen
        // is empty.
        super(Component.empty());
        this.title = title;
        final Page[] p = new Page[pageTexts.length];
        for (int i = 0; i < pageTexts.length; i++) {
            // An empty subtitle means renderTextPage draws neither a subtitle line nor its
            // divider.
            p[i] = Page.text("", pageTexts[i]);
        }
        // List.of makes the page list immutable; every slot of p was filled above, so no null
        // reaches it.
        this.pages = List.of(p);
    }

    /** Structured constructor — pages with optional item stacks. */
    public PagedGuideScreen(final String title, final List<Page> pages) {
        super(Component.empty());
        this.title = title;
        // copyOf takes an immutable snapshot, so later changes to the caller's list do not affect
        // the screen; it rejects null pages.
        this.pages = List.copyOf(pages);
    }

    @Override
    protected void init() {
        final int cx = this.width / 2;
        final int cy = this.height / 2;
        // The button row sits 26 px above the panel's bottom edge; e.g. a 240-high screen gives cy
        // = 120 and bY = 120 + 110 - 26 = 204.
        final int bY = cy + PAGE_H / 2 - 26;

        // Previous button (text, clamps at first page)
        this.addRenderableWidget(Button.builder(Component.literal("< Prev"), b -> {
            // Lower clamp keeps currentPage at zero or above.
            if (this.currentPage > 0) this.currentPage--;
        }).bounds(cx - PAGE_W / 2 + 4, bY, 58, 20).build());

        // Next button (text, clamps at last page)
        this.addRenderableWidget(Button.builder(Component.literal("Next >"), b -> {
            // Upper clamp; with an empty page list size() - 1 is -1, so the index stays at zero.
            if (this.currentPage < this.pages.size() - 1) this.currentPage++;
        }).bounds(cx + PAGE_W / 2 - 62, bY, 58, 20).build());

        // Close
        this.addRenderableWidget(Button.builder(Component.literal("Close"), b -> this.onClose())
                .bounds(cx - 29, bY, 58, 20).build());
    }

    /**
     * Left empty so neither the blur pass nor the menu backdrop runs; render paints its own opaque
     * backdrop first.
     */
    @Override
    public void renderBackground(final GuiGraphics gfx, final int mouseX, final int mouseY, final float partialTick) {
        // Skip the vanilla background — our render override fills it.
    }

    @Override
    public void render(final GuiGraphics gfx, final int mouseX, final int mouseY, final float partialTick) {
        // Painted first so that the panel and everything after it draw over this backdrop.
        gfx.fill(0, 0, this.width, this.height, 0xFF1A1210);

        final int cx = this.width / 2;
        final int cy = this.height / 2;
        // Top-left corner of the centered panel; e.g. a 400x240 screen gives x0 = 200 - 105 = 95
        // and y0 = 120 - 110 = 10.
        final int x0 = cx - PAGE_W / 2;
        final int y0 = cy - PAGE_H / 2;

        // Page background
        gfx.fill(x0, y0, x0 + PAGE_W, y0 + PAGE_H, BG_COLOR);
        // Borders
        gfx.fill(x0, y0, x0 + PAGE_W, y0 + 2, EDGE_COLOR);
        // The bottom, left and right 2-px edges lie inside the panel bounds, like the top edge
        // above, and they overlap at the corners.
        gfx.fill(x0, y0 + PAGE_H - 2, x0 + PAGE_W, y0 + PAGE_H, EDGE_COLOR);
        gfx.fill(x0, y0, x0 + 2, y0 + PAGE_H, EDGE_COLOR);
        gfx.fill(x0 + PAGE_W - 2, y0, x0 + PAGE_W, y0 + PAGE_H, EDGE_COLOR);

        // Title
        gfx.drawCenteredString(this.font, this.title, cx, y0 + 6, EDGE_COLOR);
        // A 1-px divider under the title, inset 4 px from each side.
        gfx.fill(x0 + 4, y0 + 16, x0 + PAGE_W - 4, y0 + 17, EDGE_COLOR);

        // Page content
        if (!this.pages.isEmpty()) {
            // The button clamps keep currentPage in range, and the isEmpty check covers a list
            // with no pages.
            final Page page = this.pages.get(this.currentPage);

            // Only the recipe field decides the layout; renderRecipePage never draws a page's
            // items.
            if (page.recipe() != null) {
                renderRecipePage(gfx, page, cx, x0, y0);
            } else {
                renderTextPage(gfx, page, cx, x0, y0);
            }
        }

        // Page indicator
        final String counter = (this.currentPage + 1) + " / " + this.pages.size();
        // The counter sits 36 px above the panel bottom, just over the button row, which starts 26
        // px above it.
        gfx.drawCenteredString(this.font, counter, cx, y0 + PAGE_H - 36, TEXT_COLOR);

        // Render buttons on top of everything
        super.render(gfx, mouseX, mouseY, partialTick);
    }

    /** Renders a text page with optional item stacks above the subtitle. */
    private void renderTextPage(final GuiGraphics gfx, final Page page, final int cx,
                                 final int x0, final int y0) {
        // Text starts 8 px inside the panel and 22 px below its top, under the title divider at y0
        // + 16; maxW leaves an 8-px margin on both sides.
        final int textX = x0 + 8;
        int textY = y0 + 22;
        final int maxW = PAGE_W - 16;

        // Item stacks at top of page
        if (page.items().length > 0) {
            // Centers the row of 18-px cells; e.g. three items start at cx - 27 and end at cx +
            // 27.
            int ix = cx - (page.items().length * 18) / 2;
            for (final ItemStack stack : page.items()) {
                // EMPTY stacks still take up a cell, so blanks keep their position in the row.
                if (!stack.isEmpty()) {
                    gfx.renderItem(stack, ix, textY);
                    gfx.renderItemDecorations(this.font, stack, ix, textY);
                }
                ix += 18;
            }
            // Moving down 22 px clears the 16-px icons plus a gap; the divider is then drawn 2 px
            // above the new textY.
            textY += 22;
            gfx.fill(x0 + 4, textY - 2, x0 + PAGE_W - 4, textY - 1, EDGE_COLOR);
        }

        // Subtitle
        if (!page.subtitle().isEmpty()) {
            // The subtitle is drawn in the edge colour without shadow, followed by a faint
            // translucent rule and 2 px of extra spacing.
            gfx.drawString(this.font, page.subtitle(), textX, textY, EDGE_COLOR, false);
            textY += 12;
            gfx.fill(x0 + 4, textY - 2, x0 + PAGE_W - 4, textY - 1, 0x44000000);
            textY += 2;
        }

        // Body text wrapped
        final int bottomLimit = y0 + PAGE_H - 38;
        // font.split wraps the body to maxW pixels, and each line advances 10 px; drawing stops
        // once textY passes y0 + PAGE_H - 38, so overflow is dropped, as there is no scrolling.
        for (final FormattedCharSequence line :
                this.font.split(Component.literal(page.body()), maxW)) {
            if (textY > bottomLimit) break;
            gfx.drawString(this.font, line, textX, textY, TEXT_COLOR, false);
            textY += 10;
        }
    }

    /** Renders a 3x3 crafting recipe page. */
    private void renderRecipePage(final GuiGraphics gfx, final Page page, final int cx,
                                   final int x0, final int y0) {
        // Recipe title
        if (!page.subtitle().isEmpty()) {
            // Centered subtitle at y0 + 22 with a faint rule at y0 + 32, both above the grid,
            // which starts at y0 + 40.
            gfx.drawCenteredString(this.font, page.subtitle(), cx, y0 + 22, EDGE_COLOR);
            gfx.fill(x0 + 4, y0 + 32, x0 + PAGE_W - 4, y0 + 33, 0x44000000);
        }

        final RecipeData r = page.recipe();
        final int slotSize = 18;
        // The -46 offset centers the whole recipe: the grid frame spans cx - 48 to cx + 10, the
        // arrow starts at cx + 12, and the result frame ends at cx + 48.
        final int gridX = cx - 46;
        final int gridY = y0 + 40;

        // Arrow and result positions
        final int arrowX = gridX + 3 * slotSize + 4;
        // arrowCY is the middle row's vertical center, gridY + 27; the arrow is drawn from 3 px
        // above it and is 7 px tall.
        final int arrowCY = gridY + slotSize + slotSize / 2;
        final int resultX = arrowX + 16;
        // The result slot lines up with the middle grid row.
        final int resultY = gridY + slotSize;

        // Background behind the crafting grid
        gfx.fill(gridX - 2, gridY - 2, gridX + 3 * slotSize + 2, gridY + 3 * slotSize + 2, SLOT_BORDER);
        // A dark 2-px frame then a lighter fill; once the slots cover the 54x54 interior, only a
        // 1-px light ring stays visible.
        gfx.fill(gridX - 1, gridY - 1, gridX + 3 * slotSize + 1, gridY + 3 * slotSize + 1, 0xFFC8A878);

        // 3x3 crafting slots
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 3; col++) {
                final int sx = gridX + col * slotSize;
                final int sy = gridY + row * slotSize;
                drawSlot(gfx, sx, sy);
                // The stack is drawn 1 px inside the 18-px slot so the 16-px icon stays within the
                // slot border.
                final ItemStack stack = r.input(row, col);
                if (!stack.isEmpty()) {
                    gfx.renderItem(stack, sx + 1, sy + 1);
                    gfx.renderItemDecorations(this.font, stack, sx + 1, sy + 1);
                }
            }
        }

        // Arrow pointing from the grid to the result
        drawArrow(gfx, arrowX, arrowCY - 3);

        // Result slot with highlighted border
        gfx.fill(resultX - 2, resultY - 2, resultX + 20, resultY + 20, EDGE_COLOR);
        // The same two-layer frame as the grid: a 22-px outer square and a 20-px inner one, with
        // drawSlot then covering the middle 18 px.
        gfx.fill(resultX - 1, resultY - 1, resultX + 19, resultY + 19, 0xFFB89858);
        drawSlot(gfx, resultX, resultY);
        if (!r.result().isEmpty()) {
            gfx.renderItem(r.result(), resultX + 1, resultY + 1);
            gfx.renderItemDecorations(this.font, r.result(), resultX + 1, resultY + 1);
        }

        // Note below grid
        if (!page.body().isEmpty()) {
            // The note starts 8 px below the grid: gridY + 54, plus 2 px of frame, plus a 6-px
            // gap.
            int noteY = gridY + 3 * slotSize + 2 + 6;
            final int maxW = PAGE_W - 16;
            final int bottomLimit = y0 + PAGE_H - 38;
            for (final FormattedCharSequence line :
                    this.font.split(Component.literal(page.body()), maxW)) {
                // The same cutoff as on text pages applies; note lines past it are dropped, and
                // each line is centered on the panel.
                if (noteY > bottomLimit) break;
                gfx.drawCenteredString(this.font, line, cx, noteY, TEXT_COLOR);
                noteY += 10;
            }
        }
    }

    private void drawSlot(final GuiGraphics gfx, final int sx, final int sy) {
        // An 18-px slot: a 1-px dark border around a 16-px fill that matches the item icon size.
        gfx.fill(sx, sy, sx + 18, sy + 18, SLOT_BORDER);
        gfx.fill(sx + 1, sy + 1, sx + 17, sy + 17, SLOT_BG);
    }

    /**
     * Builds the arrow from filled rectangles inside a 12x7 box whose top-left is (ax, ay): a
     * 3-px-thick shaft through the middle rows and a full-height head in columns 7 to 11.
     */
    private void drawArrow(final GuiGraphics gfx, final int ax, final int ay) {
        final int c = EDGE_COLOR;
        // Horizontal line
        gfx.fill(ax, ay + 2, ax + 9, ay + 5, c);
        // Up arrowhead
        gfx.fill(ax + 7, ay, ax + 9, ay + 2, c);
        // Down arrowhead
        gfx.fill(ax + 7, ay + 5, ax + 9, ay + 7, c);
        // Tip
        gfx.fill(ax + 9, ay + 1, ax + 12, ay + 6, c);
        // Tip caps
        gfx.fill(ax + 10, ay, ax + 12, ay + 1, c);
        gfx.fill(ax + 10, ay + 6, ax + 12, ay + 7, c);
    }

    @Override
    public boolean isPauseScreen() {
        // Returning false keeps the game running in single player while the guide is open.
        return false;
    }
}
