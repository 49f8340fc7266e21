// Stand-in for Minecraft's Player: inventory, equipment, health, attributes, effects, food and open menu.
package net.minecraft.world.entity.player;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends Entity {
    private final Inventory inventory = new Inventory(this);
    private final Map<Attribute, AttributeInstance> attributes = new LinkedHashMap<>();
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private final FoodData foodData = new FoodData();
    private float health = 20.0f;
    public AbstractContainerMenu containerMenu;

    public Player(Level level) {
        super(level);
        // Registers only max health, movement speed and attack damage, so getAttribute gives null
        // for others such as armour, which Minecraft's player has.
        for (Attribute a : new Attribute[]{Attributes.MAX_HEALTH, Attributes.MOVEMENT_SPEED, Attributes.ATTACK_DAMAGE})
            attributes.put(a, new AttributeInstance(a));
    }

    public Inventory m_150109_() { return inventory; }

    public ItemStack m_21120_(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? inventory.getSelected() : inventory.offhand;
    }

    public ItemStack m_21205_() { return m_21120_(InteractionHand.MAIN_HAND); }
    public ItemStack getMainHandItem() { return m_21205_(); }
    public ItemStack m_21206_() { return m_21120_(InteractionHand.OFF_HAND); }
    public ItemStack getOffhandItem() { return m_21206_(); }

    public ItemStack m_6844_(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> m_21205_();
            case OFFHAND -> m_21206_();
            default -> inventory.getArmor(slot);
        };
    }

    public ItemStack getItemBySlot(EquipmentSlot slot) { return m_6844_(slot); }

    public AttributeInstance getAttribute(Attribute attribute) { return attributes.get(attribute); }

    public float getHealth() { return health; }
    public void setHealth(float health) { this.health = Math.max(0.0f, Math.min(health, getMaxHealth())); }
    public float getMaxHealth() { return (float) getAttribute(Attributes.MAX_HEALTH).getValue(); }
    public void heal(float amount) { setHealth(health + amount); }

    /**
     * Takes off the full amount with no armour, invulnerability frames or death handling, unlike
     * Minecraft.
     */
    public boolean m_6469_(DamageSource source, float amount) {
        if (amount <= 0 || health <= 0) return false;
        health = Math.max(0.0f, health - amount);
        return true;
    }

    public boolean hurt(DamageSource source, float amount) { return m_6469_(source, amount); }

    public boolean m_7292_(MobEffectInstance effect) {
        MobEffectInstance old = effects.get(effect.getEffect());
        if (old != null && (old.getAmplifier() > effect.getAmplifier()
                || old.getAmplifier() == effect.getAmplifier() && old.getDuration() >= effect.getDuration())) return false;
        effects.put(effect.getEffect(), effect);
        return true;
    }

    public boolean addEffect(MobEffectInstance effect) { return m_7292_(effect); }

    public Collection<MobEffectInstance> getActiveEffects() { return effects.values(); }

    public FoodData getFoodData() { return foodData; }

    /**
     * Ignores randomly and drops even an empty stack at the player's position without a throw,
     * unlike Minecraft, which returns null for an empty stack and throws from below eye level.
     */
    public ItemEntity m_36176_(ItemStack stack, boolean randomly) {
        ItemEntity entity = new ItemEntity(level, m_20182_().f_82479_, m_20182_().y, m_20182_().f_82481_, stack);
        entity.m_32010_(40);
        level.m_7967_(entity);
        return entity;
    }

    @Override public void tick() {
        super.tick();
        effects.values().removeIf(e -> !e.tick());
    }
}
