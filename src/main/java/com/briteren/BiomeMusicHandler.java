/*
 * Each client tick, this finds the biome at the player's block position. While the player is in
 * either of two mod biomes, it keeps exactly one mod track playing and picks the next track in a
 * rotation whenever the current one has to be replaced. Leaving both biomes stops that track. All
 * state sits in static fields that carry over between ticks: the playing instance, whether the
 * player was inside last tick, the shared rotation index, and which biome the current track was
 * chosen for.
 */
package com.briteren;

import com.briteren.biome.ModBiomes;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.biome.Biome;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "briteren", value = Dist.CLIENT)
public class BiomeMusicHandler {

    private static SimpleSoundInstance currentMusic = null;
    private static boolean wasInBiome = false;
    private static int trackIndex = 0;
    private static boolean lastWasBio = false;

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Only the END phase is handled, so the work runs once per tick instead of twice.
        if (event.phase != TickEvent.Phase.END) return;

        Minecraft mc = Minecraft.m_91087_();
        // Without a player or level there is no position to look up a biome at, so the tick is
        // skipped.
        if (mc.f_91074_ == null || mc.f_91073_ == null) return;

        Holder<Biome> biome =
                mc.f_91073_.m_204166_(mc.f_91074_.m_20183_());

        boolean inBio    = biome.m_203565_(ModBiomes.BIO_ZONE);
        boolean inThermo = biome.m_203565_(ModBiomes.THERMO_ZONE);
        boolean inAnyBiome = inBio || inThermo;

        SoundManager soundManager = mc.m_91106_();

        if (inAnyBiome) {
            // Глушим ванильную музыку, пока игрок в зоне
            mc.m_91397_().m_120186_();

            // lastWasBio holds the biome the current track was picked for, and inAnyBiome is true
            // here, so a difference means the player crossed between the two zones and the old
            // track must be cut off.
            boolean biomeSwitched = (inBio != lastWasBio);

            if (currentMusic == null || !soundManager.m_120403_(currentMusic) || biomeSwitched) {
                if (currentMusic != null) {
                    soundManager.m_120399_(currentMusic);
                }

                if (inBio) {
                    // trackIndex is incremented before use and shared by both rotations, so
                    // starting from 0 the first bio pick is (0+1)%2 = 1, which is
                    // BIO_ZONE_MUSIC_2, and the next is MUSIC_1.
                    trackIndex = (trackIndex + 1) % 2;
                    SoundEvent sound = (trackIndex == 0)
                            ? ModSounds.BIO_ZONE_MUSIC_1.get()
                            : ModSounds.BIO_ZONE_MUSIC_2.get();
                    currentMusic = makeTrack(sound.m_11660_());
                } else {
                    // The index left by the bio rotation decides where this one resumes: an index
                    // of 1 becomes (1+1)%3 = 2, which falls to the default branch and picks
                    // THERMO_ZONE_MUSIC_3.
                    trackIndex = (trackIndex + 1) % 3;
                    SoundEvent sound = switch (trackIndex) {
                        case 0 -> ModSounds.THERMO_ZONE_MUSIC_1.get();
                        case 1 -> ModSounds.THERMO_ZONE_MUSIC_2.get();
                        default -> ModSounds.THERMO_ZONE_MUSIC_3.get();
                    };
                    currentMusic = makeTrack(sound.m_11660_());
                }

                soundManager.m_120367_(currentMusic);
                // This is updated only when a track starts, so it always names the biome of the
                // playing track.
                lastWasBio = inBio;
            }

            wasInBiome = true;

        } else {
            // The stop happens only on the first tick after leaving; after that currentMusic is
            // null.
            if (wasInBiome && currentMusic != null) {
                soundManager.m_120399_(currentMusic);
                currentMusic = null;
            }
            wasInBiome = false;
        }
    }

    /**
     * The instance is in the MUSIC category at volume 0.6 and pitch 1, with looping off, so the
     * tick check replaces it after it ends. Attenuation is NONE with the relative flag set, so the
     * 0,0,0 position does not make it quieter with distance.
     */
    private static SimpleSoundInstance makeTrack(ResourceLocation loc) {
        return new SimpleSoundInstance(
                loc,
                SoundSource.MUSIC,
                0.6f,
                1.0f,
                RandomSource.m_216327_(),
                false,
                0,
                SoundInstance.Attenuation.NONE,
                0, 0, 0,
                true
        );
    }
}
