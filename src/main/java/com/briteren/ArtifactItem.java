/*
 * Defines the common item class for artifacts. It reads and writes a per-stack ArtifactRarity
 * under the "ArtifactRarity" tag key, appends the sharpening level from SharpenerBlockEntity to
 * the name, and builds the tooltip. The tooltip joins three sources: the base row from
 * ArtifactData, scaled by rarity and sharpening; the unlocked bonus entries from
 * ArtifactBonusStats; and formatStat, which turns each nonzero value into one coloured line.
 */
package com.briteren;

import java.util.List;

import com.briteren.ArtifactBonusStats.StatType;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

/**
 * ArtifactItem
 *
 * Base item for every artifact in the mod.
 *
 * Features:
 *   - Stores an ArtifactRarity in NBT.
 *   - Stat tooltip shows base stats × ArtifactRarity.multiplier × sharpenMultiplier(level);
 *     psi, bio and thermo values only scale with sharpenMultiplier(level).
 *   - Item name shows the sharpening level as "+N" in aqua.
 */
public class ArtifactItem extends Item {

    public ArtifactItem(Properties props) {
        // Rarity.RARE goes into the properties for every artifact. The per-stack ArtifactRarity
        // stored in the tag is separate and drives the stat multipliers.
        super(props.m_41497_(Rarity.RARE));
    }

    // ── Artifact rarity helpers ───────────────────────────────────────────────────────────────

    public static ArtifactRarity getArtifactRarity(ItemStack stack) {
        // Reads the stored name only when the stack has a tag holding this key. A stack with no
        // tag shows as COMMON, and so does a stored name that fromNBT cannot parse.
        if (stack.m_41782_() && stack.m_41783_().m_128441_("ArtifactRarity")) {
            return ArtifactRarity.fromNBT(stack.m_41783_().m_128461_("ArtifactRarity"));
        }
        return ArtifactRarity.COMMON;
    }

    public static void setArtifactRarity(ItemStack stack, ArtifactRarity rarity) {
        // Stores the enum constant's name(), which is what fromNBT passes to valueOf, so a value
        // written here reads back as the same tier.
        stack.m_41784_().m_128359_("ArtifactRarity", rarity.name());
    }

    /**
     * For example, withRarity(item, LEGENDARY) gives a stack whose tooltip scales the base stats
     * by 2.488.
     */
    public static ItemStack withRarity(Item item, ArtifactRarity tier) {
        ItemStack s = new ItemStack(item);
        setArtifactRarity(s, tier);
        return s;
    }

    // ── Item name ────────────────────────────────────────────────────────────────────────────────

    @Override
    public Component m_7626_(ItemStack stack) {
        Component base = super.m_7626_(stack);
        int level = SharpenerBlockEntity.getSharpenLevel(stack);
        // An unsharpened stack keeps its plain name. Level 5 appends " +5" after copying the base
        // component.
        if (level <= 0) return base;
        return base.m_6881_().m_7220_(Component.m_237113_(" §b+" + level));
    }

    // ── Tooltip ──────────────────────────────────────────────────────────────────────────────────

