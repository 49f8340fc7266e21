/*
 * Keeps the sharpener's server state: a three-slot inventory, stored energy, the ticks spent on
 * the current battery and the number of failed attempts in a row. tick() turns batteries from the
 * battery slot into energy under a cap. attemptSharpen() spends that energy to raise a level
 * stored on the artifact stack, with odds taken from SharpeningConfig. All four values go out
 * through saveAdditional and come back through load, and the code that changes them marks the
 * entity changed.
 */
package com.briteren;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.items.ItemStackHandler;

/**
 * Holds the sharpener's three slots (artifact, battery, essence), its energy, the battery
 * progress and the fail streak. Batteries turn into energy one at a time; an attempt spends energy
 * and an essence, if any, and raises the artifact's level or the fail streak.
 */
public class SharpenerBlockEntity extends BlockEntity {

    /**
     * The level lives in the artifact stack's own tag under this key, so it leaves the machine
     * with the item; the tests write this same key directly.
     */
    private static final String LEVEL_TAG = "SharpenLevel";
    /**
     * One generator shared by every sharpener; every attempt draws from it.
     */
    private static final Random RANDOM = new Random();

    /**
     * Slot indexes come from SharpenerMenu's SLOT_ constants. onContentsChanged marks the entity
     * dirty only for changes made through the handler.
     */
    private final ItemStackHandler inventory = new ItemStackHandler(3) {
        @Override
        protected void onContentsChanged(int slot) {
            setChanged();
        }
    };

    /**
     * attemptSharpen subtracts only after checking that energy covers the cost, and tick adds only
     * while the sum stays at or under MAX_ENERGY.
     */
    private int energy = 0;
    /**
     * Ticks spent on the battery now in the slot; set back to 0 whenever no battery can be used.
     */
    private int batteryProgress = 0;
    /**
     * Failed attempts since the last success; this count is fed into the chance formula.
     */
    private int failStreak = 0;

