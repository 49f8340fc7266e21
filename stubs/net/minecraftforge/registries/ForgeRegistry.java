// Stand-in for Forge's ForgeRegistry: a registry kept in insertion order.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<T> {
    private final ResourceKey<Registry<T>> key;
    private final Map<ResourceLocation, T> entries = new LinkedHashMap<>();

    public ForgeRegistry(String name) {
        this.key = ResourceKey.createRegistryKey(new ResourceLocation(name));
    }

    public void register(ResourceLocation id, T value) {
        if (entries.putIfAbsent(id, value) != null) throw new IllegalStateException("Duplicate registration " + id);
    }

    public ResourceKey<Registry<T>> getRegistryKey() { return key; }
    public T getValue(ResourceLocation id) { return entries.get(id); }
    /**
     * Gives the live map keyed by ResourceLocation, whereas Forge's getEntries gives a set of
     * entries keyed by ResourceKey.
     */
    public Map<ResourceLocation, T> getEntries() { return entries; }

    public ResourceLocation getKey(T value) {
        for (Map.Entry<ResourceLocation, T> e : entries.entrySet()) if (e.getValue() == value) return e.getKey();
        return null;
    }
}
