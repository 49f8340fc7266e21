/*
 * A detector item whose constructor fixes a range, name, scan interval, colour and rarity. Its
 * tooltip shows the range and scans per second. The getters expose these values for scanning code
 * elsewhere. The static getArrow turns a target's direction, relative to where the player faces,
 * into one of eight arrow characters.
 */
package com.briteren;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class DetectorItem extends Item {

    private final double range;
    private final String name;
    private final int scanInterval;
    private final String color;
    private final Rarity rarity;

    public DetectorItem(Properties properties, double range, String name, int scanInterval, String color, Rarity rarity) {
        super(properties.m_41487_(1).m_41497_(rarity));
        this.range = range;
        this.name = name;
        this.scanInterval = scanInterval;
        this.color = color;
        this.rarity = rarity;
    }

    public double getRange() { return range; }
    public String getDetectorName() { return name; }
    public int getScanInterval() { return scanInterval; }
    public String getColor() { return color; }

    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(stack, level, tooltip, flag);
        tooltip.add(Component.m_237113_("§7Радиус: §f" + (int) range + "м"));
        // Scans per second are 20 ticks divided by the interval in integer division. An interval
        // of 8 shows 2, any interval above 20 shows 0, and an interval of 0 throws
        // ArithmeticException.
        tooltip.add(Component.m_237113_("§7Скорость сканирования: §f" + (20 / scanInterval) + " раз/сек"));
    }

    /** Возвращает стрелку направления к цели */
    public static String getArrow(Player player, Vec3 targetPos) {
        Vec3 playerPos = player.m_20182_();
        double dx = targetPos.f_82479_ - playerPos.f_82479_;
        double dz = targetPos.f_82481_ - playerPos.f_82481_;

        // The bearing runs clockwise from -z through +x: a target due east (dx=1, dz=0) gives 90,
        // and one due south gives 180.
        double targetAngle = Math.toDegrees(Math.atan2(dx, -dz));
        if (targetAngle < 0) targetAngle += 360;

        // Yaw is brought into [0, 360) first, since it can be negative or past a full turn.
        double playerAngle = player.m_146908_() % 360;
        if (playerAngle < 0) playerAngle += 360;

        // Корректируем для направления взгляда
        playerAngle = (playerAngle + 180) % 360;

        // This is the target's angle clockwise from the facing direction, and the +360 keeps it
        // non-negative. Facing east, yaw -90 becomes 270 and then 90; a target to the east has a
        // bearing of 90, so relative is 0 and the arrow is ↑.
        double relative = (targetAngle - playerAngle + 360) % 360;

        // Each arrow covers a 45° sector centred on its direction, and angles from 337.5 up wrap
        // back to ↑.
        if (relative < 22.5) return "↑";
        if (relative < 67.5) return "↗";
        if (relative < 112.5) return "→";
        if (relative < 157.5) return "↘";
        if (relative < 202.5) return "↓";
        if (relative < 247.5) return "↙";
        if (relative < 292.5) return "←";
        if (relative < 337.5) return "↖";
        return "↑";
    }
}
