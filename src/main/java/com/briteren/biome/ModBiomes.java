package com.briteren.biome;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;

public class ModBiomes {

    /**
     * The region and surface rules refer to biomes only through these keys, so each id must match
     * a biome registered under briteren.
     */
    public static final ResourceKey<Biome> BIO_ZONE =
            ResourceKey.m_135785_(
                    Registries.f_256952_,
                    ResourceLocation.fromNamespaceAndPath(
                            "briteren", "bio_zone")
            );

    public static final ResourceKey<Biome> THERMO_ZONE =
            ResourceKey.m_135785_(
                    Registries.f_256952_,
                    ResourceLocation.fromNamespaceAndPath(
                            "briteren", "thermo_zone")
            );
}
