// Stand-in for Minecraft's AttributeInstance: a base value and its modifiers.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class AttributeInstance {
    private final double base;
    private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();

    public AttributeInstance(Attribute attribute) {
        this.base = attribute.defaultValue();
    }

    /**
     * A repeated id replaces silently, while Minecraft throws.
     */
    public void addPermanentModifier(AttributeModifier modifier) { modifiers.put(modifier.getId(), modifier); }

    public void removeModifier(UUID id) { modifiers.remove(id); }

    /**
     * Not clamped to the attribute's range, unlike Minecraft.
     */
    public double getValue() {
        double value = base;
        for (AttributeModifier m : modifiers.values())
            if (m.getOperation() == AttributeModifier.Operation.ADDITION) value += m.getAmount();
        for (AttributeModifier m : modifiers.values())
            if (m.getOperation() == AttributeModifier.Operation.MULTIPLY_TOTAL) value *= 1.0 + m.getAmount();
        return value;
    }
}
