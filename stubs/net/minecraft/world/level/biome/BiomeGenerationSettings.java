// Stand-in for Minecraft's BiomeGenerationSettings: a biome's features, unused by the flat stand-in world.
package net.minecraft.world.level.biome;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.carver.ConfiguredWorldCarver;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public class BiomeGenerationSettings {
    public static class Builder {
        public Builder(HolderGetter<PlacedFeature> features, HolderGetter<ConfiguredWorldCarver<?>> carvers) {
        }

        /**
         * Drops the feature, unlike Minecraft, which adds it under the given step.
         */
        public Builder m_255419_(GenerationStep.Decoration step, Holder<PlacedFeature> feature) { return this; }

        public BiomeGenerationSettings m_255380_() { return new BiomeGenerationSettings(); }
    }
}
