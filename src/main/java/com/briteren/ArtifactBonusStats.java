/*
 * Stores, for each artifact item, two bonus stats that the tooltip shows once the item reaches set
 * sharpening levels, one entry for the +10 level and one for the +15 level. The static block fills
 * one shared map, keyed by item suppliers, when the class loads. `get` resolves each supplier and
 * matches the item by identity. ArtifactItem's tooltip then scales the stored value by a
 * sharpening-based bonus multiplier and by the stack's rarity multiplier before formatting it.
 */
package com.briteren;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.world.item.Item;

/**
 * ArtifactBonusStats
 *
 * Defines the bonus stat effects an artifact unlocks at specific sharpening levels:
 *   - At +10 sharpening level: value10 of stat type10
 *   - At +15 sharpening level: value15 of stat type15
 */
public class ArtifactBonusStats {

    /**
     * Names every stat the artifact code knows. ArtifactItem's formatStat switches on it to choose
     * a label, colour and number format. The bonus table uses only REGEN, SATURATION, HEALTH,
     * DAMAGE, SPEED and PSI, but the base stats in ArtifactData also reach BIO and THERMO through
     * this enum.
     */
    public enum StatType {
        /**
         * The tooltip shows SPEED values multiplied by 100 as a percentage, so 0.010 appears as
         * "1.0%".
         */
        SPEED,
        /**
         * The tooltip halves HEALTH values and shows them next to a heart, so 1.0 appears as
         * "0.5".
         */
        HEALTH,
        REGEN,
        SATURATION,
        DAMAGE,
        /**
         * For PSI, BIO and THERMO a positive value gets a different colour code from a negative
         * value. A negative bonus such as ATOM's -1.00 is therefore shown in the colour used for
         * reductions.
         */
        PSI,
        BIO,
        THERMO
    }

    /** The stat granted at +10 sharpening level. */
    public final StatType type10;
    /**
     * Raw amount for type10 in that stat's own units. The tooltip multiplies it by
     * SharpeningConfig.getBonusStat10Multiplier(level) and by the rarity multiplier before
     * display. A value of zero would make formatStat drop the line.
     */
    public final double   value10;

    /** The stat granted at +15 sharpening level. */
    public final StatType type15;
    /**
     * Raw amount for type15. It is scaled like value10, but with getBonusStat15Multiplier, and it
     * is shown only when isBonusStat15Unlocked returns true. It may be negative, as ATOM's PSI
     * entry shows.
     */
    public final double   value15;

    /**
     * The arguments are positional pairs, (stat, amount) for +10 and then for +15. Swapping the
     * pairs silently moves a bonus to the other unlock level. Nothing stops type10 and type15 from
     * being equal.
     */
    public ArtifactBonusStats(StatType type10, double value10, StatType type15, double value15) {
        this.type10  = type10;
        this.value10 = value10;
        this.type15  = type15;
        this.value15 = value15;
    }

    /**
     * Every artifact's entry is added once in the static block below, in insertion order, which
     * LinkedHashMap preserves during `get`'s scan. The keys are suppliers, so items are resolved
     * only when `get` runs, not while this table is built. The map is public and mutable, and
     * anything added later also becomes visible to lookups.
     */
    public static final Map<Supplier<? extends Item>, ArtifactBonusStats> DATA =
            new LinkedHashMap<>();

