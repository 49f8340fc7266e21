/*
 * Holds the tuning numbers for sharpening and pure functions that turn a level, a rarity, an
 * essence flag and a fail streak into a success chance, a per-attempt energy cost and stat
 * multipliers. Most level-based methods clamp their input rather than reject it, so out-of-range
 * levels act like the nearest valid one. The chance is built in three steps: getBaseChance, then
 * getFinalChance, then getFinalChanceWithBonuses.
 */
package com.briteren;

public class SharpeningConfig {

    public static final long ENERGY_PER_BATTERY         = 5_000L;
    public static final long ENERGY_PER_BATTERY_BLOCK   = ENERGY_PER_BATTERY * 9L; // 45 000 FE

    public static final int BATTERY_PROCESS_TICKS       = 2 * 20;   // 2 c
    public static final int BATTERY_BLOCK_PROCESS_TICKS = 15 * 20;  // 15 c

    /**
     * Equals 150 batteries or about 16.7 battery blocks (750,000 / 45,000).
     */
    public static final long MAX_ENERGY = 750_000L;

    public static final int MAX_LEVEL           = 15;
    public static final int BONUS_STAT_LEVEL_1  = 10;
    public static final int BONUS_STAT_LEVEL_2  = 15;

    // ── Стоимость одной попытки ───────────────────────────────

    private static final long[] ATTEMPT_COST = {
        0L, 200L, 325L, 450L, 575L, 700L,
            820L, 940L, 1_060L, 1_180L, 1_300L,
            1_475L, 1_650L, 1_825L, 2_000L, 2_175L
    };

    // ── Удача ────────────────────────────────────────────────

    public static final double ESSENCE_CHANCE_MULTIPLIER = 2.0;
    public static final int    PITY_TIER_SIZE             = 5;
    public static final double PITY_BASE_PERCENT          = 1.0;

    // ── Методы ───────────────────────────────────────────────

    public static double getBaseChance(int level) {
        // Clamps to 1..15, then falls linearly from 0.50 at level 1 to 0.01 at level 15; the step
        // is 0.49 / 14 = 0.035, so level 5 gives 0.50 - 4 × 0.035 = 0.36.
        if (level < 1)           level = 1;
        if (level > MAX_LEVEL)   level = MAX_LEVEL;
        double start = 0.50;
        double end   = 0.01;
        double step  = (start - end) / (MAX_LEVEL - 1);
        return start - step * (level - 1);
    }

    /**
     * Финальный шанс с учётом редкости:
     * финальный шанс = базовый шанс × сложность заточки редкости
     */
    public static double getFinalChance(int level, ArtifactRarity rarity) {
        // For example, level 15 gives base 0.01, and a difficulty of 0.5 makes 0.005, which the
        // floor below raises back to 0.01.
        double base  = getBaseChance(level) * rarity.sharpenDifficulty;
        // Минимум 1% даже при очень сложной редкости
        return Math.max(0.01, base);
    }

    /**
     * Indexes ATTEMPT_COST by the clamped level, so slot 0 is never read; level 3 costs 450, and
     * any level above 15 costs 2,175.
     */
    public static long getAttemptCost(int level) {
        if (level < 1)         level = 1;
        if (level > MAX_LEVEL) level = MAX_LEVEL;
        return ATTEMPT_COST[level];
    }

    public static double getStatMultiplier(int level) {
        if (level < 0)         level = 0;
        if (level > MAX_LEVEL) level = MAX_LEVEL;
        // Rises linearly from 1.0 at level 0 to 1.5 at level 15; level 6 gives 1.0 + 0.5 × 6 / 15
        // = 1.2.
        return 1.0 + 0.50 * ((double) level / MAX_LEVEL);
    }

    public static double getBonusStat10Multiplier(int level) {
        // Returns 0.0 below level 10, then 1.0 at level 10, growing by 0.10 per level to 1.5 at
        // 15; only the upper end is clamped.
        if (level < BONUS_STAT_LEVEL_1) return 0.0;
        if (level > MAX_LEVEL)          level = MAX_LEVEL;
        return 1.0 + 0.10 * (level - BONUS_STAT_LEVEL_1);
    }

    public static double getBonusStat15Multiplier(int level) {
        // An on/off factor: 1.0 from level 15 upward, otherwise 0.0.
        return level >= BONUS_STAT_LEVEL_2 ? 1.0 : 0.0;
    }

    public static boolean isBonusStat10Unlocked(int level) {
        return level >= BONUS_STAT_LEVEL_1;
    }

    public static boolean isBonusStat15Unlocked(int level) {
        return level >= BONUS_STAT_LEVEL_2;
    }

    public static double getPityBonusPercent(int failStreak) {
        // Each failure adds PITY_BASE_PERCENT times its tier, and the tier rises every 5 failures.
        // A streak of 7 gives 5 × 1 + 2 × 2 = 9, and a streak of 12 gives 5 + 10 + 2 × 3 = 21. The
        // result is in percent, and the loop runs once per failure.
        if (failStreak <= 0) return 0.0;
        double bonus = 0.0;
        for (int i = 1; i <= failStreak; i++) {
            int tier = (i - 1) / PITY_TIER_SIZE;
            bonus += PITY_BASE_PERCENT * (1 + tier);
        }
        return bonus;
    }

    public static double getFinalChanceWithBonuses(int level, ArtifactRarity rarity,
                                                    boolean hasEssence, int failStreak) {
        double chance = getFinalChance(level, rarity);
        // Essence doubles the rarity-adjusted chance before pity is added, so pity is never
        // doubled. Pity is then converted from percent and the sum capped at 1.0. For example,
        // 0.18 becomes 0.36 with essence, plus 0.09 for seven fails, giving 0.45.
        if (hasEssence) chance *= ESSENCE_CHANCE_MULTIPLIER;
        chance += getPityBonusPercent(failStreak) / 100.0;
        return Math.min(1.0, chance);
    }
}
