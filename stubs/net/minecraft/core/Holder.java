// Stand-in for Minecraft's Holder: a value, or a registry entry known by its key.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

public class Holder<T> {
    private final ResourceKey<T> key;
    private final T value;

    public Holder(ResourceKey<T> key, T value) {
        this.key = key;
        this.value = value;
    }

    public static <T> Holder<T> m_205709_(T value) { return new Holder<>(null, value); }

    public boolean m_203565_(ResourceKey<T> key) { return key.equals(this.key); }

    public boolean is(ResourceKey<T> key) { return m_203565_(key); }

    public ResourceKey<T> key() { return key; }
}
