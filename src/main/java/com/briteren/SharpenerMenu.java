/*
 * Runs the sharpening machine's container on both sides. The three machine slots come first, then
 * the player's 27 main and 9 hotbar slots, so indices 0–2 are the machine and 3–38 the player. A
 * four-value data channel carries energy, fail streak and battery progress from the block entity
 * to the client. On the server the data object reads the block entity live; on the client it
 * returns whatever the sync last stored. The screen reads slot contents and these values through
 * the getters here, while the sharpen attempt itself is delegated to the block entity.
 */
package com.briteren;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.items.SlotItemHandler;

public class SharpenerMenu extends AbstractContainerMenu {
    public static final int SLOT_ARTIFACT = 0;
    public static final int SLOT_BATTERY = 1;
    public static final int SLOT_ESSENCE = 2;

    /**
     * Slots are added in the constructor in this order, so TOP_SLOTS and PLAYER_INV_SLOTS define
     * the index ranges that quick-move relies on; adding or reordering slots means updating both.
     */
    private static final int TOP_SLOTS = 3;
    private static final int PLAYER_INV_SLOTS = 27 + 9;

    private final SharpenerBlockEntity blockEntity;
    private final ContainerLevelAccess access;
    private final ContainerData data;

    public SharpenerMenu(int containerId, Inventory playerInv, FriendlyByteBuf buf) {
        // Rebuilds the menu from a block position read off the opening buffer; resolveBlockEntity
        // throws if the position no longer holds a sharpener.
        this(containerId, playerInv, resolveBlockEntity(playerInv, buf.m_130135_()));
    }

    public SharpenerMenu(int containerId, Inventory playerInv, SharpenerBlockEntity blockEntity) {
        super(ModMenuTypes.SHARPENER_MENU.get(), containerId);
        this.blockEntity = blockEntity;
        // With no level there is no position to check, so a level-less access is used instead of
        // one bound to the block.
        this.access = blockEntity.m_58904_() != null ? ContainerLevelAccess.m_39289_(blockEntity.m_58904_(), blockEntity.m_58899_()) : ContainerLevelAccess.f_39287_;

        // Left Slots (Artifact) @ x=24, y=34
        this.m_38897_(new SlotItemHandler(blockEntity.getInventory(), SLOT_ARTIFACT, 24, 34) {
            @Override
            public boolean m_5857_(ItemStack stack) {
                // This placement filter must stay in step with the matching branch in the
                // quick-move method, which routes shift-clicked items by the same item checks.
                return stack.m_41720_() instanceof ArtifactItem;
            }
        });

        // Middle Slots (Battery) @ x=50, y=34
        this.m_38897_(new SlotItemHandler(blockEntity.getInventory(), SLOT_BATTERY, 50, 34) {
            @Override
            public boolean m_5857_(ItemStack stack) {
                return stack.m_41720_() == ModItems.ANOMALOUS_BATTERY.get() || 
                       stack.m_41720_() == ModItems.ANOMALOUS_BATTERY_BLOCK.get();
            }
        });

        // Right Slots (Essence) @ x=76, y=34
        this.m_38897_(new SlotItemHandler(blockEntity.getInventory(), SLOT_ESSENCE, 76, 34) {
            @Override
            public boolean m_5857_(ItemStack stack) {
                return stack.m_41720_() == ModItems.SHARPENING_ESSENCE.get();
            }
        });

        int startX = 16;

        int startY = 90;

        for (int row = 0; row < 3; ++row) {

            for (int col = 0; col < 9; ++col) {
                // Inventory indices start at 9 so the three rows cover 9–35 and skip the hotbar;
                // for example, row 1, col 2 is inventory slot 20, drawn at (52, 108).
                this.m_38897_(new Slot(playerInv, col + row * 9 + 9, startX + col * 18, startY + row * 18));
            }
        }
        // 90 + 3 * 18 + 4 = 148, leaving a 4-pixel gap between the main grid and the hotbar, which
        // SharpenerScreen mirrors.
        int hotbarY = startY + 3 * 18 + 4;

        for (int col = 0; col < 9; ++col) {
            this.m_38897_(new Slot(playerInv, col, startX + col * 18, hotbarY));
        }

        // Index 0 and 1 carry energy split into 16-bit halves, 2 the fail streak, 3 the battery
        // progress percent; the client-side fields only hold what the sync has written.
        this.data = new ContainerData() {
            private int clientLow = 0;
            private int clientHigh = 0;
            private int clientFailStreak = 0;
            private int clientBatteryProgressPercent = 0;

            @Override
            public int m_6413_(int index) {
                // On the client the block entity's state is not the source of truth, so the last
                // synced values are returned instead of reading it.
                if (blockEntity.m_58904_() != null && blockEntity.m_58904_().f_46443_) {
                    return switch (index) {
                        case 0 -> clientLow;
                        case 1 -> clientHigh;
                        case 2 -> clientFailStreak;
                        case 3 -> clientBatteryProgressPercent;
                        default -> 0;
                    };
                }
                
                int energy = blockEntity.getEnergy();
                int required = blockEntity.getBatteryRequiredTicks();
                // Integer percent of battery progress; for example, progress 30 of 120 required
                // gives 3000 / 120 = 25, and a zero requirement yields 0 instead of dividing by
                // zero.
                int percent = required > 0 ? (blockEntity.getBatteryProgress() * 100 / required) : 0;

                return switch (index) {
                    // Energy is split so each index carries at most 0xFFFF; 70000 (0x11170) sends
                    // low 4464 and high 1, and getEnergy reassembles them.
                    case 0 -> energy & 0xFFFF; // Low 16 bits
                    case 1 -> (energy >>> 16) & 0xFFFF; // High 16 bits
                    case 2 -> blockEntity.getFailStreak();
                    case 3 -> percent;
                    default -> 0;
                };
            }

            @Override
            public void m_8050_(int index, int value) {
                switch (index) {
                    // Masking keeps each half within 16 bits, so a value arriving sign-extended
                    // cannot corrupt the recombined energy.
                    case 0 -> clientLow = value & 0xFFFF;
                    case 1 -> clientHigh = value & 0xFFFF;
                    case 2 -> clientFailStreak = value;
                    case 3 -> clientBatteryProgressPercent = value;
                }
            }

            @Override
            public int m_6499_() { return 4; }
        };
        // Registers the four values with the menu so they are synced each time they change.
        this.m_38884_(this.data);
    }

