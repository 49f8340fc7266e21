package com.briteren;

/**
 * ArtifactRarity
 *
 * 6-tier rarity system exclusively for artifacts.
 *
 * multiplier        — stat multiplier for the artifact.
 * sharpenDifficulty — sharpening difficulty factor per tier.
 */
public enum ArtifactRarity {

    /**
     * Each tier multiplies by 1.2. 1.2³ = 1.728, 1.2⁴ = 2.0736 ≈ 2.074, 1.2⁵ = 2.48832 ≈ 2.488.
     */
    COMMON      ("§f Обычный",        1.00,  1.00),
    UNCOMMON    ("§a Необычный",      1.20,  0.92),
    SPECIAL     ("§b Особый",         1.44,  0.84),
    RARE        ("§9 Редкий",         1.728, 0.74),
    EXCEPTIONAL ("§5 Исключительный", 2.074, 0.62),
    LEGENDARY   ("§6 Легендарный",    2.488, 0.50);

    /** Coloured display name shown on the item. */
    public final String displayName;
    /** Passive stat multiplier. */
    public final double multiplier;
    /** Sharpening difficulty factor. */
    public final double sharpenDifficulty;

    ArtifactRarity(String displayName, double multiplier, double sharpenDifficulty) {
        this.displayName       = displayName;
        this.multiplier        = multiplier;
        this.sharpenDifficulty = sharpenDifficulty;
    }

    /**
     * Rolls a rarity with the following drop chances:
     *   COMMON      — 80 %
     *   UNCOMMON    — 15 %
     *   SPECIAL     —  4 %
     *   RARE        —  0.67 %
     *   EXCEPTIONAL —  0.23 %
     *   LEGENDARY   —  0.10 %
     */
    public static ArtifactRarity roll() {
        // The thresholds are cumulative and must stay ascending. EXCEPTIONAL gets 1/300 − 0.001 ≈
        // 0.23%, and RARE gets 0.01 − 1/300 ≈ 0.67%.
        double r = Math.random();
        if (r < 0.001)  return LEGENDARY;      //  0.10%
        if (r < 1.0 / 300) return EXCEPTIONAL;      //  0.23%
        if (r < 0.01)   return RARE;           //  0.67%
        if (r < 0.05)   return SPECIAL;        //  4.00%
        if (r < 0.20)   return UNCOMMON;       // 15.00%
        return COMMON;                         // 80.00%
    }

    public static ArtifactRarity fromNBT(String name) {
        try {
            // valueOf throws on unknown or null names, and both cases fall back to COMMON.
            return ArtifactRarity.valueOf(name);
        } catch (Exception e) {
            return COMMON;
        }
    }
}
