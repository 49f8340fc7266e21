package com.briteren;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

class BackpackTest {

    /** Empty hands, inventory and Curios slot, no screen, at spawn with full health. */
    private static void reset() {
        var p = Play.game().player;
        Play.run("close", "tp 0.5 65 0.5 0", "slot 8");
        for (int i = 0; i < 36; i++) p.m_150109_().setItem(i, ItemStack.f_41583_);
        Play.run("equip container", "tick"); // the empty hand takes off what is worn
        p.m_150109_().setItem(8, ItemStack.f_41583_);
        p.getActiveEffects().clear();
        p.setHealth(20);
        p.getFoodData().setFoodLevel(20);
    }

    /** Gives the artifacts (hotbar 0..), opens a Берлога held in slot 8 and moves hotbar i into its slot i. */
    private static String pack(String... artifacts) {
        reset();
        for (String a : artifacts) Play.run("/stalcraft give_artifact " + a);
        StringBuilder out = new StringBuilder(Play.run("pick 2 8", "use"));
        for (int i = 0; i < artifacts.length; i++)
            out.append(Play.run("click " + (141 + 18 * i) + " 170", "click " + (168 + 18 * i) + " 78"));
        return out.append(Play.run("close")).toString();
    }

    @Test
    void artifactTooltipShowsRarityAndScaledStats() {
        reset();
        String tip = Play.run("slot 0", "/stalcraft give_artifact raisin legendary", "tooltip");
        // Speed and health take the rarity multiplier 2.488, psi does not.
        for (String line : new String[]{"  Изюм\n", "Легендарный", "+ Скорость: 6.7%", "Здоровье: -1.7 ❤", "+ Пси-излучение: 2.5"})
            assertTrue(tip.contains(line), tip);
        assertFalse(tip.contains("Заточка"), tip);
    }

    @Test
    void backpackOpensOnUseAndKeepsWhatItsMenuReceives() {
        String out = pack("raisin legendary");
        assertTrue(out.contains("[screen] Берлога") && out.contains("Carried: Изюм"), out);
        assertTrue(Play.game().player.m_150109_().getItem(0).m_41619_());
        // Reopened, the slot holds the artifact read back from the stack's tag.
        assertTrue(Play.run("use", "mouse 168 78", "tooltip").contains("Изюм"));
        // A slot takes one item of a stack.
        out = Play.run("close", "slot 1", "pick 1 4 3", "slot 8", "use", "click 159 170", "click 186 78", "close", "tooltip");
        assertTrue(out.contains("Carried: Атом x3\nCarried: Атом x2\n"), out);
        assertTrue(out.contains("Защита от заражения: 78%") && out.contains("+ Скорость: 7.4%"), out);
        // Taken out of the hand, the backpack's menu refuses it into its own slot and closes on the tick.
        out = Play.run("use", "click 285 170", "click 204 78", "tick", "inv", "slot 1", "tooltip");
        assertTrue(out.contains("1: Берлога") && out.contains("+ Скорость: 7.4%"), out);
    }

    @Test
    void wornBackpackAppliesItsTotalsEachTick() {
        pack("raisin legendary", "nervous common", "atom common");
        var p = Play.game().player;
        Play.run("equip container");
        p.setHealth(10);
        p.getFoodData().setFoodLevel(10);
        String s = Play.run("tick 40", "status");
        // Max health 20 - 1.33*2.488 + 1.33 + 1.33, regen 0.17/s, food +1/s, damage +1.33, speed x1.074;
        // psi, bio and thermo stay under the threshold.
        assertTrue(s.contains("Health: 10.34/19.35, food: 12"), s);
        assertTrue(s.contains("Speed: 0.1074, damage: 2.33"), s);
        assertTrue(s.contains("Effects: none"), s);
    }

