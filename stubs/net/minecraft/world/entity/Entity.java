// Stand-in for Minecraft's Entity: a level, a position, a facing and fire ticks.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class Entity {
    protected final Level level;
    private Vec3 position = new Vec3(0, 0, 0);
    private float yRot;
    private int remainingFireTicks;

    public Entity(Level level) {
        this.level = level;
    }

    public Level m_9236_() { return level; }
    public Level level() { return m_9236_(); }

    public void setPos(double x, double y, double z) { position = new Vec3(x, y, z); }

    public Vec3 m_20182_() { return position; }
    public Vec3 position() { return m_20182_(); }

    public BlockPos m_20183_() { return BlockPos.containing(position.f_82479_, position.y, position.f_82481_); }
    public BlockPos blockPosition() { return m_20183_(); }

    public float m_146908_() { return yRot; }
    public void setYRot(float yRot) { this.yRot = yRot; }

    public float distanceTo(Entity other) { return (float) position.distanceTo(other.position); }

    /**
     * Always 0.6 wide and 1.8 tall, while Minecraft sizes the box by entity type.
     */
    public AABB getBoundingBox() {
        return new AABB(position.f_82479_ - 0.3, position.y, position.f_82481_ - 0.3,
                position.f_82479_ + 0.3, position.y + 1.8, position.f_82481_ + 0.3);
    }

    public int getRemainingFireTicks() { return remainingFireTicks; }
    public void setRemainingFireTicks(int ticks) { remainingFireTicks = ticks; }

    /**
     * Only burns down fire ticks, while Minecraft's tick also moves the entity.
     */
    public void tick() {
        if (remainingFireTicks > 0) remainingFireTicks--;
    }
}
