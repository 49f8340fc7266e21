// Stand-in for Minecraft's EntityType: the four mob types the bio zone names.
package net.minecraft.world.entity;

public class EntityType {
    public static final EntityType f_20526_ = new EntityType();
    public static final EntityType f_20501_ = new EntityType();
    public static final EntityType f_20495_ = new EntityType();
    public static final EntityType f_217012_ = new EntityType();
}
