// Stand-in for Minecraft's AbstractContainerScreen: a centred panel over a menu; draws its slots' items, labels and the hovered slot's tooltip, and sends slot clicks to the server's menu.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.TooltipFlag;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    protected int f_97726_ = 176;
    protected int f_97727_ = 166;
    protected int f_97729_ = 6;
    protected int f_97731_ = 166 - 94;
    protected final T f_97732_;
    protected final Component f_169604_;
    private Slot hoveredSlot;

    public AbstractContainerScreen(T menu, Inventory playerInventory, Component title) {
        super(title);
        this.f_97732_ = menu;
        this.f_169604_ = Component.m_237115_("container.inventory");
    }

    public T getMenu() { return f_97732_; }

    private int left() { return (f_96543_ - f_97726_) / 2; }
    private int top() { return (f_96544_ - f_97727_) / 2; }

    protected abstract void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY);

    protected void m_280003_(GuiGraphics graphics, int mouseX, int mouseY) {
        graphics.m_280614_(f_96547_, f_96539_, 8, f_97729_, 0x404040, false);
        graphics.m_280614_(f_96547_, f_169604_, 8, f_97731_, 0x404040, false);
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        m_7286_(graphics, partialTick, mouseX, mouseY);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
        hoveredSlot = slotAt(mouseX, mouseY);
        graphics.translate(left(), top());
        // Every slot's item is drawn, where Minecraft skips slots that are not active.
        for (Slot slot : f_97732_.f_38839_) graphics.renderItem(f_96547_, slot.m_7993_(), slot.x, slot.y);
        if (hoveredSlot != null) graphics.m_280509_(hoveredSlot.x, hoveredSlot.y, hoveredSlot.x + 16, hoveredSlot.y + 16, 0x80FFFFFF);
        m_280003_(graphics, mouseX, mouseY);
        graphics.translate(-left(), -top());
        graphics.renderItem(f_96547_, f_97732_.getCarried(), mouseX - 8, mouseY - 8);
    }

    protected void m_280072_(GuiGraphics graphics, int mouseX, int mouseY) {
        if (f_97732_.getCarried().m_41619_() && hoveredSlot != null && hoveredSlot.m_6657_())
            graphics.m_280666_(f_96547_, hoveredSlot.m_7993_().getTooltipLines(minecraft.f_91074_, TooltipFlag.NORMAL), mouseX, mouseY);
    }

    private Slot slotAt(double mouseX, double mouseY) {
        for (Slot slot : f_97732_.f_38839_) {
            double x = mouseX - left() - slot.x, y = mouseY - top() - slot.y;
            if (x >= -1 && x < 17 && y >= -1 && y < 17) return slot;
        }
        return null;
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, boolean shift) {
        if (super.mouseClicked(mouseX, mouseY, shift)) return true;
        Slot slot = slotAt(mouseX, mouseY);
        AbstractContainerMenu serverMenu = minecraft.f_91074_.containerMenu;
        // The server ignores clicks on a menu that is no longer valid.
        if (slot == null || serverMenu == null || !serverMenu.m_6875_(minecraft.f_91074_)) return false;
        // The click goes straight to the server's menu and its state is copied back, with only a
        // slot and a shift flag, where Minecraft sends a click packet carrying the mouse button
        // and click type.
        serverMenu.clicked(slot.index, shift, minecraft.f_91074_);
        serverMenu.copyTo(f_97732_);
        return true;
    }
}
