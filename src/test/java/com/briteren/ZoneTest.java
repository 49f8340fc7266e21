/*
 * Tests the bio and thermo zones and the detectors by scripting one shared game through Play.run
 * and reading its status text and overlay message. reset puts the player at spawn with no items, a
 * chosen number of suit pieces, full health and no effects or fire. to builds a teleport onto the
 * nearest zone column that locate reports. The game, the player and DetectorOverlay.lastMessage
 * carry over between tests, so each test starts by resetting or teleporting, and the arrow test
 * puts the yaw back when done.
 */
package com.briteren;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import org.junit.jupiter.api.Test;

class ZoneTest {

    /** Out of the zones for a tick (counters and music reset), full health, no effects, fire or items, wearing the first n suit pieces. */
    private static void reset(int suit) {
        var p = Play.game().player;
        // The spawn column lies outside both zones, as the fog test shows, so the reset tick runs
        // unzoned.
        Play.run("close", "slot 0", "tp 0.5 65 0.5 0");
        var inv = p.m_150109_();
        // Only the 36 main slots are emptied here; armour is set next, so no held detector or
        // leftover piece survives a reset.
        for (int i = 0; i < 36; i++) inv.setItem(i, ItemStack.f_41583_);
        var pieces = List.of(ModItems.SCIENTIFIC_HELMET, ModItems.SCIENTIFIC_CHESTPLATE, ModItems.SCIENTIFIC_LEGGINGS, ModItems.SCIENTIFIC_BOOTS);
        var slots = List.of(EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET);
        // Pieces go on in head, chest, legs, feet order, so reset(2) wears the helmet and
        // chestplate and leaves legs and feet bare.
        for (int i = 0; i < 4; i++) inv.setArmor(slots.get(i), i < suit ? new ItemStack(pieces.get(i).get()) : ItemStack.f_41583_);
        // Health, effects and fire are restored after this tick, so nothing the tick itself
        // changed carries into the test.
        Play.run("tick");
        p.setHealth(20);
        p.getActiveEffects().clear();
        p.setRemainingFireTicks(0);
    }

    /** The tp line to the nearest column of the zone, as `locate` reports it from spawn. */
    private static String to(String zone) {
        // Going back to spawn before locate makes the nearest zone, and so the result, the same in
        // every test.
        String out = Play.run("tp 0.5 65 0.5", "locate briteren:" + zone);
        // Captures x and z from text such as "at [x, ~, z]", including negative values.
        Matcher m = Pattern.compile("at \\[(-?\\d+), ~, (-?\\d+)]").matcher(out);
        assertTrue(m.find(), out);
        return "tp " + m.group(1) + " 65 " + m.group(2);
    }

    @Test
    void zonesHurtAnUnsuitedPlayerEveryFortyTicks() {
        reset(0);
        // 39 ticks in the zone leave health at 20; the damage lands on the 40th.
        Play.run(to("bio_zone"), "tick 39");
        assertEquals(20, Play.game().player.getHealth());
        String s = Play.run("tick", "status");
        // Bare in the bio zone: 4 missing pieces times 1.5 gives 6 damage, so 20 becomes 14.
        assertTrue(s.contains("Health: 14.00/20.00") && s.contains("Effects: poison 1 (100)"), s);
        reset(0);
        s = Play.run(to("thermo_zone"), "tick 40", "status");
        // Bare in the thermo zone: 4 times 1.0 gives 4 damage, and 240 fire ticks, 60 per missing
        // piece as in the next test's rows.
        assertTrue(s.contains("Health: 16.00/20.00") && s.contains("wither 1 (80), blindness 1 (60); fire: 240"), s);
    }

    @Test
    void suitPiecesSetTheHazardTier() {
        // Each row is a zone, a count of worn pieces and the expected effects and fire; fewer
        // pieces add effects or raise slowness, and a full suit still leaves slowness in the
        // thermo zone.
        String[][] cases = {
            {"bio_zone", "4", "none; fire: 0"},
            {"bio_zone", "3", "poison 1 (100), weakness 1 (100); fire: 0"},
            {"bio_zone", "2", "poison 1 (100), weakness 1 (100), hunger 1 (100); fire: 0"},
            {"bio_zone", "1", "poison 1 (100), weakness 1 (100), hunger 1 (100), blindness 1 (60); fire: 0"},
            {"thermo_zone", "4", "slowness 1 (60); fire: 0"},
            {"thermo_zone", "3", "slowness 1 (100), mining_fatigue 1 (100); fire: 60"},
            {"thermo_zone", "2", "slowness 2 (100), mining_fatigue 1 (100), weakness 1 (100); fire: 120"},
            {"thermo_zone", "1", "slowness 3 (100), mining_fatigue 1 (100), weakness 1 (100), wither 1 (80); fire: 180"}};
        for (String[] c : cases) {
            int worn = Integer.parseInt(c[1]);
            reset(worn);
            String s = Play.run(to(c[0]), "tick 40", "status");
            assertTrue(s.contains("Effects: " + c[2]), c[0] + " " + worn + ": " + s);
            // 1.5 per missing piece in bio, 1.0 in thermo: with one piece worn, health ends at
            // 15.5 in bio and 17 in thermo.
            double hurt = (4 - worn) * (c[0].equals("bio_zone") ? 1.5 : 1.0);
            assertEquals(20 - hurt, Play.game().player.getHealth(), 1e-4, c[0] + " " + worn);
        }
    }

