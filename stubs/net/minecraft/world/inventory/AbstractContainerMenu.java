// Stand-in for Minecraft's AbstractContainerMenu: slots, data, clicks (pick up, place, quick move) and the sync to the client's menu.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

public abstract class AbstractContainerMenu {
    public final List<Slot> f_38839_ = new ArrayList<>();
    private final List<ContainerData> data = new ArrayList<>();
    private final MenuType<?> menuType;
    private ItemStack carried = ItemStack.f_41583_;

    /**
     * Drops containerId, unlike Minecraft, which keeps it so client and server can match their
     * menus.
     */
    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
    }

    public MenuType<?> getType() { return menuType; }

    protected Slot m_38897_(Slot slot) {
        slot.index = f_38839_.size();
        f_38839_.add(slot);
        return slot;
    }

    protected void m_38884_(ContainerData data) { this.data.add(data); }

    public Slot m_38853_(int index) { return f_38839_.get(index); }

    public ItemStack getCarried() { return carried; }

    public abstract ItemStack m_7648_(Player player, int index);

    public abstract boolean m_6875_(Player player);

    protected static boolean m_38889_(ContainerLevelAccess access, Player player, Block block) {
        return access.evaluate((level, pos) -> level.getBlockState(pos).is(block)
                && player.m_20182_().distanceTo(new net.minecraft.world.phys.Vec3(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5)) <= 8.0, true);
    }

    // Merges into matching stacks, then fills empty slots that take the stack; true when anything moved.
    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        for (int pass = 0; pass < 2 && !stack.m_41619_(); pass++) {
            for (int n = 0; n < end - start && !stack.m_41619_(); n++) {
                Slot slot = f_38839_.get(reverse ? end - 1 - n : start + n);
                ItemStack in = slot.m_7993_();
                int room = slot.getMaxStackSize(stack) - in.m_41613_();
                if (pass == 0 && !in.m_41619_() && ItemStack.isSameItemSameTags(in, stack) && room > 0) {
                    int count = Math.min(room, stack.m_41613_());
                    in.grow(count);
                    stack.shrink(count);
                    slot.m_6654_();
                    moved = true;
                } else if (pass == 1 && in.m_41619_() && slot.m_5857_(stack)) {
                    slot.m_5852_(stack.split(slot.getMaxStackSize(stack)));
                    moved = true;
                }
            }
        }
        return moved;
    }

    /**
     * Takes only a slot and a quick-move flag, with no right-click half, throw, hotbar swap or
     * mayPickup check as Minecraft's clicked has.
     */
    public void clicked(int index, boolean quickMove, Player player) {
        if (quickMove) {
            m_7648_(player, index);
            return;
        }
        Slot slot = f_38839_.get(index);
        ItemStack in = slot.m_7993_();
        if (carried.m_41619_()) {
            carried = in;
            slot.m_5852_(ItemStack.f_41583_);
        } else if (in.m_41619_()) {
            if (slot.m_5857_(carried)) slot.m_5852_(carried.split(slot.getMaxStackSize(carried)));
        } else if (ItemStack.isSameItemSameTags(in, carried)) {
            int count = Math.min(carried.m_41613_(), slot.getMaxStackSize(in) - in.m_41613_());
            if (count > 0) {
                in.grow(count);
                carried.shrink(count);
                slot.m_6654_();
            }
        } else if (slot.m_5857_(carried) && carried.m_41613_() <= slot.getMaxStackSize(carried)) {
            slot.m_5852_(carried);
            carried = in;
        }
        if (carried.m_41619_()) carried = ItemStack.f_41583_;
    }

    // Closing hands the carried stack back to the player, or drops it.
    public void removed(Player player) {
        if (!carried.m_41619_() && !player.m_150109_().m_36054_(carried)) player.m_36176_(carried, false);
        carried = ItemStack.f_41583_;
    }

    // Copies this server menu's slot stacks, carried stack and data values to the client's menu.
    public void copyTo(AbstractContainerMenu client) {
        // Minecraft has no such copy; its server menu sends changed slots and data to the client
        // in packets.
        for (int i = 0; i < f_38839_.size(); i++) {
            ItemStack server = f_38839_.get(i).m_7993_();
            Slot target = client.f_38839_.get(i);
            if (!ItemStack.isSameItemSameTags(server, target.m_7993_()) || server.m_41613_() != target.m_7993_().m_41613_())
                target.m_5852_(server.m_41777_());
        }
        client.carried = carried;
        for (int d = 0; d < data.size(); d++)
            for (int j = 0; j < data.get(d).m_6499_(); j++) client.data.get(d).m_8050_(j, data.get(d).m_6413_(j));
    }
}
