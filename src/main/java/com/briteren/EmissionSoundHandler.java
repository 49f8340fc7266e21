package com.briteren;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;

/**
 * Управляет воспроизведением звука выброса на стороне клиента.
 *
 * Используется паттерн currentInstance: перед каждым новым воспроизведением
 * предыдущий инстанс останавливается, поэтому одновременно звучит только один.
 */
public class EmissionSoundHandler {

    /**
     * Holds the one sound started by play, so stop can end it. It is null when nothing is playing.
     * Static, so it is shared by the whole client.
     */
    private static SimpleSoundInstance currentInstance = null;

    public static void play(EmissionSoundPacket.Type type) {
        Minecraft mc = Minecraft.m_91087_();
        SoundManager soundManager = mc.m_91106_();

        // Any type other than WARNING plays the active sound. STOP never reaches here, because the
        // packet handler sends it to stop instead.
        ResourceLocation soundLoc = (type == EmissionSoundPacket.Type.WARNING)
            ? ModSounds.EMISSION_WARNING.get().m_11660_()
            : ModSounds.EMISSION_ACTIVE.get().m_11660_();

        // Сначала выгружаем предыдущий инстанс
        stop();

        SimpleSoundInstance instance = new SimpleSoundInstance(
            soundLoc,
            SoundSource.AMBIENT,
            1.0f, // volume
            1.0f, // pitch
            RandomSource.m_216327_(),
            false, // loop
            0,    // delay
            SoundInstance.Attenuation.NONE, // без затухания — слышно везде
            0.0, 0.0, 0.0,
            true  // relative — позиция относительно слушателя
        );

        soundManager.m_120367_(instance);
        currentInstance = instance;
    }

    /**
     * Does nothing when no sound was started. Clearing the field makes a second call harmless.
     */
    public static void stop() {
        if (currentInstance == null) return;
        Minecraft.m_91087_().m_91106_().m_120399_(currentInstance);
        currentInstance = null;
    }
}
