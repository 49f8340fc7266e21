// Stand-in for Forge's ItemStackHandler: item slots with their tag form (serializeNBT, deserializeNBT).
package net.minecraftforge.items;

import java.util.Arrays;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public class ItemStackHandler implements IItemHandlerModifiable {
    protected ItemStack[] stacks;

    public ItemStackHandler(int size) {
        stacks = new ItemStack[size];
        Arrays.fill(stacks, ItemStack.f_41583_);
    }

    @Override public int getSlots() { return stacks.length; }
    @Override public ItemStack getStackInSlot(int slot) { return stacks[slot]; }
    @Override public int getSlotLimit(int slot) { return 64; }

    @Override public void setStackInSlot(int slot, ItemStack stack) {
        stacks[slot] = stack;
        onContentsChanged(slot);
    }

    protected void onContentsChanged(int slot) {
    }

    /**
     * Items is a compound keyed by slot number in this stub, while Forge writes a list whose
     * entries carry a Slot field, so saved data differs.
     */
    public CompoundTag serializeNBT() {
        CompoundTag items = new CompoundTag();
        for (int i = 0; i < stacks.length; i++)
            if (!stacks[i].m_41619_()) items.m_128365_(String.valueOf(i), stacks[i].save(new CompoundTag()));
        CompoundTag tag = new CompoundTag();
        tag.m_128365_("Items", items);
        tag.putInt("Size", stacks.length);
        return tag;
    }

    public void deserializeNBT(CompoundTag tag) {
        stacks = new ItemStack[tag.m_128441_("Size") ? tag.getInt("Size") : stacks.length];
        Arrays.fill(stacks, ItemStack.f_41583_);
        CompoundTag items = tag.m_128469_("Items");
        for (String key : items.getAllKeys()) {
            int slot = Integer.parseInt(key);
            if (slot < stacks.length) stacks[slot] = ItemStack.of(items.m_128469_(key));
        }
    }
}
