/*
 * Runs once per server tick for each player: it reads artifact items stored inside container items
 * worn in Curios slots and sums their stats. It turns those sums into attribute modifiers,
 * periodic healing and food, and contamination damage every 40 ticks. It also hurts players
 * standing in the two hazard biomes unless they wear all four pieces of scientific armor. A held
 * detector reports the nearest artifact item entity. Tick counts for these pulses live in a
 * per-player Counters object, kept across ticks in a weak map.
 */
package com.briteren;

import com.briteren.biome.ModBiomes;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.minecraftforge.items.ItemStackHandler;

import top.theillusivec4.curios.api.CuriosApi;

@Mod.EventBusSubscriber(modid = "briteren")
public class EffectHandler {
    /**
     * Each modifier has a fixed UUID, so every tick can remove the previous modifier by that id
     * before adding a new one. Without it, a new modifier would stack on each tick.
     */
    private static final UUID SPEED_UUID = UUID.fromString("a1b2c3d4-e5f6-4a1b-8c2d-111111111111");
    private static final UUID HEALTH_UUID = UUID.fromString("a1b2c3d4-e5f6-4a1b-8c2d-222222222222");
    private static final UUID DAMAGE_UUID = UUID.fromString("a1b2c3d4-e5f6-4a1b-8c2d-333333333333");

    /**
     * Contamination fires only strictly above this value. A psi total of 0.5 does nothing, while
     * 0.6 deals 0.3 damage.
     */
    private static final double CONTAMINATION_THRESHOLD = 0.5;

    /**
     * These count ticks toward each periodic action, for each player apart. Each resets when its
     * condition stops, so the first pulse after it resumes waits a full interval.
     */
    private static class Counters {
        int regenCounter = 0;
        int saturationCounter = 0;
        /**
         * Unlike the others, this one is compared against the held detector's own scan interval
         * rather than a fixed tick count.
         */
        int detectorCounter = 0;
        int contaminationCounter = 0;
        int bioZoneCounter = 0;
        int thermoZoneCounter = 0;
    }

    /**
     * A weak map lets an entry go once nothing else references its Player object, so counters do
     * not keep departed players in memory.
     */
    private static final Map<Player, Counters> COUNTERS = new WeakHashMap<>();

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // The tick event fires in both START and END phases. Filtering to END advances each
        // counter once per tick, so 20 counts make one second.
        if (event.phase != TickEvent.Phase.END) return;
        Player player = event.player;
        // Attributes, damage and packets are handled only on the server. The later cast to
        // ServerPlayer relies on this return.
        if (player.level().isClientSide) return;
        Counters c = COUNTERS.computeIfAbsent(player, p -> new Counters());

        double totalSpeed = 0;
        double totalHealth = 0;
        double totalRegen = 0;
        double totalSaturation = 0;
        double totalDamage = 0;
        double totalPsi = 0;
        double totalBio = 0;
        double totalThermo = 0;

