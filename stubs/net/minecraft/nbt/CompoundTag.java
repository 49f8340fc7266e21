// Stand-in for Minecraft's CompoundTag: a map of named values kept on stacks and block entities.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class CompoundTag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public boolean m_128441_(String key) { return values.containsKey(key); }
    public boolean contains(String key) { return m_128441_(key); }

    public String m_128461_(String key) { return values.get(key) instanceof String s ? s : ""; }
    public void m_128359_(String key, String value) { values.put(key, value); }

    public CompoundTag m_128469_(String key) { return values.get(key) instanceof CompoundTag t ? t : new CompoundTag(); }
    public CompoundTag getCompound(String key) { return m_128469_(key); }
    public void m_128365_(String key, CompoundTag value) { values.put(key, value); }

    /**
     * Reads only values stored as int, while Minecraft also converts other numeric tags.
     */
    public int getInt(String key) { return values.get(key) instanceof Integer i ? i : 0; }
    public void putInt(String key, int value) { values.put(key, value); }

    public Set<String> getAllKeys() { return values.keySet(); }

    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        values.forEach((k, v) -> copy.values.put(k, v instanceof CompoundTag t ? t.copy() : v));
        return copy;
    }

    @Override public boolean equals(Object o) { return o instanceof CompoundTag t && t.values.equals(values); }
    @Override public int hashCode() { return values.hashCode(); }
    /**
     * Prints a Java map, not Minecraft's SNBT text.
     */
    @Override public String toString() { return values.toString(); }
}
