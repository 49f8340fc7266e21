// Stand-in for Minecraft's AttributeModifier: an amount added or multiplied under a fixed id.
package net.minecraft.world.entity.ai.attributes;

import java.util.UUID;

public record AttributeModifier(UUID getId, String name, double getAmount, Operation getOperation) {
    public enum Operation { ADDITION, MULTIPLY_TOTAL }
}