    @Test
    void rarityRollKeepsItsOddsAndUnknownNamesReadAsCommon() {
        int n = 200_000;
        int[] got = new int[6];
        for (int i = 0; i < n; i++) got[ArtifactRarity.roll().ordinal()]++;
        double[] odds = {0.80, 0.15, 0.04, 0.02 / 3, 0.007 / 3, 0.001};
        for (int r = 0; r < 6; r++)
            assertEquals(odds[r], got[r] / (double) n, 7 * Math.sqrt(odds[r] * (1 - odds[r]) / n), ArtifactRarity.values()[r].name());
        assertEquals(ArtifactRarity.LEGENDARY, ArtifactRarity.fromNBT("LEGENDARY"));
        for (String bad : new String[]{"legendary", "", null}) assertEquals(ArtifactRarity.COMMON, ArtifactRarity.fromNBT(bad));
        reset();
        Play.run("slot 0", "/stalcraft give_artifact raisin legendary");
        Play.game().player.m_21205_().m_41784_().m_128359_("ArtifactRarity", "MYTHIC");
        String tip = Play.run("tooltip");
        assertTrue(tip.contains("Обычный") && tip.contains("Скорость: 2.7%"), tip);
    }

    @Test
    void sharpeningScalesStatsAndUnlocksBonusesAtTenAndFifteen() {
        reset();
        Play.run("slot 0", "/stalcraft give_artifact raisin legendary");
        var tag = Play.game().player.m_21205_().m_41784_();
        tag.putInt("SharpenLevel", 9);
        String tip = Play.run("tooltip");
        for (String line : new String[]{"  Изюм +9\n", "Заточка: +9 (9/15)", "Скорость: 8.7%"}) assertTrue(tip.contains(line), tip);
        assertFalse(tip.contains("(заточка"), tip);
        tag.putInt("SharpenLevel", 10);
        tip = Play.run("tooltip");
        // Psi scales with sharpening only; the +10 bonus with rarity.
        for (String line : new String[]{"Скорость: 9.0%", "Пси-излучение: 3.3", "+ Регенерация: 0.37 хп/сек (заточка +10)"})
            assertTrue(tip.contains(line), tip);
        tag.putInt("SharpenLevel", 14);
        assertFalse(Play.run("tooltip").contains("(заточка +15)"));
        tag.putInt("SharpenLevel", 15);
        tip = Play.run("tooltip");
        for (String line : new String[]{"Скорость: 10.1%", "Регенерация: 0.56 хп/сек (заточка +10)", "+ Сытость: 0.25/сек (заточка +15)"})
            assertTrue(tip.contains(line), tip);
    }

    @Test
    void protectionCutsOnlyPositiveContamination() {
        // Alone: psi 2.5 * (1 - 0.785) = 0.54, over the threshold, half of it as damage.
        pack("raisin legendary");
        assertTrue(Play.run("tooltip").contains("Пси-излучение: 0.5"));
        String s = Play.run("equip container", "tick 40", "status");
        assertTrue(s.contains("Health: 16.42/16.69") && s.contains("blindness 1") && s.contains("nausea 1"), s);
        // Two raisins 1.08 against the atom's unprotected -2: no contamination.
        pack("raisin legendary", "raisin common", "atom common");
        String tip = Play.run("tooltip");
        assertTrue(tip.contains("Пси-излучение: -0.9") && tip.contains("Био-заражение: -2.0"), tip);
        s = Play.run("equip container", "tick 40", "status");
        assertTrue(s.contains("Effects: none"), s);
    }

    @Test
    void modifiersGoWhenTheBackpackIsTakenOffOrEmptied() {
        pack("raisin legendary");
        assertTrue(Play.run("equip container", "tick", "status").contains("/16.69"));
        String base = "/20.00, food: 20\nSpeed: 0.1000, damage: 1.00";
        String s = Play.run("equip container", "tick", "status");
        assertTrue(s.contains(base), s);
        // Emptied through its menu and worn again.
        Play.run("use", "click 168 78", "click 141 170", "close", "equip container");
        s = Play.run("tick", "status");
        assertTrue(s.contains(base), s);
        assertTrue(Play.run("inv").contains("Curios container: Берлога"));
    }
}
