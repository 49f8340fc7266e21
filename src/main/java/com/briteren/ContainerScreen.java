/*
 * Draws the container menu with fills instead of a texture. It paints a grey panel with light top
 * and left edges and dark right and bottom edges, then a bordered square behind every slot. The
 * squares use the same offsets ContainerMenu gives its slots, and the number in the top row comes
 * from the menu's slots field, so one screen fits any slot count.
 */
package com.briteren;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class ContainerScreen extends AbstractContainerScreen<ContainerMenu> {

    private static final int SLOT_SIZE = 18;
    /**
     * These three y offsets must match the slot positions set in ContainerMenu, or the frames
     * drift from the real slots.
     */
    private static final int TOP_SLOTS_Y = 17;
    private static final int PLAYER_INV_Y = 51;
    private static final int HOTBAR_Y = 109;
    private static final int BG_COLOR = 0xFFC6C6C6;
    private static final int BORDER_DARK = 0xFF373737;
    private static final int BORDER_LIGHT = 0xFFFFFFFF;
    private static final int SLOT_BG = 0xFF8B8B8B;

    public ContainerScreen(ContainerMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        this.f_97726_ = 176;
        this.f_97727_ = 133;
        // The second label is drawn at this y, 10 px above the player grid that starts at 51.
        this.f_97731_ = 41;
    }

    @Override
    protected void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        // Half the leftover space on each axis centres the 176 by 133 panel.
        int x = (this.f_96543_ - this.f_97726_) / 2;
        int y = (this.f_96544_ - this.f_97727_) / 2;

        graphics.m_280509_(x, y, x + this.f_97726_, y + this.f_97727_, BG_COLOR);
        graphics.m_280509_(x, y, x + this.f_97726_, y + 1, BORDER_LIGHT);
        graphics.m_280509_(x, y, x + 1, y + this.f_97727_, BORDER_LIGHT);
        // The dark edges are filled after the light ones, so they cover the top-right and
        // bottom-left corner pixels.
        graphics.m_280509_(x + this.f_97726_ - 1, y, x + this.f_97726_, y + this.f_97727_, BORDER_DARK);
        graphics.m_280509_(x, y + this.f_97727_ - 1, x + this.f_97726_, y + this.f_97727_, BORDER_DARK);

        int slots = this.f_97732_.slots;
        // This uses the same centring formula as the menu, shifted by the panel origin.
        int startX = x + 8 + (9 - slots) * 9;
        for (int i = 0; i < slots; i++) {
            drawSlot(graphics, startX + i * SLOT_SIZE, y + TOP_SLOTS_Y);
        }

        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                drawSlot(graphics, x + 8 + col * SLOT_SIZE, y + PLAYER_INV_Y + row * SLOT_SIZE);
            }
        }

        for (int col = 0; col < 9; col++) {
            drawSlot(graphics, x + 8 + col * SLOT_SIZE, y + HOTBAR_Y);
        }
    }

    private void drawSlot(GuiGraphics graphics, int x, int y) {
        // An 18 px dark square with a 16 px fill inside leaves a 1 px border around each slot.
        graphics.m_280509_(x, y, x + SLOT_SIZE, y + SLOT_SIZE, BORDER_DARK);
        graphics.m_280509_(x + 1, y + 1, x + SLOT_SIZE - 1, y + SLOT_SIZE - 1, SLOT_BG);
    }

    @Override
    protected void m_280003_(GuiGraphics graphics, int mouseX, int mouseY) {
        // Label positions are relative to the panel, both at x = 8. The final false turns the text
        // shadow off.
        graphics.m_280614_(this.f_96547_, this.f_96539_, 8, 6, 0x404040, false);
        graphics.m_280614_(this.f_96547_, this.f_169604_, 8, this.f_97731_, 0x404040, false);
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(graphics);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
        this.m_280072_(graphics, mouseX, mouseY);
    }
}
