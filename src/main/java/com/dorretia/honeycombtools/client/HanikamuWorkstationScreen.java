package com.dorretia.honeycombtools.client;

import com.dorretia.honeycombtools.menu.HanikamuWorkstationMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.Slot;

/** The workstation's screen, drawn with fills and text like PagedGuideScreen, so it needs no art. */
public class HanikamuWorkstationScreen extends AbstractContainerScreen<HanikamuWorkstationMenu> {

    private static final int PANEL_COLOR = 0xFFC6C6C6;
    private static final int SLOT_BORDER = 0xFF373737;
    private static final int SLOT_BG     = 0xFF8B8B8B;
    private static final int HONEY_COLOR = 0xFFE8A317;
    private static final int TEXT_COLOR  = 0xFF404040;

    public HanikamuWorkstationScreen(HanikamuWorkstationMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
    }

    @Override
    protected void renderBg(GuiGraphics gfx, float partialTick, int mouseX, int mouseY) {
        final int x0 = this.leftPos;
        final int y0 = this.topPos;
        gfx.fill(x0, y0, x0 + this.imageWidth, y0 + this.imageHeight, PANEL_COLOR);

        // Slot positions are the 16 px item areas; the frame adds a 1 px border around each.
        for (final Slot slot : this.menu.slots) {
            gfx.fill(x0 + slot.x - 1, y0 + slot.y - 1, x0 + slot.x + 17, y0 + slot.y + 17, SLOT_BORDER);
            gfx.fill(x0 + slot.x, y0 + slot.y, x0 + slot.x + 16, y0 + slot.y + 16, SLOT_BG);
        }

        // A honey-coloured rim marks the repair slot.
        final int hx = x0 + HanikamuWorkstationMenu.HONEY_X;
        final int hy = y0 + HanikamuWorkstationMenu.HONEY_Y;
        gfx.fill(hx - 2, hy - 2, hx + 18, hy - 1, HONEY_COLOR);
        gfx.fill(hx - 2, hy + 17, hx + 18, hy + 18, HONEY_COLOR);
        gfx.fill(hx - 2, hy - 1, hx - 1, hy + 17, HONEY_COLOR);
        gfx.fill(hx + 17, hy - 1, hx + 18, hy + 17, HONEY_COLOR);

        // Arrow from the grid (ending at x 84) to the result slot, level with the middle row.
        final int ax = x0 + 90;
        final int ay = y0 + HanikamuWorkstationMenu.RESULT_Y + 5;
        gfx.fill(ax, ay + 2, ax + 16, ay + 5, SLOT_BORDER);
        gfx.fill(ax + 16, ay, ax + 18, ay + 7, SLOT_BORDER);
        gfx.fill(ax + 18, ay + 1, ax + 20, ay + 6, SLOT_BORDER);
        gfx.fill(ax + 20, ay + 2, ax + 22, ay + 5, SLOT_BORDER);

        // The label sits right-aligned in the gap between the grid and the inventory rows.
        final Component label = Component.translatable("container.honeycombtools.hanikamu_workstation.repair_slot");
        gfx.drawString(this.font, label, x0 + this.imageWidth - 7 - this.font.width(label), y0 + 73, TEXT_COLOR, false);
    }
}
