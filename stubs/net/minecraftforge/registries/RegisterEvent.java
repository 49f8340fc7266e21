// Stand-in for Forge's RegisterEvent: fired on the mod bus once for each registry.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.Event;

public class RegisterEvent extends Event {
    private final ForgeRegistry<Object> registry;

    @SuppressWarnings("unchecked")
    public RegisterEvent(ForgeRegistry<?> registry) {
        this.registry = (ForgeRegistry<Object>) registry;
    }

    public ResourceKey<?> getRegistryKey() { return registry.getRegistryKey(); }

    public void register(ResourceLocation id, Object value) { registry.register(id, value); }
}
