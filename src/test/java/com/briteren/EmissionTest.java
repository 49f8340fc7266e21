/*
 * Drives the emission cycle through console lines on the shared game and checks its chat messages,
 * sounds, timing, damage, sky state and artifact spawns. The game instance persists across tests,
 * so calm() stops any running cycle and strips the player first. Tick counts are chosen around the
 * cycle's phases: 2541 ticks after start is still the warning, the next tick starts the emission,
 * and 40774 ticks runs through the whole spawn window. Spawn counts are taken relative to the
 * items already in the level.
 */
package com.briteren;

import static org.junit.jupiter.api.Assertions.*;

import com.briteren.biome.ModBiomes;
import java.util.Arrays;
import java.util.List;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class EmissionTest {

    /**
     * The single player of the shared game; every test acts on it.
     */
    private static ServerPlayer player() { return Play.game().player; }

    private static List<ItemEntity> items() {
        // Lists every item entity in the level. Tests take a count before and slice or index from
        // it afterwards, which assumes new entities are listed after existing ones.
        return Play.game().level.getEntities().stream().filter(ItemEntity.class::isInstance).map(ItemEntity.class::cast).toList();
    }

    /** No cycle; the player bare, full health, under open sky. */
    private static void calm() {
        // Stops any cycle left by an earlier test, so each test starts with no warning and no
        // emission.
        EmissionHandler.forceStop(Play.game().server);
        var inv = player().m_150109_();
        Arrays.fill(inv.items, ItemStack.f_41583_);
        Arrays.fill(inv.armor, ItemStack.f_41583_);
        player().getActiveEffects().clear();
        player().setHealth(20);
        Play.run("tp 0.5 65 0.5", "slot 0");
    }

    private static void inOrder(String out, String... parts) {
        // Each search starts at the previous match's index, not past it, so parts must appear in
        // the given order, and two parts that match at the same spot both pass.
        int at = 0;
        for (String p : parts) {
            at = out.indexOf(p, at);
            assertTrue(at >= 0, "not in order: " + p + "\n" + out);
        }
    }

    private static float hit() { // health lost over 40 ticks: one hit
        // Health is reset first, so the loss counts only this window; the result equals one hit
        // only when exactly one hit lands in 40 ticks.
        player().setHealth(20);
        Play.run("tick 40");
        return 20 - player().getHealth();
    }

    /**
     * Expected base damage of the nth hit, growing with the square of 40n/2234. For example,
     * stage(1) = 1 + 13 * (0.01790)^2 ≈ 1.0042, stage(2) ≈ 1.0167 and stage(3) ≈ 1.0375.
     */
    private static double stage(int n) { return 1 + 13 * Math.pow(40.0 * n / 2234, 2); }

    @Test
    void eachCommandRunsThroughTheDispatcher() {
        calm();
        // All command output lands in one string. A give_artifact with no name targets the
        // executing player, and one naming "Player" targets that player.
        String out = Play.run("/stalcraft emission status", "/stalcraft give_artifact atom legendary",
                "/stalcraft give_artifact helium rare Player", "/stalcraft emission start", "tick 2542",
                "/stalcraft emission status", "/stalcraft emission stop", "/stalcraft emission status");
        inOrder(out, "] Выброса нет", "Выдан артефакт Атом игроку Player", "Выдан артефакт Гелий игроку Player",
                "] ☢ Выброс запущен!", "] ☢ Выброс активен", "] Выброс остановлен.", "] Выброса нет");
        var inv = player().m_150109_();
        // The two gifts fill hotbar slots 0 and 1 in order, each with the requested rarity.
        assertEquals(ModItems.ATOM.get(), inv.getItem(0).m_41720_());
        assertEquals(ArtifactRarity.LEGENDARY, ArtifactItem.getArtifactRarity(inv.getItem(0)));
        assertEquals(ArtifactRarity.RARE, ArtifactItem.getArtifactRarity(inv.getItem(1)));
    }

    @Test
    void forcedCycleWarnsDamagesAndSpawns() {
        calm();
        int before = items().size();
        // The 2541 ticks stop one tick short of the start, so only the two warnings have printed
        // and the emission is not yet active.
        String warn = Play.run("/stalcraft emission start", "tick 2541");
        inOrder(warn, "Скоро начнётся выброс", "ВЫБРОС ЧЕРЕЗ 10 СЕКУНД");
        assertFalse(EmissionHandler.isEmissionActive());
        assertTrue(Play.run("tick").contains("ВЫБРОС НАЧАЛСЯ!"));
        Play.run("tick 38");
        // 38 ticks into the emission health is still full: the first hit lands after this point.
        assertEquals(20, player().getHealth());
        Play.run("tick", "tick 2193");
        assertTrue(player().getHealth() < 20 && EmissionHandler.isEmissionActive());
        // The stop of the active sound must print before the end message.
        inOrder(Play.run("tick", "tick 998"), "stop briteren:emission_active", "] ✓ Выброс закончился");
        assertFalse(SkyHandler.emissionActive);
        // The end itself spawns nothing; the first round comes on the next tick.
        assertEquals(before, items().size());
        Play.run("tick");
        int spawned = items().size() - before; // 3 bio, 2 thermo, maybe an ATOM in each
        assertTrue(spawned >= 5 && spawned <= 7, "first round: " + spawned);
    }

    @Test
    void clientGetsSkyAndSoundPackets() {
        calm();
        assertFalse(SkyHandler.emissionActive);
        // Starting the cycle sends the warning sound and sets the client's sky flag at once.
        assertTrue(Play.run("/stalcraft emission start").contains("play briteren:emission_warning"));
        assertTrue(SkyHandler.emissionActive);
        inOrder(Play.run("tick 2542", "status"), "stop briteren:emission_warning", "play briteren:emission_active",
                "Fog colour: 0.420 0.060 0.050");
        // The flag is cleared by hand and a login event is posted, to show that the server sends
        // the current state to a player who joins during an emission.
        SkyHandler.emissionActive = false;
        Play.game().forgeBus.post(new PlayerEvent.PlayerLoggedInEvent(player()));
        assertTrue(SkyHandler.emissionActive, "sent at login");
        assertTrue(Play.run("/stalcraft emission stop").contains("stop briteren:emission_active"));
        assertFalse(SkyHandler.emissionActive);
    }

    @Test
    void commandGuardsAndPermission() {
        calm();
        var server = Play.game().server;
        // Permission level 0 makes this a non-operator source; both commands then return 0, which
        // is how a refused command reports.
        var guest = new CommandSourceStack(server, player(), 0);
        assertEquals(0, server.getCommands().performPrefixedCommand(guest, "/stalcraft emission status"));
        assertEquals(0, server.getCommands().performPrefixedCommand(guest, "/stalcraft give_artifact atom common"));
        // A second start during the emission reports that one is already running, and 2234 ticks
        // later the status shows the spawn phase.
        String out = Play.run("/stalcraft emission stop", "/stalcraft emission start", "tick 2542",
                "/stalcraft emission start", "tick 2234", "/stalcraft emission status");
        inOrder(out, "] Выброса нет.", "] ☢ Выброс запущен!", "] Выброс уже идёт!", "] Артефакты спавнятся");
        // Every main inventory slot gets a full stack, so a given artifact cannot be inserted and
        // must drop as an item entity instead.
        for (int i = 0; i < 36; i++) player().m_150109_().items[i] = new ItemStack(ModItems.STEEL_PLATE.get(), 64);
        int before = items().size();
        assertTrue(Play.run("/stalcraft give_artifact atom common").contains("Выдан артефакт Атом"));
        assertEquals(before + 1, items().size(), "dropped when full");
        assertEquals(ModItems.ATOM.get(), items().get(before).getItem().m_41720_());
        // The dropped artifact is removed so it does not stay in the shared level.
        Play.game().level.removeEntity(items().get(before));
    }

    @Test
    void damageFallsOnOpenSkyByTheSuitWorn() {
        calm();
        // Moving to 5.5 65 5.5 keeps the player out in the open; the 2542 ticks put the player at
        // the first moment of the emission.
        Play.run("tp 5.5 65 5.5", "/stalcraft emission start", "tick 2542");
        // With no suit, the hit is stage(1) + 2 ≈ 3.0042, and weakness and slowness come at level
        // 2.
        assertEquals(stage(1) + 2, hit(), 1e-3);
        assertTrue(Play.run("status").contains("weakness 2 (138), slowness 2 (138)"));
        player().getActiveEffects().clear();
        Play.run("pick 2 13", "equip head", "pick 2 14", "equip chest");
        // Two suit pieces lower the extra from 2 to 1, giving stage(2) + 1 ≈ 2.0167, and drop both
        // effects to level 1.
        assertEquals(stage(2) + 1, hit(), 1e-3);
        assertTrue(Play.run("status").contains("weakness 1 (138), slowness 1 (138)"));
        Play.run("pick 2 15", "equip legs", "pick 2 16", "equip feet");
        // With all four pieces the hit is stage(3) * 0.6 ≈ 0.6225.
        assertEquals(stage(3) * 0.6, hit(), 1e-3);
        // A block placed at y 67, above a player standing at y 65, gives cover overhead.
        Play.run("pick 2 6", "use 5 67 5");
        assertEquals(0, hit(), "a block overhead shelters");
    }

    @Test
    void artifactsSpawnFromTheZonePoolsThroughTheWindow() {
        calm();
        int before = items().size();
        String out = Play.run("/stalcraft emission start", "tick 40774", "/stalcraft emission status");
        inOrder(out, "] Артефакты перестали появляться", "] Выброса нет");
        // Both pools are padded with spaces, and so is the id built below, so contains matches
        // whole ids only and " ash " could not match inside " ash_lump ".
        String bio = " helium snake_eye bubblegum shard icy_hedgehog swamp leech mold seaweed spore bubble rot moss_clump"
                + " toad slime_ball duckweed mudstone ";
        String thermo = " sun nervous cinder slag ember ash_lump heat_stone magma_pearl scorchite flare char lava_drop soot crust ";
        int b = 0, t = 0;
        // Each new item must lie in one of the two zone biomes, carry a tag, and come either from
        // its own zone's pool or be an atom.
        for (ItemEntity e : items().subList(before, items().size())) {
            String id = " " + ForgeRegistries.ITEMS.getKey(e.getItem().m_41720_()).m_135815_() + " ";
            var biome = Play.game().level.m_204166_(e.m_20183_());
            boolean inBio = biome.m_203565_(ModBiomes.BIO_ZONE), inThermo = biome.m_203565_(ModBiomes.THERMO_ZONE);
            assertTrue(inBio || inThermo, id + "off the zones");
            assertTrue(e.getItem().m_41782_(), id + "has no rarity");
            if (inBio && bio.contains(id)) b++;
            else if (inThermo && thermo.contains(id)) t++;
            else assertEquals(" atom ", id, "not from its zone's pool");
        }
        // With 36 rounds, there are 108 bio items and 72 thermo items; atoms are not counted.
        assertEquals(36 * 3, b); // 36 rounds of 3 bio and 2 thermo
        assertEquals(36 * 2, t);
    }
}
