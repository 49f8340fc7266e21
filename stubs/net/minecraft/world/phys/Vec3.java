// Stand-in for Minecraft's Vec3: a position in the world.
package net.minecraft.world.phys;

public class Vec3 {
    public final double f_82479_;
    public final double y;
    public final double f_82481_;

    public Vec3(double x, double y, double z) {
        this.f_82479_ = x;
        this.y = y;
        this.f_82481_ = z;
    }

    public double distanceTo(Vec3 o) {
        double dx = f_82479_ - o.f_82479_, dy = y - o.y, dz = f_82481_ - o.f_82481_;
        return Math.sqrt(dx * dx + dy * dy + dz * dz);
    }
}
