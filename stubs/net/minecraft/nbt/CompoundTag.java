// Stand-in for Minecraft's CompoundTag: named string and boolean values.
package net.minecraft.nbt;

import java.util.Map;
import java.util.TreeMap;

public class CompoundTag {
    private final Map<String, Object> tags = new TreeMap<>();

    public void m_128359_(String key, String value) { tags.put(key, value); }
    public void m_128379_(String key, boolean value) { tags.put(key, value); }
    public boolean m_128441_(String key) { return tags.containsKey(key); }
    public String m_128461_(String key) { return tags.get(key) instanceof String s ? s : ""; }
    public boolean m_128471_(String key) { return tags.get(key) instanceof Boolean b && b; }
    /**
     * Prints the Java map form {key=value}, not Minecraft's SNBT text.
     */
    @Override public String toString() { return tags.toString(); }
}