        // If no curios handler is present, every total stays zero and the attribute code below
        // simply removes the old modifiers.
        LazyOptional<IItemHandlerModifiable> curios = CuriosApi.getCuriosHelper().getEquippedCurios(player);
        if (curios.isPresent()) {
            IItemHandlerModifiable handler = curios.resolve().orElse(null);
            if (handler != null) {
                for (int i = 0; i < handler.getSlots(); i++) {
                    ItemStack containerStack = handler.getStackInSlot(i);
                    // Only stacks whose item is a ModContainerItem contribute. The artifacts are
                    // read from that container's saved inventory, not from the curio slot itself.
                    if (containerStack.getItem() instanceof ModContainerItem container) {
                        double containerMultiplier = container.getMultiplier();
                        double containerProtection = container.getProtection();
                        int slots = container.getSlots();
                        // A container that has never stored an inventory has no such tag and adds
                        // nothing.
                        if (containerStack.hasTag() && containerStack.getTag().contains("Inventory")) {
                            // A fresh handler is rebuilt from NBT on every tick and only read, so
                            // nothing is written back to the container stack.
                            ItemStackHandler inv = new ItemStackHandler(slots);
                            inv.deserializeNBT(containerStack.getTag().getCompound("Inventory"));
                            for (int j = 0; j < inv.getSlots(); j++) {
                                ItemStack artStack = inv.getStackInSlot(j);
                                if (!artStack.isEmpty()) {
                                    ArtifactData data = ArtifactData.get(artStack.getItem());
                                    if (data != null) {
                                        int count = artStack.getCount();
                                        double artiMult = ArtifactItem.getArtifactRarity(artStack).multiplier;

                                        // Stat bonuses scale by stack count, container multiplier
                                        // and rarity multiplier. For example, speed 0.05 with
                                        // count 2, container 1.5 and rarity 1.2 gives 0.18.
                                        totalSpeed += data.speed * count * containerMultiplier * artiMult;
                                        totalHealth += data.health * count * containerMultiplier * artiMult;
                                        totalRegen += data.regen * count * containerMultiplier * artiMult;
                                        totalSaturation += data.saturation * count * containerMultiplier * artiMult;
                                        totalDamage += data.damage * count * containerMultiplier * artiMult;

                                        // Contamination scales only by count. Container protection
                                        // shrinks positive values, while negative values pass
                                        // unchanged and can cancel other artifacts. For example,
                                        // psi 0.4 × 2 with protection 0.25 gives 0.6, which is
                                        // above the threshold.
                                        double psi = data.psi * count;
                                        double bio = data.bio * count;
                                        double thermo = data.thermo * count;

                                        totalPsi += psi > 0 ? psi * (1 - containerProtection) : psi;
                                        totalBio += bio > 0 ? bio * (1 - containerProtection) : bio;
                                        totalThermo += thermo > 0 ? thermo * (1 - containerProtection) : thermo;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        AttributeInstance speedAttr = player.getAttribute(Attributes.MOVEMENT_SPEED);
        if (speedAttr != null) {
            // Removing first and re-adding only when nonzero keeps exactly one modifier that
            // matches the current totals. A zero total leaves none. With MULTIPLY_TOTAL, a total
            // of 0.18 makes final speed 1.18 times as fast.
            speedAttr.removeModifier(SPEED_UUID);
            if (totalSpeed != 0) {
                speedAttr.addPermanentModifier(new AttributeModifier(SPEED_UUID, "briteren_speed", totalSpeed, AttributeModifier.Operation.MULTIPLY_TOTAL));
            }
        }
        AttributeInstance healthAttr = player.getAttribute(Attributes.MAX_HEALTH);
        if (healthAttr != null) {
            healthAttr.removeModifier(HEALTH_UUID);
            if (totalHealth != 0) {
                // ADDITION adds flat hit points to max health, so 4.0 means two extra hearts.
                healthAttr.addPermanentModifier(new AttributeModifier(HEALTH_UUID, "briteren_health", totalHealth, AttributeModifier.Operation.ADDITION));
            }
            // When the bonus drops, current health could exceed the new maximum, so it is clamped
            // down to it.
            if (player.getHealth() > player.getMaxHealth()) {
                player.setHealth(player.getMaxHealth());
            }
        }
        AttributeInstance damageAttr = player.getAttribute(Attributes.ATTACK_DAMAGE);
        if (damageAttr != null) {
            damageAttr.removeModifier(DAMAGE_UUID);
            if (totalDamage != 0) {
                // Adds a flat amount to attack damage, stacked on top of weapon and base damage.
                damageAttr.addPermanentModifier(new AttributeModifier(DAMAGE_UUID, "briteren_damage", totalDamage, AttributeModifier.Operation.ADDITION));
            }
        }

        if (totalRegen != 0) {
            c.regenCounter++;
            // Heals totalRegen once every 20 ticks. The counter keeps cycling even at full health,
            // so healing resumes on the next 20-tick boundary.
            if (c.regenCounter >= 20) {
                c.regenCounter = 0;
                if (player.getHealth() < player.getMaxHealth()) {
                    player.heal((float)totalRegen);
                }
            }
        } else {
            c.regenCounter = 0;
        }

        if (totalSaturation != 0) {
            c.saturationCounter++;
            if (c.saturationCounter >= 20) {
                c.saturationCounter = 0;
                if (player.getFoodData().getFoodLevel() < 20) {
                    // Raises the food level, not the saturation value, by the rounded-up total,
                    // capped at 20. For example, a total of 1.2 adds 2, and food 19 becomes 20.
                    player.getFoodData().setFoodLevel(Math.min(20, player.getFoodData().getFoodLevel() + (int)Math.ceil(totalSaturation)));
                }
            }
        } else {
            c.saturationCounter = 0;
        }

        // This counter has no reset branch. It always cycles, and every 40 ticks it applies the
        // current totals, including the case where they are zero or negative.
        c.contaminationCounter++;
        if (c.contaminationCounter >= 40) {
            c.contaminationCounter = 0;
            applyContamination(player, totalPsi, totalBio, totalThermo);
        }

        BlockPos playerPos = player.blockPosition();
        boolean inBioZone = player.level().getBiome(playerPos).is(ModBiomes.BIO_ZONE);
        if (inBioZone) {
            c.bioZoneCounter++;
            if (c.bioZoneCounter >= 40) { // раз в 2 секунды
                c.bioZoneCounter = 0;
                // Any item of type ScientificArmorItem counts for its slot. Nothing checks that
                // the four pieces match or are in good condition.
                boolean helmet = player.getItemBySlot(EquipmentSlot.HEAD).getItem() instanceof ScientificArmorItem;
                boolean chest = player.getItemBySlot(EquipmentSlot.CHEST).getItem() instanceof ScientificArmorItem;
                boolean legs = player.getItemBySlot(EquipmentSlot.LEGS).getItem() instanceof ScientificArmorItem;
                boolean feet = player.getItemBySlot(EquipmentSlot.FEET).getItem() instanceof ScientificArmorItem;
                boolean fullSet = helmet && chest && legs && feet;
                if (!fullSet) {
                    // missingPieces is 1 to 4 here. With only a helmet worn, 3 pieces are missing,
                    // giving 4.5 magic damage plus poison, weakness, hunger and blindness. The
                    // 100-tick effects outlast the 40-tick pulse, so they stay unbroken while the
                    // player remains in the zone.
                    int missingPieces = (helmet?0:1) + (chest?0:1) + (legs?0:1) + (feet?0:1);
                    player.hurt(player.level().damageSources().magic(), 1.5f * missingPieces);
                    player.addEffect(new MobEffectInstance(MobEffects.POISON, 100, 0, false, false));
                    player.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 100, 0, false, false));
                    if (missingPieces >= 2) player.addEffect(new MobEffectInstance(MobEffects.HUNGER, 100, 0, false, false));
                    if (missingPieces >= 3) player.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 60, 0, false, false));
                }
            }
        } else {
            c.bioZoneCounter = 0;
        }

        boolean inThermoZone = player.level().getBiome(playerPos).is(ModBiomes.THERMO_ZONE);
        if (inThermoZone) {
            c.thermoZoneCounter++;
            if (c.thermoZoneCounter >= 40) {
                c.thermoZoneCounter = 0;
                boolean helmet = player.getItemBySlot(EquipmentSlot.HEAD).getItem() instanceof ScientificArmorItem;
                boolean chest = player.getItemBySlot(EquipmentSlot.CHEST).getItem() instanceof ScientificArmorItem;
                boolean legs = player.getItemBySlot(EquipmentSlot.LEGS).getItem() instanceof ScientificArmorItem;
                boolean feet = player.getItemBySlot(EquipmentSlot.FEET).getItem() instanceof ScientificArmorItem;
                boolean fullSet = helmet && chest && legs && feet;
                if (fullSet) {
                    // Полностью защищены — только лёгкое замедление
                    player.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 60, 0, false, false));
                } else {
                    int missingPieces = (helmet?0:1) + (chest?0:1) + (legs?0:1) + (feet?0:1);
                    // горение
                    player.setRemainingFireTicks(60 * missingPieces);
                    // урон
                    player.hurt(player.level().damageSources().hotFloor(), 1.0f * missingPieces);
                    // эффекты
                    player.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 100, missingPieces - 1, false, false));
                    player.addEffect(new MobEffectInstance(MobEffects.DIG_SLOWDOWN, 100, 0, false, false));
                    if (missingPieces >= 2) player.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 100, 0, false, false));
                    if (missingPieces >= 3) player.addEffect(new MobEffectInstance(MobEffects.WITHER, 80, 0, false, false));
                    // Blindness is added only when no scientific armor piece is worn at all.
                    if (missingPieces == 4) player.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 60, 0, false, false));
                }
            }
        } else {
            c.thermoZoneCounter = 0;
        }

        ItemStack mainHand = player.getMainHandItem();
        ItemStack offHand = player.getOffhandItem();
        DetectorItem detector = null;
        // The main hand takes priority, and the off hand is used only when the main hand holds no
        // detector.
        if (mainHand.getItem() instanceof DetectorItem d) detector = d;
        else if (offHand.getItem() instanceof DetectorItem d) detector = d;

        if (detector != null) {
            c.detectorCounter++;
            // The counter is not reset when switching between two detectors, only when no detector
            // is held at all.
            if (c.detectorCounter >= detector.getScanInterval()) {
                c.detectorCounter = 0;
                double range = detector.getRange();
                String detName = detector.getDetectorName();
                // Inflating the bounding box gives a cube, not a sphere. A corner item can
                // therefore report a distance greater than range. Only item entities whose item
                // has ArtifactData are kept.
                List<ItemEntity> items = player.level().getEntitiesOfClass(ItemEntity.class,
                        player.getBoundingBox().inflate(range),
                        e -> ArtifactData.get(e.getItem().getItem()) != null);
                if (items.isEmpty()) {
                    EmissionNetwork.sendToPlayer((ServerPlayer) player,
                            new DetectorPacket(detector.getColor() + "[" + detName + "] §7Сигнал отсутствует"));
                } else {
                    ItemEntity closest = null;
                    double minDist = Double.MAX_VALUE;
                    for (ItemEntity e : items) {
                        double dist = e.distanceTo(player);
                        if (dist < minDist) { minDist = dist; closest = e; }
                    }
                    // closest is non-null here because items is not empty and every distance is
                    // below Double.MAX_VALUE. The distance is truncated to whole blocks, so 7.9 is
                    // shown as 7.
                    String arrow = DetectorItem.getArrow(player, closest.position());
                    EmissionNetwork.sendToPlayer((ServerPlayer) player,
                            new DetectorPacket(detector.getColor() + "[" + detName + "] §f" + arrow + " " + (int)minDist + "м"));
                }
            }
        } else {
            c.detectorCounter = 0;
        }
    }

    /**
     * Each of the three totals is checked on its own, so all three can strike in one pulse. Each
     * deals half its total as magic damage. Effects last 60 to 100 ticks, longer than the 40-tick
     * pulse, so they persist while contamination stays above the threshold. An amplifier of 1
     * means level II.
     */
    private static void applyContamination(Player player, double psi, double bio, double thermo) {
        if (psi > CONTAMINATION_THRESHOLD) {
            player.hurt(player.level().damageSources().magic(), (float)(psi * 0.5));
            player.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 60, 0, false, false));
            player.addEffect(new MobEffectInstance(MobEffects.CONFUSION, 100, 0, false, false));
        }
        if (bio > CONTAMINATION_THRESHOLD) {
            player.hurt(player.level().damageSources().magic(), (float)(bio * 0.5));
            player.addEffect(new MobEffectInstance(MobEffects.HUNGER, 100, 1, false, false));
            player.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 100, 0, false, false));
        }
        if (thermo > CONTAMINATION_THRESHOLD) {
            player.hurt(player.level().damageSources().magic(), (float)(thermo * 0.5));
            player.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 100, 1, false, false));
            player.addEffect(new MobEffectInstance(MobEffects.DIG_SLOWDOWN, 100, 0, false, false));
        }
    }
}
