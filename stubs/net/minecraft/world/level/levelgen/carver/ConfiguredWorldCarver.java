// Stand-in for Minecraft's ConfiguredWorldCarver: only the type.
package net.minecraft.world.level.levelgen.carver;

public class ConfiguredWorldCarver<C> {
}