    @Test
    void zoneFogClosesInAndLiftsOutside() {
        reset(4);
        Play.run("tick 100"); // an earlier thermo tint fades
        String s = Play.run(to("bio_zone"), "tick", "status");
        // The bio fog is tinted and drawn in to 2-25 blocks, tighter than the thermo zone's 4-55.
        assertTrue(s.contains("Fog colour: 0.450 0.480 0.420, fog distances: 2.0-25.0"), s);
        s = Play.run(to("thermo_zone"), "tick", "status");
        assertTrue(s.contains("fog distances: 4.0-55.0"), s);
        s = Play.run("tp 0.5 65 0.5", "tick", "status");
        // Back at spawn the distances return to 172.8-192.0, so the zone fog is lifted.
        assertTrue(s.contains("fog distances: 172.8-192.0"), s);
    }

    @Test
    void zoneMusicStartsOnceAndSwitchesWithTheZone() {
        reset(4);
        String s = Play.run(to("bio_zone"), "tick");
        // (?s) lets .* span lines; the track is one of the numbered bio pieces.
        assertTrue(s.matches("(?s).*\\[sound] play briteren:bio_zone_music_[12]\n.*"), s);
        // Twenty more ticks in the same zone play nothing, so music starts once on entry.
        assertFalse(Play.run("tick 20").contains("[sound]"));
        s = Play.run(to("thermo_zone"), "tick");
        // On a zone change the old track stops before the new one plays, within one tick.
        assertTrue(s.matches("(?s).*\\[sound] stop briteren:bio_zone_music_[12]\n\\[sound] play briteren:thermo_zone_music_[123]\n.*"), s);
        s = Play.run("tp 0.5 65 0.5", "tick");
        assertTrue(s.contains("[sound] stop briteren:thermo_zone_music_"), s);
        assertFalse(Play.run("tick").contains("[sound]"));
    }

    @Test
    void detectorScanSetsTheMessageAboveTheHotbar() {
        reset(4);
        // Clears item entities left by earlier tests so the only item the detectors can find is
        // the one dropped next.
        Play.game().level.getEntities().removeIf(e -> e instanceof ItemEntity);
        // The artifact is dropped at spawn; the player then stands 28 blocks along -z facing yaw 0
        // and holds the Бурят.
        Play.run("/stalcraft give_artifact raisin common", "drop", "tp 0.5 65 -27.5 0", "pick 2 11", "tick 19");
        // After 19 ticks there is no scan yet; the 20th tick brings the first message.
        assertNull(DetectorOverlay.lastMessage);
        Play.run("tick");
        // The arrow is ↑ because at yaw 0 the player faces +z, toward the artifact.
        assertEquals("§e[Бурят] §f↑ 30м", DetectorOverlay.lastMessage);
        // 97.5 blocks off: out of the Бурят's range, in the Эльбрус's, which scans every 10 ticks.
        Play.run("tp 0.5 65 100", "tick 20");
        // Out of range, the Бурят still scans and reports no signal instead of clearing the
        // message.
        assertEquals("§e[Бурят] §7Сигнал отсутствует", DetectorOverlay.lastMessage);
        Play.run("pick 2 12", "tick 10");
        // At z 100 the artifact lies behind the player, hence ↓.
        assertEquals("§c[Эльбрус] §f↓ 97м", DetectorOverlay.lastMessage);
        Play.run("slot 1", "tick");
        assertNull(DetectorOverlay.lastMessage);
        // A second player on the server, holding nothing, keeps its own counters.
        var other = new ServerPlayer(Play.game().level, "Other");
        Play.run("slot 0");
        // Each own tick is followed by a tick of the empty-handed other player; after ten, the
        // Эльбрус has scanned on its own count and the other player's ticks have not cleared the
        // message.
        for (int i = 0; i < 10; i++) {
            Play.run("tick");
            Play.game().forgeBus.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, other));
        }
        assertEquals("§c[Эльбрус] §f↓ 97м", DetectorOverlay.lastMessage);
    }

    @Test
    void arrowFallsInTheEightSectorsAroundTheView() {
        var p = Play.game().player;
        Play.run("tp 0.5 65 0.5");
        String arrows = "↑↗→↘↓↙←↖";
        // 630 is 270 past a full turn and -90 is negative, so both wrap-arounds of yaw are
        // checked.
        for (float yaw : new float[]{0, -90, 630}) {
            p.setYRot(yaw);
            for (int k = 0; k < 8; k++) {
                // ±20 degrees stays inside each sector's ±22.5 half-width, close to both edges.
                for (int off : new int[]{-20, 20}) {
                    double a = Math.toRadians(45 * k + off + yaw); // clockwise from the view
                    // (-sin a, cos a) is Minecraft's look direction for yaw a, so the target sits
                    // 10 blocks out at that heading.
                    Vec3 target = new Vec3(0.5 - 10 * Math.sin(a), 65, 0.5 + 10 * Math.cos(a));
                    assertEquals(arrows.substring(k, k + 1), DetectorItem.getArrow(p, target), yaw + "/" + (45 * k + off));
                }
            }
        }
        // Puts the yaw back so later tests start facing +z.
        p.setYRot(0);
    }
}