    private static SharpenerBlockEntity resolveBlockEntity(Inventory inv, BlockPos pos) {
        // Looks up the block entity in the level of the inventory's player, at the position sent
        // when the menu was opened.
        Level level = inv.f_35978_.m_9236_();
        BlockEntity be = level.m_7702_(pos);
        if (be instanceof SharpenerBlockEntity sharpener) {
            return sharpener;
        }
        throw new IllegalStateException("SharpenerBlockEntity не найден по позиции " + pos);
    }

    public int getEnergy() {
        // Rejoins the halves: high 1 and low 4464 give (1 << 16) | 4464 = 70000.
        int low = this.data.m_6413_(0) & 0xFFFF;
        int high = this.data.m_6413_(1) & 0xFFFF;
        return (high << 16) | low;
    }

    public int getMaxEnergy() {
        return (int) SharpeningConfig.MAX_ENERGY;
    }

    public int getFailStreak() {
        return this.data.m_6413_(2);
    }
    
    public int getBatteryProgressPercent() {
        return this.data.m_6413_(3);
    }

    public ItemStack getArtifactStack() {
        return this.f_38839_.get(SLOT_ARTIFACT).m_7993_();
    }

    public ItemStack getEssenceStack() {
        return this.f_38839_.get(SLOT_ESSENCE).m_7993_();
    }

    public SharpenerBlockEntity.SharpenResult attemptSharpenServerSide() {
        return blockEntity.attemptSharpen();
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        ItemStack result = ItemStack.f_41583_;
        // Quick-move: machine slots empty into the player's inventory; player items go to the one
        // machine slot that accepts their type.
        Slot slot = this.f_38839_.get(index);
        if (slot != null && slot.m_6657_()) {
            ItemStack stack = slot.m_7993_();
            result = stack.m_41777_();

            if (index < TOP_SLOTS) {
                // Tries player indices 3 to 38, scanning from the end so the hotbar fills first;
                // if nothing moves, an empty stack is returned and the shift-click stops.
                if (!this.m_38903_(stack, TOP_SLOTS, TOP_SLOTS + PLAYER_INV_SLOTS, true)) {
                    return ItemStack.f_41583_;
                }
            } else {
                if (stack.m_41720_() instanceof ArtifactItem) {
                    if (!this.m_38903_(stack, SLOT_ARTIFACT, SLOT_ARTIFACT + 1, false)) return ItemStack.f_41583_;
                } else if (stack.m_41720_() == ModItems.ANOMALOUS_BATTERY.get() || 
                           stack.m_41720_() == ModItems.ANOMALOUS_BATTERY_BLOCK.get()) {
                    if (!this.m_38903_(stack, SLOT_BATTERY, SLOT_BATTERY + 1, false)) return ItemStack.f_41583_;
                } else if (stack.m_41720_() == ModItems.SHARPENING_ESSENCE.get()) {
                    if (!this.m_38903_(stack, SLOT_ESSENCE, SLOT_ESSENCE + 1, false)) return ItemStack.f_41583_;
                } else {
                    // Items no machine slot accepts are left where they are.
                    return ItemStack.f_41583_;
                }
            }
            
            // The move shrinks the stack in place, so an emptied slot is cleared and a partly
            // moved one is marked changed to get synced.
            if (stack.m_41619_()) {
                slot.m_5852_(ItemStack.f_41583_);
            } else {
                slot.m_6654_();
            }
        }
        // Returns a copy of the stack as it was before the move, or an empty stack when the slot
        // held nothing.
        return result;
    }

    @Override
    public boolean m_6875_(Player player) {
        // The menu stays open only while the block at the stored position is still the sharpener
        // and the player is within range of it.
        return m_38889_(this.access, player, ModBlocks.ARTIFACT_SHARPENER.get());
    }
}
