// Stand-in for Minecraft's Inventory: 36 main slots (0-8 the hotbar), armour and offhand.
package net.minecraft.world.entity.player;

import java.util.Arrays;
import net.minecraft.world.Container;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    public final Player f_35978_;
    public final ItemStack[] items = new ItemStack[36];
    public final ItemStack[] armor = new ItemStack[4];
    public ItemStack offhand = ItemStack.f_41583_;
    public int selected;

    public Inventory(Player player) {
        this.f_35978_ = player;
        Arrays.fill(items, ItemStack.f_41583_);
        Arrays.fill(armor, ItemStack.f_41583_);
    }

    /**
     * Counts only the 36 main slots, so getItem and setItem reach no armour or offhand slot,
     * unlike Minecraft, where the container size also takes in armour and offhand for 41 in all.
     */
    @Override public int getContainerSize() { return items.length; }
    @Override public ItemStack getItem(int index) { return items[index]; }
    @Override public void setItem(int index, ItemStack stack) { items[index] = stack; }

    public ItemStack getSelected() { return items[selected]; }

    public ItemStack getArmor(EquipmentSlot slot) { return armor[slot.ordinal() - EquipmentSlot.FEET.ordinal()]; }
    public void setArmor(EquipmentSlot slot, ItemStack stack) { armor[slot.ordinal() - EquipmentSlot.FEET.ordinal()] = stack; }

    // Merges into matching stacks first, then empty slots; true once the whole stack is in.
    public boolean m_36054_(ItemStack stack) {
        for (int i = 0; i < items.length && !stack.m_41619_(); i++) {
            if (!items[i].m_41619_() && ItemStack.isSameItemSameTags(items[i], stack)) {
                int moved = Math.min(stack.m_41613_(), items[i].getMaxStackSize() - items[i].m_41613_());
                items[i].grow(moved);
                stack.shrink(moved);
            }
        }
        for (int i = 0; i < items.length && !stack.m_41619_(); i++) {
            if (items[i].m_41619_()) {
                items[i] = stack.split(stack.m_41613_());
            }
        }
        return stack.m_41619_();
    }
}
