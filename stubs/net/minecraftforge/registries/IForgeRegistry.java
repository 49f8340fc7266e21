// Stand-in for Forge's IForgeRegistry: entries by id, and ids by entry.
package net.minecraftforge.registries;

import java.util.Map;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<T> {
    ResourceKey<Registry<T>> getRegistryKey();

    T getValue(ResourceLocation id);

    ResourceLocation getKey(T value);

    Map<ResourceLocation, T> getEntries();
}
