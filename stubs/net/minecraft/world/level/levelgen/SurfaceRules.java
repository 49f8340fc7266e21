// Stand-in for Minecraft's SurfaceRules: sequences, conditions, biome and floor tests and block states.
package net.minecraft.world.level.levelgen;

import java.util.Set;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.state.BlockState;

public class SurfaceRules {
    // The top block of a column.
    public static final ConditionSource f_189375_ = ctx -> ctx.depth() == 0;
    // The few blocks under the top one.
    public static final ConditionSource f_189376_ = ctx -> ctx.depth() > 0 && ctx.depth() <= 3;

    @SafeVarargs
    public static ConditionSource m_189416_(ResourceKey<Biome>... biomes) {
        Set<ResourceKey<Biome>> set = Set.of(biomes);
        return ctx -> set.contains(ctx.biome());
    }

    public static RuleSource m_189394_(ConditionSource condition, RuleSource rule) {
        return ctx -> condition.test(ctx) ? rule.apply(ctx) : null;
    }

    public static RuleSource m_198272_(RuleSource... rules) {
        return ctx -> {
            for (RuleSource rule : rules) {
                BlockState state = rule.apply(ctx);
                if (state != null) return state;
            }
            return null;
        };
    }

    public static RuleSource m_189390_(BlockState state) {
        return ctx -> state;
    }

    // The column's biome and how far below the surface the block lies.
    public record Context(ResourceKey<Biome> biome, int depth) { }

    public interface ConditionSource {
        boolean test(Context ctx);
    }

    public interface RuleSource {
        BlockState apply(Context ctx);
    }
}
