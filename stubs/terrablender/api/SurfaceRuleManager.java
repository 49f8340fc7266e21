// Stand-in for TerraBlender's SurfaceRuleManager: surface rules by namespace, applied to that namespace's biomes.
package terrablender.api;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.SurfaceRules;

public class SurfaceRuleManager {
    public static final Map<String, SurfaceRules.RuleSource> OVERWORLD_RULES = new LinkedHashMap<>();

    public static void addSurfaceRules(RuleCategory category, String namespace, SurfaceRules.RuleSource rules) {
        // The category argument is ignored here, unlike TerraBlender, which keeps rules per
        // category.
        OVERWORLD_RULES.put(namespace, rules);
    }

    public static BlockState apply(SurfaceRules.Context ctx) {
        SurfaceRules.RuleSource rules = OVERWORLD_RULES.get(ctx.biome().location().getNamespace());
        return rules == null ? null : rules.apply(ctx);
    }

    public enum RuleCategory { OVERWORLD }
}