    public SharpenerBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.ARTIFACT_SHARPENER.get(), pos, state);
    }

    // ── Уровень заточки ─────────────────────────────────────

    public static int getSharpenLevel(ItemStack stack) {
        // A stack with no tag reads as level 0, and so does a tag without the key, since getInt
        // returns 0 for a missing key.
        return stack.m_41782_() ? stack.m_41783_().getInt(LEVEL_TAG) : 0;
    }

    public ItemStackHandler getInventory() { return inventory; }
    public int getEnergy() { return energy; }
    public int getBatteryProgress() { return batteryProgress; }
    public int getFailStreak() { return failStreak; }

    // ── Батареи → энергия ───────────────────────────────────

    public int getBatteryRequiredTicks() {
        // Any item other than the two battery kinds, including an empty slot, gives 0, which tick
        // treats as having no battery.
        Item battery = inventory.getStackInSlot(SharpenerMenu.SLOT_BATTERY).m_41720_();
        if (battery == ModItems.ANOMALOUS_BATTERY.get()) return SharpeningConfig.BATTERY_PROCESS_TICKS;
        if (battery == ModItems.ANOMALOUS_BATTERY_BLOCK.get()) return SharpeningConfig.BATTERY_BLOCK_PROCESS_TICKS;
        return 0;
    }

    void tick() {
        ItemStack battery = inventory.getStackInSlot(SharpenerMenu.SLOT_BATTERY);
        // The gain is picked before the cap check, so a battery block is weighed by its own larger
        // amount. With the amounts the tests see, 710,000 plus a block's 45,000 would pass
        // 750,000, so the block waits.
        long gain = battery.m_41720_() == ModItems.ANOMALOUS_BATTERY_BLOCK.get()
                ? SharpeningConfig.ENERGY_PER_BATTERY_BLOCK : SharpeningConfig.ENERGY_PER_BATTERY;
        // A battery is used only while its whole energy still fits under MAX_ENERGY.
        if (getBatteryRequiredTicks() == 0 || energy + gain > SharpeningConfig.MAX_ENERGY) {
            // Progress is dropped, not kept, so a battery that had to wait starts counting again
            // from zero once there is room.
            batteryProgress = 0;
            return;
        }
        // Because the counter is pre-incremented, a 40-tick battery is used on its 40th tick, and
        // a stack of two gives its second charge 80 ticks after being placed.
        if (++batteryProgress >= getBatteryRequiredTicks()) {
            batteryProgress = 0;
            // shrink changes the stack itself, not the handler, so onContentsChanged does not
            // fire; the setChanged below covers that.
            battery.shrink(1);
            energy += (int) gain;
        }
        setChanged();
    }

    // ── Заточка ─────────────────────────────────────────────

    public enum SharpenResult {
        NO_ARTIFACT("§cПоложите артефакт в станок."),
        MAX_LEVEL("§eАртефакт уже заточен до максимума."),
        NOT_ENOUGH_ENERGY("§cНедостаточно энергии для заточки."),
        SUCCESS("§aЗаточка удалась!"),
        FAIL("§cЗаточка не удалась.");

        public final String message;

        SharpenResult(String message) {
            this.message = message;
        }
    }

    /**
     * The checks run in the order artifact, maximum level, energy, and each early return leaves
     * energy, essence and streak untouched. Both the cost and the chance are for the next level,
     * level + 1.
     */
    public SharpenResult attemptSharpen() {
        ItemStack artifact = inventory.getStackInSlot(SharpenerMenu.SLOT_ARTIFACT);
        if (!(artifact.m_41720_() instanceof ArtifactItem)) return SharpenResult.NO_ARTIFACT;
        int level = getSharpenLevel(artifact);
        if (level >= SharpeningConfig.MAX_LEVEL) return SharpenResult.MAX_LEVEL;
        long cost = SharpeningConfig.getAttemptCost(level + 1);
        if (energy < cost) return SharpenResult.NOT_ENOUGH_ENERGY;

        // Energy and one essence are spent before the roll, so a failed attempt costs as much as a
        // successful one.
        energy -= (int) cost;
        ItemStack essence = inventory.getStackInSlot(SharpenerMenu.SLOT_ESSENCE);
        boolean essenceUsed = !essence.m_41619_();
        if (essenceUsed) essence.shrink(1);

        double chance = SharpeningConfig.getFinalChanceWithBonuses(
                level + 1, ArtifactItem.getArtifactRarity(artifact), essenceUsed, failStreak);
        SharpenResult result;
        // nextDouble returns a value in [0, 1), so a chance of 1 or more always succeeds and a
        // chance of 0 never does.
        if (RANDOM.nextDouble() < chance) {
            // A success writes the new level on the artifact stack and clears the streak; a
            // failure adds one to the streak.
            artifact.m_41784_().putInt(LEVEL_TAG, level + 1);
            failStreak = 0;
            result = SharpenResult.SUCCESS;
        } else {
            failStreak++;
            result = SharpenResult.FAIL;
        }
        setChanged();
        return result;
    }

    // ── Сохранение ──────────────────────────────────────────

    @Override
    protected void saveAdditional(CompoundTag tag) {
        // These keys must match load below; the tests also change Energy and FailStreak by writing
        // these keys and loading the tag back.
        tag.m_128365_("Inventory", inventory.serializeNBT());
        tag.putInt("Energy", energy);
        tag.putInt("BatteryProgress", batteryProgress);
        tag.putInt("FailStreak", failStreak);
    }

    @Override
    public void load(CompoundTag tag) {
        // Missing keys read as 0 or as an empty tag, so loading an empty CompoundTag resets
        // everything; the tests rely on this.
        inventory.deserializeNBT(tag.m_128469_("Inventory"));
        energy = tag.getInt("Energy");
        batteryProgress = tag.getInt("BatteryProgress");
        failStreak = tag.getInt("FailStreak");
    }
}
