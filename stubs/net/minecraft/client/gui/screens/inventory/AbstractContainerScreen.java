// Stand-in for Minecraft 1.21.1's AbstractContainerScreen: centres the panel, draws its background, title and slot items.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;

/**
 * Unlike Minecraft's AbstractContainerScreen, this stub draws only the title at a fixed (8, 6)
 * offset and each slot's item: there is no player-inventory label, slot highlight, carried item or
 * tooltip.
 */
public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    protected final T menu;
    protected int imageWidth = 176;
    protected int imageHeight = 166;
    protected int leftPos;
    protected int topPos;

    public AbstractContainerScreen(T menu, Inventory playerInventory, Component title) {
        super(title);
        this.menu = menu;
    }

    @Override
    protected void init() {
        leftPos = (width - imageWidth) / 2;
        topPos = (height - imageHeight) / 2;
    }

    @Override
    public void renderBackground(GuiGraphics gfx, int mouseX, int mouseY, float partialTick) {
        super.renderBackground(gfx, mouseX, mouseY, partialTick);
        renderBg(gfx, partialTick, mouseX, mouseY);
    }

    @Override
    public void render(GuiGraphics gfx, int mouseX, int mouseY, float partialTick) {
        super.render(gfx, mouseX, mouseY, partialTick);
        gfx.drawString(font, title, leftPos + 8, topPos + 6, 0xFF404040, false);
        for (Slot slot : menu.slots) {
            gfx.renderItem(slot.getItem(), leftPos + slot.x, topPos + slot.y);
            gfx.renderItemDecorations(font, slot.getItem(), leftPos + slot.x, topPos + slot.y);
        }
    }

    protected abstract void renderBg(GuiGraphics gfx, float partialTick, int mouseX, int mouseY);
}
