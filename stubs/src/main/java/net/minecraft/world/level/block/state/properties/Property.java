// Stand-in for the host's Property: a named block state property with its possible values (the first is the default).
package net.minecraft.world.level.block.state.properties;

import java.util.List;

public class Property<T extends Comparable<T>> {
    private final String name;
    private final List<T> values;

    @SafeVarargs
    public Property(String name, T... values) {
        this.name = name;
        this.values = List.of(values);
    }

    public String getName() { return name; }
    public List<T> getPossibleValues() { return values; }

    @Override public String toString() { return name; }
}
