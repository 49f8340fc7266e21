/*
 * Registers a TerraBlender overworld region that maps two climate ranges to the bio_zone and
 * thermo_zone keys. When addBiomes is called, each range goes through addBiomeEntry, which packs
 * six climate parameters and an offset into one parameter point and hands it to the consumer
 * paired with its biome key.
 */
package com.briteren.biome;

import com.mojang.datafixers.util.Pair;

import java.util.function.Consumer;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Climate;

import terrablender.api.Region;
import terrablender.api.RegionType;

public class ModBiomeProvider extends Region {

    public ModBiomeProvider() {
        // Weight 3 sets how often this region is chosen against other overworld regions. Its
        // briteren namespace matches the one the surface rules are registered under.
        super(
                ResourceLocation.fromNamespaceAndPath(
                        "briteren", "overworld"),
                RegionType.OVERWORLD,
                3
        );
    }

    @Override
    public void addBiomes(
            Registry<Biome> registry,
            Consumer<Pair<Climate.ParameterPoint, ResourceKey<Biome>>> mapper
    ) {
        // bio_zone spans temperature 0.20 to 0.60 and humidity 0.50 to 1.00, with depth built from
        // the single value 0.0 and offset 0.00.
        addBiomeEntry(
                mapper,
                Climate.Parameter.m_186822_(0.20f, 0.60f),
                Climate.Parameter.m_186822_(0.50f, 1.00f),
                Climate.Parameter.m_186822_(-0.20f, 0.40f),
                Climate.Parameter.m_186822_(0.20f, 0.70f),
                Climate.Parameter.m_186820_(0.0f),
                Climate.Parameter.m_186822_(-0.20f, 0.20f),
                0.00f,
                ModBiomes.BIO_ZONE
        );

        // thermo_zone shares the depth and weirdness inputs but starts at temperature 0.70 and
        // stops at humidity -0.30, so neither range overlaps bio_zone's on those two axes; its
        // offset is 0.10.
        addBiomeEntry(
                mapper,
                Climate.Parameter.m_186822_(0.70f, 1.00f),
                Climate.Parameter.m_186822_(-1.00f, -0.30f),
                Climate.Parameter.m_186822_(0.03f, 0.50f),
                Climate.Parameter.m_186822_(-0.375f, 0.05f),
                Climate.Parameter.m_186820_(0.0f),
                Climate.Parameter.m_186822_(-0.20f, 0.20f),
                0.10f,
                ModBiomes.THERMO_ZONE
        );
    }

    /**
     * All six climate arguments share one type and are forwarded to Climate.m_186798_ in exactly
     * this order, so a swapped pair would still compile but shift a range onto a different axis.
     */
    private void addBiomeEntry(
            Consumer<Pair<Climate.ParameterPoint, ResourceKey<Biome>>> mapper,
            Climate.Parameter temperature,
            Climate.Parameter humidity,
            Climate.Parameter continentalness,
            Climate.Parameter erosion,
            Climate.Parameter depth,
            Climate.Parameter weirdness,
            float offset,
            ResourceKey<Biome> biome
    ) {
        mapper.accept(Pair.of(
                Climate.m_186798_(
                        temperature, humidity, continentalness,
                        erosion, depth, weirdness, offset),
                biome
        ));
    }
}
