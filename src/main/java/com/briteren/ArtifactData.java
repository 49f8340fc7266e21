/*
 * Keeps a fixed table of per-artifact base stats in eight columns: speed, health, regen,
 * saturation, damage, psi, bio and thermo. The static block fills one shared map keyed by item
 * suppliers. `get` finds an item's row by identity. ArtifactItem reads the row for its tooltip,
 * scaling the first five columns by rarity and sharpening and the last three by sharpening alone.
 */
package com.briteren;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.world.item.Item;

/**
 * ArtifactData
 *
 * Holds base stat values for each artifact item.
 * Uses ModItems suppliers for item keys.
 */
public class ArtifactData {

    /**
     * A fraction. The tooltip multiplies it by 100 and shows it as a percentage, so 0.027 appears
     * as "2.7%".
     */
    public final double speed;
    /**
     * The tooltip shows half of this value as hearts, so 4.00 appears as "2.0".
     */
    public final double health;
    public final double regen;
    public final double saturation;
    public final double damage;
    /**
     * This column and the next two are scaled only by the sharpening multiplier, never by rarity.
     * Raising an artifact's rarity leaves them unchanged.
     */
    public final double psi;
    public final double bio;
    public final double thermo;

    /**
     * The parameter order must match the column header in the static block. Every row passes all
     * eight values positionally, so a shifted number moves a stat into another column without any
     * compile error.
     */
    public ArtifactData(double speed, double health, double regen, double saturation,
                        double damage, double psi, double bio, double thermo) {
        this.speed      = speed;
        this.health     = health;
        this.regen      = regen;
        this.saturation = saturation;
        this.damage     = damage;
        this.psi        = psi;
        this.bio        = bio;
        this.thermo     = thermo;
    }

    /**
     * Holds one row per artifact. It lists the same items, in the same order, as
     * ArtifactBonusStats.DATA. A zero cell produces no tooltip line, because formatStat skips
     * values equal to 0.0.
     */
    public static final Map<Supplier<? extends Item>, ArtifactData> DATA =
            new LinkedHashMap<>();

