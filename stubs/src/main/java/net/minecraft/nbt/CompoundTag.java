// Stand-in for the host's CompoundTag: named values; a missing key reads as false, 0 or "".
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public boolean contains(String key) { return values.containsKey(key); }
    public void remove(String key) { values.remove(key); }

    public void putBoolean(String key, boolean value) { values.put(key, value); }
    public void putFloat(String key, float value) { values.put(key, value); }
    public void putLong(String key, long value) { values.put(key, value); }
    public void putDouble(String key, double value) { values.put(key, value); }
    public void putString(String key, String value) { values.put(key, value); }
    public void put(String key, CompoundTag value) { values.put(key, value); }

    /**
     * A boolean is kept as a Boolean here, so getFloat, getLong or getDouble on it give 0; the
     * host stores it as a byte, which reads back as 0 or 1.
     */
    public boolean getBoolean(String key) { return values.get(key) instanceof Boolean b && b; }
    public float getFloat(String key) { return values.get(key) instanceof Number n ? n.floatValue() : 0F; }
    public long getLong(String key) { return values.get(key) instanceof Number n ? n.longValue() : 0L; }
    public double getDouble(String key) { return values.get(key) instanceof Number n ? n.doubleValue() : 0.0; }
    public String getString(String key) { return values.get(key) instanceof String s ? s : ""; }

    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        values.forEach((k, v) -> copy.values.put(k, v instanceof CompoundTag t ? t.copy() : v));
        return copy;
    }

    @Override public boolean equals(Object o) { return o instanceof CompoundTag t && t.values.equals(values); }
    @Override public int hashCode() { return values.hashCode(); }
    @Override public String toString() { return values.toString(); }
}
