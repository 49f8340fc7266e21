/*
 * Adds one overworld surface rule set under the briteren namespace. makeRules builds a single rule
 * gated by the THERMO_ZONE key, and inside it two branches, each under its own SurfaceRules
 * condition, both placing the default state of Blocks.f_50730_.
 */
package com.briteren.biome;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.SurfaceRules;

import terrablender.api.SurfaceRuleManager;

public class ModSurfaceRules {

    public static void register() {
        // Registered under the briteren namespace, the same one this mod's region uses, so
        // these rules reach its biomes.
        SurfaceRuleManager.addSurfaceRules(
                SurfaceRuleManager.RuleCategory.OVERWORLD,
                "briteren",
                makeRules()
        );
    }

    private static SurfaceRules.RuleSource makeRules() {
        // Since both inner branches place the same state, matching either condition has the same
        // result; changing what is placed means editing both.
        return SurfaceRules.m_198272_(
                SurfaceRules.m_189394_(
                        SurfaceRules.m_189416_(ModBiomes.THERMO_ZONE),
                        SurfaceRules.m_198272_(
                                SurfaceRules.m_189394_(
                                        SurfaceRules.f_189375_,
                                        SurfaceRules.m_189390_(
                                                Blocks.f_50730_.m_49966_())
                                ),
                                SurfaceRules.m_189394_(
                                        SurfaceRules.f_189376_,
                                        SurfaceRules.m_189390_(
                                                Blocks.f_50730_.m_49966_())
                                )
                        )
                )
        );
    }
}