    static {
        //                                   speed  HP    regen  sat   dmg   psi     bio    thermo
        DATA.put(ModItems.RAISIN,      new ArtifactData(0.027, -1.33, 0.00, 0.00, 0.00,  2.50,  0.00,  0.00));
        DATA.put(ModItems.BRACELET,    new ArtifactData(0.017,  0.00, 0.00, 0.00, 0.00,  2.50,  0.00,  0.00));
        // Worked example: with a combined multiplier of 1.44, health 4.00 becomes 5.76, which is
        // shown as "2.9" hearts.
        DATA.put(ModItems.PRISM,       new ArtifactData(0.000,  4.00, 0.00, 0.00, 0.00,  2.50,  0.00,  0.00));
        // Here psi, bio and thermo are all negative. They ignore rarity, so at any rarity the
        // tooltip shows -2.0 each times the sharpening multiplier.
        DATA.put(ModItems.ATOM,        new ArtifactData(0.007,  1.33, 0.17, 0.33, 0.00, -2.00, -2.00, -2.00));
        DATA.put(ModItems.SPIRAL,      new ArtifactData(0.013,  0.00, 0.17, 0.00, 0.00,  2.50,  0.00,  0.00));
        DATA.put(ModItems.NERVOUS,     new ArtifactData(0.000,  1.33, 0.00, 0.00, 1.33,  0.00,  0.00,  1.50));
        DATA.put(ModItems.HELIUM,      new ArtifactData(0.013,  0.00, 0.33, 0.00, 0.00,  0.00,  2.50,  0.00));
        DATA.put(ModItems.SUN,         new ArtifactData(0.000,  1.33, 0.67, 0.00, 0.00,  0.00,  0.00,  2.50));
        // Negative speed gets no "+" prefix. String.format supplies the minus sign, so the line
        // reads "-1.3%".
        DATA.put(ModItems.BUBBLEGUM,   new ArtifactData(-0.013, 5.33, 0.00, 0.00, 0.00,  0.00,  2.50,  0.00));
        DATA.put(ModItems.DARK_KALINA, new ArtifactData(0.020, -1.33, 1.00, 0.00, 0.00,  2.50,  0.00,  0.00));
        DATA.put(ModItems.SNAKE_EYE,   new ArtifactData(0.010,  2.67, 0.00, 0.00, 0.00,  0.00,  2.50,  0.00));

        // Regen uses two decimals, so 1.20 is shown as "1.20" before any scaling.
        DATA.put(ModItems.SHARD,       new ArtifactData(0.000,  2.00, 1.20, 0.00, 0.00,  0.00,  2.50,  0.00));
        DATA.put(ModItems.ICY_HEDGEHOG,new ArtifactData(0.018,  0.00, 0.00, 0.00, 0.00,  0.00,  1.50,  0.00));

        DATA.put(ModItems.SWAMP,         new ArtifactData(0.000,  0.50, 0.00, 0.00, 0.00, 0.00, 1.00, 0.00));
        DATA.put(ModItems.LEECH,         new ArtifactData(0.000,  0.00, 0.08, 0.00, 0.00, 0.00, 1.00, 0.00));
        DATA.put(ModItems.MOLD,          new ArtifactData(0.000,  0.00, 0.00, 0.20, 0.00, 0.00, 1.50, 0.00));
        DATA.put(ModItems.SEAWEED,       new ArtifactData(0.005,  0.00, 0.00, 0.00, 0.00, 0.00, 1.00, 0.00));
        DATA.put(ModItems.SPORE,         new ArtifactData(0.000,  0.00, 0.05, 0.10, 0.00, 0.00, 1.50, 0.00));
        DATA.put(ModItems.BUBBLE,        new ArtifactData(0.007,  0.00, 0.00, 0.00, 0.00, 0.00, 1.00, 0.00));
        DATA.put(ModItems.ROT,           new ArtifactData(0.000, -0.50, 0.10, 0.00, 0.00, 0.00, 2.00, 0.00));
        DATA.put(ModItems.MOSS_CLUMP,    new ArtifactData(0.000,  0.50, 0.00, 0.15, 0.00, 0.00, 1.00, 0.00));
        DATA.put(ModItems.TOAD,          new ArtifactData(0.004,  0.00, 0.00, 0.00, 0.20, 0.00, 1.50, 0.00));
        // -0.003 speed is shown as "-0.3%" when the multiplier is 1.
        DATA.put(ModItems.SLIME_BALL,    new ArtifactData(-0.003, 1.00, 0.00, 0.00, 0.00, 0.00, 1.00, 0.00));
        DATA.put(ModItems.DUCKWEED,      new ArtifactData(0.000,  0.00, 0.06, 0.00, 0.00, 0.00, 1.00, 0.00));
        DATA.put(ModItems.MUDSTONE,      new ArtifactData(0.000,  1.00, 0.00, 0.00, 0.00, 0.00, 1.50, 0.00));

        DATA.put(ModItems.CINDER, new ArtifactData(0.000, 0.50, 0.00, 0.00, 0.00, 0.00, 0.00, 1.00));
        DATA.put(ModItems.SLAG,   new ArtifactData(0.000, 1.00, 0.00, 0.00, 0.00, 0.00, 0.00, 1.50));
        DATA.put(ModItems.EMBER,  new ArtifactData(0.000, 0.00, 0.07, 0.00, 0.00, 0.00, 0.00, 1.00));
        DATA.put(ModItems.ASH_LUMP,      new ArtifactData(0.000, 0.00, 0.00, 0.20, 0.00, 0.00, 0.00, 1.00));
        DATA.put(ModItems.HEAT_STONE,    new ArtifactData(0.000, 1.00, 0.00, 0.00, 0.15, 0.00, 0.00, 1.50));
        DATA.put(ModItems.MAGMA_PEARL,   new ArtifactData(0.000, 0.00, 0.09, 0.00, 0.00, 0.00, 0.00, 2.00));
        DATA.put(ModItems.SCORCHITE,     new ArtifactData(0.005, 0.00, 0.00, 0.00, 0.00, 0.00, 0.00, 1.00));
        DATA.put(ModItems.FLARE,         new ArtifactData(0.000, 0.00, 0.00, 0.00, 0.30, 0.00, 0.00, 1.50));
        DATA.put(ModItems.CHAR,          new ArtifactData(0.000, 0.50, 0.00, 0.10, 0.00, 0.00, 0.00, 1.00));
        DATA.put(ModItems.LAVA_DROP,     new ArtifactData(0.000, -0.50, 0.08, 0.00, 0.00, 0.00, 0.00, 2.00));

        DATA.put(ModItems.SOOT,    new ArtifactData(0.000, 0.00, 0.00, 0.15, 0.00, 0.00, 0.00, 1.00));
        DATA.put(ModItems.CRUST,  new ArtifactData(0.000, 1.50, 0.00, 0.00, 0.00, 0.00, 0.00, 1.50));
    }

    /**
     * Linear identity scan over the suppliers, as in ArtifactBonusStats.get. It returns null when
     * the item has no row, which makes the tooltip stop after its rarity and sharpening lines.
     */
    public static ArtifactData get(Item item) {
        for (var entry : DATA.entrySet()) {
            if (entry.getKey().get() == item) return entry.getValue();
        }
        return null;
    }
}
