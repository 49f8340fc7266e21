// Stand-in for Minecraft's HolderGetter: looks up registry entries by key.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

public interface HolderGetter<T> {
    Holder<T> m_255043_(ResourceKey<T> key);
}
