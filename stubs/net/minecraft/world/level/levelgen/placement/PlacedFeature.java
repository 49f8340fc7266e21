// Stand-in for Minecraft's PlacedFeature: only the type.
package net.minecraft.world.level.levelgen.placement;

public class PlacedFeature {
}