    @Override
    public void m_7373_(ItemStack stack, Level level,
                        List<Component> tooltip, TooltipFlag flag) {
        // Sets the line order: vanilla lines, then rarity, then sharpening level, then base stats,
        // then bonuses.
        super.m_7373_(stack, level, tooltip, flag);

        ArtifactRarity artifactRarity = getArtifactRarity(stack);
        tooltip.add(Component.m_237113_(artifactRarity.displayName));

        int sharpenLevel = SharpenerBlockEntity.getSharpenLevel(stack);
        if (sharpenLevel > 0)
            tooltip.add(Component.m_237113_("§bЗаточка: +" + sharpenLevel + " §7(" + sharpenLevel + "/" + SharpeningConfig.MAX_LEVEL + ")"));

        ArtifactData data = ArtifactData.get(this);
        if (data == null) return;

        double rarityMult  = artifactRarity.multiplier;               // static per-rarity stat bonus
        double sharpenMult = SharpeningConfig.getStatMultiplier(sharpenLevel);
        // For a RARE stack (1.728) with sharpen multiplier m, speed 0.010 becomes 0.01728·m.
        double total = rarityMult * sharpenMult; // applied to base stats

        addStatLine(tooltip, StatType.SPEED,      data.speed      * total);
        addStatLine(tooltip, StatType.HEALTH,     data.health     * total);
        addStatLine(tooltip, StatType.REGEN,      data.regen      * total);
        addStatLine(tooltip, StatType.SATURATION, data.saturation * total);
        addStatLine(tooltip, StatType.DAMAGE,     data.damage     * total);
        // Psi, bio and thermo deliberately skip rarityMult, so only sharpening changes them.
        addStatLine(tooltip, StatType.PSI,        data.psi        * sharpenMult);
        addStatLine(tooltip, StatType.BIO,        data.bio        * sharpenMult);
        addStatLine(tooltip, StatType.THERMO,     data.thermo     * sharpenMult);

        ArtifactBonusStats bonus = ArtifactBonusStats.get(this);
        if (bonus == null) return;

        if (SharpeningConfig.isBonusStat10Unlocked(sharpenLevel)) {
            // A bonus uses its own level multiplier in place of getStatMultiplier, but rarity
            // still scales it.
            double val = bonus.value10 * SharpeningConfig.getBonusStat10Multiplier(sharpenLevel) * rarityMult;
            addBonusStatLine(tooltip, bonus.type10, val, 10);
        }
        if (SharpeningConfig.isBonusStat15Unlocked(sharpenLevel)) {
            double val = bonus.value15 * SharpeningConfig.getBonusStat15Multiplier(sharpenLevel) * rarityMult;
            addBonusStatLine(tooltip, bonus.type15, val, 15);
        }
    }

    // ── Tooltip helpers ───────────────────────────────────────────────────────────────────────────

    private static void addStatLine(List<Component> tooltip, StatType type, double value) {
        Component line = formatStat(type, value, null);
        if (line != null) tooltip.add(line);
    }

    private static void addBonusStatLine(List<Component> tooltip, StatType type, double value, int unlockSharpenLevel) {
        Component line = formatStat(type, value, "§7 (заточка +" + unlockSharpenLevel + ")");
        if (line != null) tooltip.add(line);
    }

    private static Component formatStat(StatType type, double value, String suffix) {
        // An exact zero test, so only stats left at 0.0 are omitted.
        if (value == 0.0) return null;
        // Only the first three cases and PSI/BIO/THERMO use this prefix. REGEN, SATURATION and
        // DAMAGE hard-code "+", so a negative value there would read "+ …: -x".
        String prefix = value > 0 ? "+" : "";
        String text;
        switch (type) {
            case SPEED      -> text = "§a" + prefix + " Скорость: "  + String.format("%.1f", value * 100) + "%";
            case HEALTH     -> text = "§c" + prefix + " Здоровье: "  + String.format("%.1f", value / 2.0)  + " ❤";
            case REGEN      -> text = "§d+ Регенерация: "            + String.format("%.2f", value)          + " хп/сек";
            case SATURATION -> text = "§6+ Сытость: "                + String.format("%.2f", value)          + "/сек";
            case DAMAGE     -> text = "§e+ Урон: +"                  + String.format("%.1f", value);
            // A positive value means exposure and gets §c; a negative value gets §a.
            case PSI        -> { String c = value > 0 ? "§c" : "§a"; text = c + prefix + " Пси-излучение: " + String.format("%.1f", value); }
            case BIO        -> { String c = value > 0 ? "§c" : "§a"; text = c + prefix + " Био-заражение: " + String.format("%.1f", value); }
            case THERMO     -> { String c = value > 0 ? "§c" : "§a"; text = c + prefix + " Термо-излучение: " + String.format("%.1f", value); }
            // Returning here lets the compiler treat `text` as assigned after the switch.
            default         -> { return null; }
        }
        if (suffix != null) text += suffix;
        return Component.m_237113_(text);
    }
}
