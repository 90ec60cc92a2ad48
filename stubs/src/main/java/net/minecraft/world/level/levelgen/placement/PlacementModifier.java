// Stand-in for the host's PlacementModifier: one step of where a feature is tried; the stand-in keeps its kind and values.
package net.minecraft.world.level.levelgen.placement;

import java.util.Map;

public abstract class PlacementModifier {
    private final String type;
    private final Map<String, Object> values;

    protected PlacementModifier(String type, Map<String, Object> values) {
        this.type = type;
        this.values = values;
    }

    public String type() { return type; }
    public Map<String, Object> values() { return values; }
}
