/*
 * Boots the shared game and counts what the mod put into each registry, the network channel list,
 * the Curios slot type, the TerraBlender regions, the surface rules and the screen table, so a
 * registration that is missing or made twice changes a number. The second test reads the printed
 * creative tabs and picks one of their items into the hotbar.
 */
package com.briteren;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import org.junit.jupiter.api.Test;
import terrablender.api.Regions;
import terrablender.api.SurfaceRuleManager;
import top.theillusivec4.curios.api.CuriosApi;

class LoadTest {

    private static long fromMod(ForgeRegistry<?> registry) {
        // Only ids in the mod's own namespace are counted, so vanilla entries and other mods'
        // entries do not change the totals.
        return registry.getEntries().keySet().stream().filter(id -> id.getNamespace().equals(BriteRen.MODID)).count();
    }

    @Test
    void loaderRegistersEverythingOnce() {
        // Forces the game to start, so registration has run before anything is counted.
        Play.game();
        assertEquals(53, fromMod(ForgeRegistries.ITEMS));
        assertEquals(1, fromMod(ForgeRegistries.BLOCKS));
        assertEquals(1, fromMod(ForgeRegistries.BLOCK_ENTITY_TYPES));
        assertEquals(5, fromMod(ForgeRegistries.MENU_TYPES));
        assertEquals(7, fromMod(ForgeRegistries.SOUND_EVENTS));
        assertEquals(2, fromMod(BuiltInRegistries.CREATIVE_MODE_TAB));
        // The channel names are compared as one string, so both channels must be present, in this
        // order, and no others.
        assertEquals("[briteren:emission, briteren:sharpener]",
                NetworkRegistry.CHANNELS.stream().map(c -> c.getName().toString()).toList().toString());
        assertEquals(1, CuriosApi.SLOT_TYPES.get("container").getSize());
        // The region and the surface rules are registered once, though setup is subscribed on the mod bus.
        assertEquals(1, Regions.get().size());
        // Each biome the region hands out ships as data with the mod.
        for (var key : Regions.biomes()) assertTrue(Play.game().biomes.contains(key.location()), key.toString());
        // The biome data holds exactly two entries, each of which must be one the region hands
        // out.
        assertEquals(2, Play.game().biomes.size());
        assertEquals("[briteren]", SurfaceRuleManager.OVERWORLD_RULES.keySet().toString());
        assertEquals(5, MenuScreens.SCREENS.size());
    }

    @Test
    void creativeTabsListEveryItemAndPickPutsItInTheHotbar() {
        String tabs = Play.run("tabs");
        // 37 + 16 = 53, matching the number of items counted in the registry above.
        assertTrue(tabs.contains("Tab 1: Артефакты (37 items)"), tabs);
        assertTrue(tabs.contains("Tab 2: Снаряжение СТАЛКРАФТ (16 items)"), tabs);
        // Every stack shown in the artifacts tab has no rolled rarity other than COMMON.
        for (var stack : ModCreativeTab.ARTIFACTS_TAB.get().getDisplayItems())
            assertEquals(ArtifactRarity.COMMON, ArtifactItem.getArtifactRarity(stack));
        // With hotbar slot 2 selected, picking entry 5 of tab 2 with a count of 3 puts three
        // essences there.
        String inv = Play.run("slot 2", "pick 2 5 3", "inv");
        assertTrue(inv.contains(">2: Эссенция заточки x3"), inv);
    }
}