    static {

        // +10 → Реген; +15 → Наг. сытость
        DATA.put(ModItems.RAISIN,
                new ArtifactBonusStats(
                        StatType.REGEN,      0.15,
                        StatType.SATURATION, 0.10));

        // +10 → Здоровье; +15 → Урон
        DATA.put(ModItems.BRACELET,
                new ArtifactBonusStats(
                        StatType.HEALTH, 1.0,
                        StatType.DAMAGE, 0.20));

        // +10 → Реген; +15 → Наг. сытость
        DATA.put(ModItems.PRISM,
                new ArtifactBonusStats(
                        StatType.REGEN,      0.20,
                        StatType.SATURATION, 0.15));

        // +10 → Урон; +15 → Анти-пси
        DATA.put(ModItems.ATOM,
                new ArtifactBonusStats(
                        StatType.DAMAGE, 0.30,
                        StatType.PSI,   -1.00));

        // +10 → Здоровье; +15 → Наг. сытость
        DATA.put(ModItems.SPIRAL,
                new ArtifactBonusStats(
                        StatType.HEALTH,     1.0,
                        StatType.SATURATION, 0.10));

        // +10 → Реген; +15 → Скорость
        DATA.put(ModItems.NERVOUS,
                new ArtifactBonusStats(
                        StatType.REGEN, 0.15,
                        StatType.SPEED, 0.010));

        // +10 → Здоровье; +15 → Наг. сытость
        DATA.put(ModItems.HELIUM,
                new ArtifactBonusStats(
                        StatType.HEALTH,     1.00,
                        StatType.SATURATION, 0.15));

        // +10 → Наг. сытость; +15 → Урон
        DATA.put(ModItems.SUN,
                new ArtifactBonusStats(
                        StatType.SATURATION, 0.20,
                        StatType.DAMAGE,     0.20));

        // +10 → Реген; +15 → Наг. сытость
        DATA.put(ModItems.BUBBLEGUM,
                new ArtifactBonusStats(
                        StatType.REGEN,      0.10,
                        StatType.SATURATION, 0.15));

        // +10 → Урон; +15 → Наг. сытость
        DATA.put(ModItems.DARK_KALINA,
                new ArtifactBonusStats(
                        StatType.DAMAGE,     0.30,
                        StatType.SATURATION, 0.10));

        // +10 → Реген; +15 → Урон
        DATA.put(ModItems.SNAKE_EYE,
                new ArtifactBonusStats(
                        StatType.REGEN,  0.12,
                        StatType.DAMAGE, 0.20));

        // +10 → Наг. сытость; +15 → Скорость
        DATA.put(ModItems.SHARD,
                new ArtifactBonusStats(
                        StatType.SATURATION, 0.15,
                        StatType.SPEED,      0.008));

        // +10 → Здоровье; +15 → Урон
        DATA.put(ModItems.ICY_HEDGEHOG,
                new ArtifactBonusStats(
                        StatType.HEALTH, 1.00,
                        StatType.DAMAGE, 0.15));

        // +10 → Реген; +15 → Наг. сытость
        DATA.put(ModItems.SWAMP,
                new ArtifactBonusStats(
                        StatType.REGEN,      0.05,
                        StatType.SATURATION, 0.05));

        // +10 → Здоровье; +15 → Наг. сытость
        DATA.put(ModItems.LEECH,
                new ArtifactBonusStats(
                        StatType.HEALTH,     0.50,
                        StatType.SATURATION, 0.05));

        // +10 → Реген; +15 → Здоровье
        DATA.put(ModItems.MOLD,
                new ArtifactBonusStats(
                        StatType.REGEN,  0.05,
                        StatType.HEALTH, 0.50));

        // +10 → Наг. сытость; +15 → Реген
        DATA.put(ModItems.SEAWEED,
                new ArtifactBonusStats(
                        StatType.SATURATION, 0.05,
                        StatType.REGEN,      0.04));

        // +10 → Здоровье; +15 → Скорость
        DATA.put(ModItems.SPORE,
                new ArtifactBonusStats(
                        StatType.HEALTH, 0.50,
                        StatType.SPEED,  0.004));

        // +10 → Реген; +15 → Здоровье
        DATA.put(ModItems.BUBBLE,
                new ArtifactBonusStats(
                        StatType.REGEN,  0.04,
                        StatType.HEALTH, 0.50));

        // +10 → Наг. сытость; +15 → Урон
        DATA.put(ModItems.ROT,
                new ArtifactBonusStats(
                        StatType.SATURATION, 0.08,
                        StatType.DAMAGE,     0.10));

        // +10 → Реген; +15 → Скорость
        DATA.put(ModItems.MOSS_CLUMP,
                new ArtifactBonusStats(
                        StatType.REGEN, 0.05,
                        StatType.SPEED, 0.004));

        // +10 → Здоровье; +15 → Реген
        DATA.put(ModItems.TOAD,
                new ArtifactBonusStats(
                        StatType.HEALTH, 0.50,
                        StatType.REGEN,  0.05));

        // +10 → Реген; +15 → Наг. сытость
        DATA.put(ModItems.SLIME_BALL,
                new ArtifactBonusStats(
                        StatType.REGEN,      0.05,
                        StatType.SATURATION, 0.05));

        // +10 → Здоровье; +15 → Скорость
        DATA.put(ModItems.DUCKWEED,
                new ArtifactBonusStats(
                        StatType.HEALTH, 0.50,
                        StatType.SPEED,  0.004));

        // +10 → Наг. сытость; +15 → Реген
        DATA.put(ModItems.MUDSTONE,
                new ArtifactBonusStats(
                        StatType.SATURATION, 0.08,
                        StatType.REGEN,      0.05));

        // +10 → Реген; +15 → Наг. сытость
        DATA.put(ModItems.CINDER,
                new ArtifactBonusStats(
                        StatType.REGEN,      0.05,
                        StatType.SATURATION, 0.05));

        // +10 → Наг. сытость; +15 → Реген
        DATA.put(ModItems.SLAG,
                new ArtifactBonusStats(
                        StatType.SATURATION, 0.08,
                        StatType.REGEN,      0.05));

        // +10 → Здоровье; +15 → Скорость
        DATA.put(ModItems.EMBER,
                new ArtifactBonusStats(
                        StatType.HEALTH, 0.50,
                        StatType.SPEED,  0.004));

        // +10 → Реген; +15 → Здоровье
        DATA.put(ModItems.ASH_LUMP,
                new ArtifactBonusStats(
                        StatType.REGEN,  0.05,
                        StatType.HEALTH, 0.50));

        // +10 → Реген; +15 → Наг. сытость
        DATA.put(ModItems.HEAT_STONE,
                new ArtifactBonusStats(
                        StatType.REGEN,      0.05,
                        StatType.SATURATION, 0.08));

        // +10 → Здоровье; +15 → Урон
        DATA.put(ModItems.MAGMA_PEARL,
                new ArtifactBonusStats(
                        StatType.HEALTH, 0.50,
                        StatType.DAMAGE, 0.10));

        // +10 → Наг. сытость; +15 → Реген
        DATA.put(ModItems.SCORCHITE,
                new ArtifactBonusStats(
                        StatType.SATURATION, 0.05,
                        StatType.REGEN,      0.04));

        // +10 → Здоровье; +15 → Реген
        DATA.put(ModItems.FLARE,
                new ArtifactBonusStats(
                        StatType.HEALTH, 0.50,
                        StatType.REGEN,  0.05));

        // +10 → Реген; +15 → Скорость
        DATA.put(ModItems.CHAR,
                new ArtifactBonusStats(
                        StatType.REGEN, 0.05,
                        StatType.SPEED, 0.004));

        // +10 → Наг. сытость; +15 → Урон
        DATA.put(ModItems.LAVA_DROP,
                new ArtifactBonusStats(
                        StatType.SATURATION, 0.08,
                        StatType.DAMAGE,     0.10));

        // +10 → Реген; +15 → Здоровье
        DATA.put(ModItems.SOOT,
                new ArtifactBonusStats(
                        StatType.REGEN,  0.05,
                        StatType.HEALTH, 0.50));

        // +10 → Наг. сытость; +15 → Реген
        DATA.put(ModItems.CRUST,
                new ArtifactBonusStats(
                        StatType.SATURATION, 0.08,
                        StatType.REGEN,      0.05));
    }

    /**
     * Returns the bonus stat entry for the given item, or null if none is defined.
     */
    public static ArtifactBonusStats get(Item item) {
        // Linear scan, so each lookup calls every supplier up to the match. With the entries
        // registered here, a tooltip rebuild costs up to one `get()` call per artifact.
        for (var entry : DATA.entrySet()) {
            // Compares by reference, not `equals`, so only the exact Item instance the supplier
            // returns matches. If two keys resolved to the same item, the first one inserted would
            // win.
            if (entry.getKey().get() == item) return entry.getValue();
        }
        // Callers must handle null. ArtifactItem stops adding bonus lines when no entry exists.
        return null;
    }
}
