/*
 * Exercises the sharpener entity placed at a fixed position in the shared game: the button request
 * path, battery charging, each branch of attemptSharpen, and save and load. fresh() places the
 * block only once, then wipes its state by loading an empty tag, so each test starts with zero
 * energy, empty slots and no streak. set() changes one saved field by passing the entity's tag
 * through saveWithoutMetadata and load, which keeps the other fields and the slots as they are.
 */
package com.briteren;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.briteren.SharpenerBlockEntity.SharpenResult;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

class SharpenerTest {
    /**
     * Two blocks along x from the teleport point 0.5 65 0.5, close enough for the player to use
     * it.
     */
    private static final BlockPos POS = new BlockPos(2, 65, 0);

    /** The placed sharpener, emptied, with no screen open and the player beside it. */
    private static SharpenerBlockEntity fresh() {
        Play.run("close", "tp 0.5 65 0.5");
        // The block carries over from earlier tests, so it is placed only when it is absent.
        if (!(Play.game().level.m_7702_(POS) instanceof SharpenerBlockEntity))
            assertTrue(Play.run("slot 8", "pick 2 6", "use 2 65 0").contains("Placed"));
        SharpenerBlockEntity be = (SharpenerBlockEntity) Play.game().level.m_7702_(POS);
        // An empty tag reads back as zero energy, progress and streak, and as empty slots.
        be.load(new CompoundTag());
        return be;
    }

    private static void set(SharpenerBlockEntity be, String key, int value) {
        // Saving first keeps every other field, so only the given key changes when the tag is
        // loaded back.
        CompoundTag tag = be.saveWithoutMetadata();
        tag.putInt(key, value);
        be.load(tag);
    }

    private static ItemStack slot(SharpenerBlockEntity be, int i) {
        return be.getInventory().getStackInSlot(i);
    }

    @Test
    void sharpenButtonSendsRequestThatRunsAnAttemptOnTheOpenSharpener() {
        SharpenerBlockEntity be = fresh();
        assertTrue(Play.run("use 2 65 0").contains("[screen] Заточной станок"));
        // Without an artifact the button is inactive: no request, no reply.
        assertFalse(Play.run("tick", "click 150 100").contains("[chat]"));
        // Shift-clicking hotbar slots 0 and 1 moves the artifact and a battery into the machine,
        // and 40 ticks turn that battery into 5000 energy.
        Play.run("slot 0", "pick 1 1", "slot 1", "pick 2 3", "click 133 183 shift", "click 151 183 shift", "tick 40");
        assertTrue(slot(be, 0).m_41720_() instanceof ArtifactItem);
        assertEquals(5000, be.getEnergy());
        set(be, "FailStreak", 100);
        assertTrue(Play.run("tick", "click 150 100").contains("[chat] Заточка удалась!"));
        assertEquals(1, SharpenerBlockEntity.getSharpenLevel(slot(be, 0)));
        // 5000 - 4800 = 200, the cost of reaching level 1.
        assertEquals(4800, be.getEnergy());
        // A request from a player with no sharpener menu open runs nothing.
        Play.run("close");
        // Sent after the screen is closed, so the server finds no SharpenerMenu open and leaves
        // energy and level as they were.
        SharpenerNetwork.CHANNEL.sendToServer(new SharpenRequestPacket());
        assertEquals(4800, be.getEnergy());
        assertEquals(1, SharpenerBlockEntity.getSharpenLevel(slot(be, 0)));
    }

    @Test
    void batteriesTurnIntoEnergyOneAtATimeUpToTheCap() {
        SharpenerBlockEntity be = fresh();
        be.getInventory().setStackInSlot(1, new ItemStack(ModItems.ANOMALOUS_BATTERY.get(), 2));
        // After 39 ticks there is still no energy; the 40th tick uses one of the two batteries.
        Play.run("tick 39");
        assertEquals(0, be.getEnergy());
        Play.run("tick");
        assertEquals(5000, be.getEnergy());
        assertEquals(1, slot(be, 1).m_41613_());
        Play.run("tick 80");
        assertEquals(10000, be.getEnergy());
        assertTrue(slot(be, 1).m_41619_());
        // A battery block takes 300 ticks and adds 45,000, from 10,000 to 55,000.
        be.getInventory().setStackInSlot(1, new ItemStack(ModItems.ANOMALOUS_BATTERY_BLOCK.get()));
        Play.run("tick 299");
        assertEquals(10000, be.getEnergy());
        Play.run("tick");
        assertEquals(55000, be.getEnergy());
        // A battery that exactly fills to 750,000 is used; one that would pass it waits.
        set(be, "Energy", 745_000);
        be.getInventory().setStackInSlot(1, new ItemStack(ModItems.ANOMALOUS_BATTERY.get(), 2));
        Play.run("tick 80");
        assertEquals(750_000, be.getEnergy());
        assertEquals(1, slot(be, 1).m_41613_());
        assertEquals(0, be.getBatteryProgress());
        set(be, "Energy", 710_000);
        be.getInventory().setStackInSlot(1, new ItemStack(ModItems.ANOMALOUS_BATTERY_BLOCK.get()));
        Play.run("tick 300");
        assertEquals(710_000, be.getEnergy());
        assertEquals(1, slot(be, 1).m_41613_());
    }

