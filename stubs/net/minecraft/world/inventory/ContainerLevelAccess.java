// Stand-in for Minecraft's ContainerLevelAccess: the level and position a menu belongs to, if any.
package net.minecraft.world.inventory;

import java.util.function.BiFunction;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

/**
 * Lacks vanilla's Optional-returning evaluate and execute; only this fallback form exists.
 */
public interface ContainerLevelAccess {
    ContainerLevelAccess f_39287_ = new ContainerLevelAccess() {
        @Override public <T> T evaluate(BiFunction<Level, BlockPos, T> action, T fallback) { return fallback; }
    };

    static ContainerLevelAccess m_39289_(Level level, BlockPos pos) {
        return new ContainerLevelAccess() {
            @Override public <T> T evaluate(BiFunction<Level, BlockPos, T> action, T fallback) { return action.apply(level, pos); }
        };
    }

    <T> T evaluate(BiFunction<Level, BlockPos, T> action, T fallback);
}
