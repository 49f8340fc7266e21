/*
 * Checks that each suit piece, put into hotbar slot 0, is refused by the next armour slot and
 * stays in hand, then is worn in its own slot, ending with all four worn and the slot empty.
 */
package com.briteren;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class SuitTest {

    @Test
    void eachPieceEquipsOnlyIntoItsOwnSlot() {
        String[] slots = {"head", "chest", "legs", "feet"};
        String[] names = {"Шлем", "Нагрудник", "Поножи", "Ботинки"};
        Play.run("close", "slot 0");
        for (int i = 0; i < 4; i++) {
            // (i + 1) % 4 takes the next slot round, so the fourth piece (i = 3) is tried in head.
            String wrong = slots[(i + 1) % 4];
            String out = Play.run("pick 2 " + (13 + i), "equip " + wrong, "inv");
            assertTrue(out.contains("The " + wrong + " slot does not take " + names[i]), out);
            assertTrue(out.contains(">0: " + names[i] + " научного костюма"), out);
            out = Play.run("equip " + slots[i]);
            assertTrue(out.contains("Worn in " + slots[i] + ": " + names[i]), out);
        }
        String inv = Play.run("inv");
        for (int i = 0; i < 4; i++)
            assertTrue(inv.contains("Armour " + slots[i] + ": " + names[i] + " научного костюма"), inv);
        assertTrue(inv.contains(">0: -"), inv);
    }
}
