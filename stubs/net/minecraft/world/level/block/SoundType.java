// Stand-in for Minecraft's SoundType: the one block sound the mod names.
package net.minecraft.world.level.block;

public class SoundType {
    public static final SoundType f_56743_ = new SoundType();
}
