// Stand-in for the host's CountPlacement.
package net.minecraft.world.level.levelgen.placement;

import java.util.Map;

public class CountPlacement extends PlacementModifier {
    private CountPlacement(Map<String, Object> values) {
        super("minecraft:count", values);
    }

    public static CountPlacement of(int count) { return new CountPlacement(Map.of("count", count)); }
}
