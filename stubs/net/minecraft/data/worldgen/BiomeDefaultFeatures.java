// Stand-in for Minecraft's BiomeDefaultFeatures: the flat stand-in world adds no features.
package net.minecraft.data.worldgen;

import net.minecraft.world.level.biome.BiomeGenerationSettings;

public class BiomeDefaultFeatures {
    public static void m_194720_(BiomeGenerationSettings.Builder builder) { }
    public static void m_126814_(BiomeGenerationSettings.Builder builder) { }
    public static void m_126822_(BiomeGenerationSettings.Builder builder) { }
}
