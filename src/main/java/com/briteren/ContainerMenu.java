/*
 * A menu whose storage lives on an item the player holds. The contents are read from the stack's
 * "Inventory" tag when the menu is built and written back after every slot change, so the item
 * itself carries what was stored. Slots are added as a centred row of container slots, then 27
 * main-inventory slots, then 9 hotbar slots. ContainerScreen draws its frames at these same
 * coordinates, so both must change together.
 */
package com.briteren;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.SlotItemHandler;

public class ContainerMenu extends AbstractContainerMenu {
    public final ItemStackHandler artifactHandler;
    public final double multiplier;
    public final int slots;

    /**
     * All writes go to this exact stack object, and m_6875_ compares against it by identity.
     */
    private final ItemStack containerStack;

    public ContainerMenu(MenuType<?> menuType, int windowId, Inventory playerInv, int slots, double multiplier) {
        super(menuType, windowId);
        this.multiplier = multiplier;
        this.slots = slots;

        // Ищем предмет в руках — сначала основной, потом вторая рука
        Player player = playerInv.f_35978_;
        ItemStack mainHand = player.m_21205_();
        ItemStack offHand = player.m_21206_();

        if (mainHand.m_41720_() instanceof ModContainerItem) {
            this.containerStack = mainHand;
        } else if (offHand.m_41720_() instanceof ModContainerItem) {
            this.containerStack = offHand;
        } else {
            // If neither hand holds a container item, the main-hand stack is used whatever it is.
            this.containerStack = mainHand; // fallback
        }

        this.artifactHandler = new ItemStackHandler(slots) {
            @Override
            protected void onContentsChanged(int slot) {
                super.onContentsChanged(slot);
                // Saving on every change keeps the item's tag current without any separate save
                // step on close.
                saveToStack();
            }

            @Override
            public int getSlotLimit(int slot) {
                // Each container slot holds at most one item.
                return 1;
            }
        };

        // Загружаем содержимое при открытии
        if (containerStack.m_41782_() && containerStack.m_41783_().m_128441_("Inventory")) {
            artifactHandler.deserializeNBT(containerStack.m_41783_().m_128469_("Inventory"));
        }

        // Слоты контейнера — по центру
        int startX = 8 + (9 - slots) * 9;
        int topSlotsY = 17;
        for (int i = 0; i < slots; i++) {
            this.m_38897_(new SlotItemHandler(artifactHandler, i, startX + i * 18, topSlotsY));
        }

        // Инвентарь игрока
        int invStartY = 51;
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // Player inventory indices 9 to 35 are the main grid, and 0 to 8 are the hotbar
                // below. Menu indices follow the order slots are added: container slots first,
                // then these.
                this.m_38897_(new Slot(playerInv, col + row * 9 + 9, 8 + col * 18, invStartY + row * 18));
            }
        }

        // Хотбар
        int hotbarY = 109;
        for (int col = 0; col < 9; col++) {
            this.m_38897_(new Slot(playerInv, col, 8 + col * 18, hotbarY));
        }
    }

    private void saveToStack() {
        if (this.containerStack != null) {
            this.containerStack.m_41784_().m_128365_("Inventory", artifactHandler.serializeNBT());
        }
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        // Returns the empty stack for any index, so this transfer moves nothing.
        return ItemStack.f_41583_;
    }

    @Override
    public boolean m_6875_(Player player) {
        // The menu stays valid only while this very stack is still held: moved, thrown or put
        // away, it would take no more writes.
        return !containerStack.m_41619_()
                && (player.m_21205_() == containerStack || player.m_21206_() == containerStack);
    }
}
