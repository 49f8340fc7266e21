/*
 * Assembles the bio_zone Biome from three parts built in turn: special effects with optional
 * music, generation settings holding shared default features followed by seven briteren placed
 * features, and mob spawn settings. The caller's getters resolve every feature key, and the music
 * depends on a sound registry lookup made during the call.
 */
package com.briteren.biome;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BiomeDefaultFeatures;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.Music;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.biome.AmbientParticleSettings;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeGenerationSettings;
import net.minecraft.world.level.biome.BiomeSpecialEffects;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.carver.ConfiguredWorldCarver;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraftforge.registries.ForgeRegistries;

public class ModBiomeInit {

    /**
     * Builds the bio_zone biome. Every briteren feature key below must resolve through the
     * given placed-feature getter.
     */
    public static Biome bioZone(
            HolderGetter<PlacedFeature> placedFeatureHolderGetter,
            HolderGetter<ConfiguredWorldCarver<?>> worldCarverHolderGetter
    ) {
        // Looked up on every call, so briteren:bio_zone_music_1 must be registered before bioZone
        // runs for the track to be included.
        SoundEvent bioMusic = ForgeRegistries.SOUND_EVENTS.getValue(
                new ResourceLocation("briteren", "bio_zone_music_1"));

        // The 0.012f beside the particle type is the AmbientParticleSettings probability, just
        // over one in a hundred.
        BiomeSpecialEffects.Builder effectsBuilder = new BiomeSpecialEffects.Builder()
                .m_48019_(0x2A4A28)
                .m_48034_(0x2D6B3A)
                .m_48037_(0x1A3D22)
                .m_48040_(0x4A6B3E)
                .m_48045_(0x3D7A2E)
                .m_48043_(0x2D6B1A)
                .m_48029_(new AmbientParticleSettings(ParticleTypes.f_175833_, 0.012f));

        // Music is only attached when the sound event is registered
        if (bioMusic != null) {
            // Music takes 600 and 1200 as its minimum and maximum delay, and true to replace music
            // already playing.
            effectsBuilder.m_48021_(new Music(
                    Holder.m_205709_(bioMusic), 600, 1200, true));
        }

        // Building waits until after the optional music step, which must come first for the track
        // to be part of effects.
        BiomeSpecialEffects effects = effectsBuilder.m_48018_();

        BiomeGenerationSettings.Builder genSettings =
                new BiomeGenerationSettings.Builder(
                        placedFeatureHolderGetter, worldCarverHolderGetter);

        // These shared feature sets go in before the briteren ones, so in any generation step they
        // share, their entries come first.
        BiomeDefaultFeatures.m_194720_(genSettings);
        BiomeDefaultFeatures.m_126814_(genSettings);
        BiomeDefaultFeatures.m_126822_(genSettings);

        // All seven briteren keys come from the same registry, Registries.f_256988_, and land in
        // VEGETAL_DECORATION in written order, bio_dead_tree first and bio_grass last.
        genSettings.m_255419_(GenerationStep.Decoration.VEGETAL_DECORATION,
                placedFeatureHolderGetter.m_255043_(
                        ResourceKey.m_135785_(Registries.f_256988_,
                                new ResourceLocation("briteren", "bio_dead_tree"))));

        genSettings.m_255419_(GenerationStep.Decoration.VEGETAL_DECORATION,
                placedFeatureHolderGetter.m_255043_(
                        ResourceKey.m_135785_(Registries.f_256988_,
                                new ResourceLocation("briteren", "bio_water_patch"))));

        genSettings.m_255419_(GenerationStep.Decoration.VEGETAL_DECORATION,
                placedFeatureHolderGetter.m_255043_(
                        ResourceKey.m_135785_(Registries.f_256988_,
                                new ResourceLocation("briteren", "bio_fern"))));

        genSettings.m_255419_(GenerationStep.Decoration.VEGETAL_DECORATION,
                placedFeatureHolderGetter.m_255043_(
                        ResourceKey.m_135785_(Registries.f_256988_,
                                new ResourceLocation("briteren", "bio_flowers"))));

        genSettings.m_255419_(GenerationStep.Decoration.VEGETAL_DECORATION,
                placedFeatureHolderGetter.m_255043_(
                        ResourceKey.m_135785_(Registries.f_256988_,
                                new ResourceLocation("briteren", "bio_moss"))));

        genSettings.m_255419_(GenerationStep.Decoration.VEGETAL_DECORATION,
                placedFeatureHolderGetter.m_255043_(
                        ResourceKey.m_135785_(Registries.f_256988_,
                                new ResourceLocation("briteren", "bio_azalea"))));

        genSettings.m_255419_(GenerationStep.Decoration.VEGETAL_DECORATION,
                placedFeatureHolderGetter.m_255043_(
                        ResourceKey.m_135785_(Registries.f_256988_,
                                new ResourceLocation("briteren", "bio_grass"))));

        MobSpawnSettings.Builder spawnSettings = new MobSpawnSettings.Builder();

        // SpawnerData takes weight, then minimum and maximum group size. The MONSTER weights 10,
        // 95 and 15 sum to 120, so this entry wins about 8 percent of monster picks, in groups of
        // one to four.
        spawnSettings.m_48376_(MobCategory.MONSTER,
                new MobSpawnSettings.SpawnerData(EntityType.f_20526_, 10, 1, 4));
        // Weight 95 of 120 is about 79 percent, and equal bounds fix every group at four.
        spawnSettings.m_48376_(MobCategory.MONSTER,
                new MobSpawnSettings.SpawnerData(EntityType.f_20501_, 95, 4, 4));
        // Weight 15 of 120 is 12.5 percent, always one at a time.
        spawnSettings.m_48376_(MobCategory.MONSTER,
                new MobSpawnSettings.SpawnerData(EntityType.f_20495_, 15, 1, 1));
        // As the only CREATURE entry it is chosen on every creature pick, in groups of two to
        // five.
        spawnSettings.m_48376_(MobCategory.CREATURE,
                new MobSpawnSettings.SpawnerData(EntityType.f_217012_, 10, 2, 5));

        // The boolean and two floats heading the chain are constants, so every bio_zone built here
        // gets the same values alongside the effects, spawns and features above.
        return new Biome.BiomeBuilder()
                .m_264558_(true)
                .m_47609_(0.8f)
                .m_47611_(0.9f)
                .m_47603_(effects)
                .m_47605_(spawnSettings.m_48381_())
                .m_47601_(genSettings.m_255380_())
                .m_47592_();
    }
}
