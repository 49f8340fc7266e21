// Stand-in for Minecraft's Attributes: the player attributes the mod changes.
package net.minecraft.world.entity.ai.attributes;

public class Attributes {
    public static final Attribute MAX_HEALTH = new Attribute("max_health", 20.0);
    public static final Attribute MOVEMENT_SPEED = new Attribute("movement_speed", 0.1);
    public static final Attribute ATTACK_DAMAGE = new Attribute("attack_damage", 1.0);
}
