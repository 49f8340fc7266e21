// Stand-in for Minecraft's AmbientParticleSettings.
package net.minecraft.world.level.biome;

public record AmbientParticleSettings(Object particle, float probability) { }
