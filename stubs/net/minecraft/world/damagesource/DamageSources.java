// Stand-in for Minecraft's DamageSources: the damage kinds the mod deals.
package net.minecraft.world.damagesource;

public class DamageSources {
    private static final DamageSource MAGIC = new DamageSource("magic");
    private static final DamageSource HOT_FLOOR = new DamageSource("hotFloor");

    public DamageSource magic() { return MAGIC; }
    public DamageSource m_269425_() { return magic(); }
    public DamageSource hotFloor() { return HOT_FLOOR; }
}
