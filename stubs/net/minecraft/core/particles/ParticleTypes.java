// Stand-in for Minecraft's ParticleTypes: the one particle type the mod names.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final Object f_175833_ = new Object();
}
