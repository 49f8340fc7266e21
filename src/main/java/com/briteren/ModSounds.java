/*
 * Registers seven sound events. Each is created by SoundEvent.m_262856_ from a ResourceLocation
 * whose path repeats the registry name, with the same float 16.0f. The events exist only after
 * SOUNDS fires, so the RegistryObjects must be resolved with get() after that point.
 */
package com.briteren;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModSounds {
    /**
     * Uses the same "briteren" namespace as the item, menu and tab registers, so all of these ids
     * share one prefix.
     */
    public static final DeferredRegister<SoundEvent> SOUNDS =
            DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "briteren");

    // Фоновые музыкальные треки
    public static final RegistryObject<SoundEvent> BIO_ZONE_MUSIC_1 = SOUNDS.register("bio_zone_music_1",
            () -> SoundEvent.m_262856_(new ResourceLocation("briteren", "bio_zone_music_1"), 16.0f));

    /**
     * When renaming, keep the registry name and the ResourceLocation path equal; otherwise the
     * event's own location and its registry key diverge.
     */
    public static final RegistryObject<SoundEvent> BIO_ZONE_MUSIC_2 = SOUNDS.register("bio_zone_music_2",
            () -> SoundEvent.m_262856_(new ResourceLocation("briteren", "bio_zone_music_2"), 16.0f));

    public static final RegistryObject<SoundEvent> THERMO_ZONE_MUSIC_1 = SOUNDS.register("thermo_zone_music_1",
            () -> SoundEvent.m_262856_(new ResourceLocation("briteren", "thermo_zone_music_1"), 16.0f));

    public static final RegistryObject<SoundEvent> THERMO_ZONE_MUSIC_2 = SOUNDS.register("thermo_zone_music_2",
            () -> SoundEvent.m_262856_(new ResourceLocation("briteren", "thermo_zone_music_2"), 16.0f));

    public static final RegistryObject<SoundEvent> THERMO_ZONE_MUSIC_3 = SOUNDS.register("thermo_zone_music_3",
            () -> SoundEvent.m_262856_(new ResourceLocation("briteren", "thermo_zone_music_3"), 16.0f));

    // Звуки выброса
    public static final RegistryObject<SoundEvent> EMISSION_WARNING = SOUNDS.register("emission_warning",
            () -> SoundEvent.m_262856_(new ResourceLocation("briteren", "emission_warning"), 16.0f));

    /**
     * Paired with EMISSION_WARNING above and built the same way; only the name differs.
     */
    public static final RegistryObject<SoundEvent> EMISSION_ACTIVE = SOUNDS.register("emission_active",
            () -> SoundEvent.m_262856_(new ResourceLocation("briteren", "emission_active"), 16.0f));
}
