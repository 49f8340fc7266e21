// Stand-in for Minecraft's Registry: only the type that Region.addBiomes receives.
package net.minecraft.core;

public interface Registry<T> {
}