    @Test
    void attemptSharpenBranches() {
        SharpenerBlockEntity be = fresh();
        set(be, "Energy", 2174); // the attempt for level 15 costs 2175
        // With an empty artifact slot, the artifact check fails before energy is looked at.
        assertEquals(SharpenResult.NO_ARTIFACT, be.attemptSharpen());
        ItemStack art = ArtifactItem.withRarity(ModItems.RAISIN.get(), ArtifactRarity.LEGENDARY);
        art.m_41784_().putInt("SharpenLevel", 14);
        be.getInventory().setStackInSlot(0, art);
        // At level 14 the next attempt costs 2175, one more than the stored 2174, so nothing is
        // spent and the level stays.
        assertEquals(SharpenResult.NOT_ENOUGH_ENERGY, be.attemptSharpen());
        assertEquals(2174, be.getEnergy());
        assertEquals(14, SharpenerBlockEntity.getSharpenLevel(slot(be, 0)));

        // Failure is about 99% likely here; a rare success is undone and tried again.
        set(be, "Energy", 100_000);
        SharpenResult r = SharpenResult.SUCCESS;
        // At most 20 tries; each resets the level to 14 so that a success cannot reach the
        // maximum, and each costs 2175 whatever its outcome.
        for (int i = 0; i < 20 && r == SharpenResult.SUCCESS; i++) {
            slot(be, 0).m_41784_().putInt("SharpenLevel", 14);
            int before = be.getEnergy();
            r = be.attemptSharpen();
            assertEquals(before - 2175, be.getEnergy());
        }
        assertEquals(SharpenResult.FAIL, r);
        assertEquals(14, SharpenerBlockEntity.getSharpenLevel(slot(be, 0)));
        // Any earlier success cleared the streak, so only the last failure counts.
        assertEquals(1, be.getFailStreak());

        // A large fail streak makes success certain; it spends one essence and clears the streak.
        be.getInventory().setStackInSlot(2, new ItemStack(ModItems.SHARPENING_ESSENCE.get(), 2));
        set(be, "FailStreak", 100);
        set(be, "Energy", 2175);
        // Exactly 2175 energy is enough, since only energy below the cost is refused; this attempt
        // leaves 0 energy and uses one of the two essences.
        assertEquals(SharpenResult.SUCCESS, be.attemptSharpen());
        assertEquals(15, SharpenerBlockEntity.getSharpenLevel(slot(be, 0)));
        assertEquals(0, be.getEnergy());
        assertEquals(1, slot(be, 2).m_41613_());
        assertEquals(0, be.getFailStreak());

        set(be, "Energy", 5000);
        // At level 15 the maximum-level check comes before the energy check, so nothing is spent
        // and the essence stays at 1.
        assertEquals(SharpenResult.MAX_LEVEL, be.attemptSharpen());
        assertEquals(5000, be.getEnergy());
        assertEquals(1, slot(be, 2).m_41613_());
    }

    @Test
    void slotsEnergyProgressAndFailStreakSurviveSaveAndLoad() {
        SharpenerBlockEntity be = fresh();
        ItemStack art = ArtifactItem.withRarity(ModItems.RAISIN.get(), ArtifactRarity.LEGENDARY);
        art.m_41784_().putInt("SharpenLevel", 7);
        be.getInventory().setStackInSlot(0, art);
        be.getInventory().setStackInSlot(1, new ItemStack(ModItems.ANOMALOUS_BATTERY.get(), 3));
        be.getInventory().setStackInSlot(2, new ItemStack(ModItems.SHARPENING_ESSENCE.get(), 4));
        set(be, "FailStreak", 6);
        // 47 ticks use one battery at tick 40 and leave 7 ticks of progress on the next, with 2
        // batteries still in the slot.
        Play.run("tick 47");

        // A new entity built outside the level receives everything only through load.
        SharpenerBlockEntity copy = new SharpenerBlockEntity(POS, be.getBlockState());
        copy.load(be.saveWithoutMetadata());
        assertEquals(5000, copy.getEnergy());
        assertEquals(7, copy.getBatteryProgress());
        assertEquals(6, copy.getFailStreak());
        assertEquals(ModItems.RAISIN.get(), slot(copy, 0).m_41720_());
        assertEquals(ArtifactRarity.LEGENDARY, ArtifactItem.getArtifactRarity(slot(copy, 0)));
        assertEquals(7, SharpenerBlockEntity.getSharpenLevel(slot(copy, 0)));
        assertEquals(2, slot(copy, 1).m_41613_());
        assertEquals(ModItems.SHARPENING_ESSENCE.get(), slot(copy, 2).m_41720_());
        assertEquals(4, slot(copy, 2).m_41613_());
    }
}
