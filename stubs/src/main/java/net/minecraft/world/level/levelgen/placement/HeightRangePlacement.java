// Stand-in for the host's HeightRangePlacement: a uniform or triangular height between two anchors.
package net.minecraft.world.level.levelgen.placement;

import java.util.Map;
import net.minecraft.world.level.levelgen.VerticalAnchor;

public class HeightRangePlacement extends PlacementModifier {
    private HeightRangePlacement(String kind, VerticalAnchor min, VerticalAnchor max) {
        super("minecraft:height_range", Map.of("kind", kind, "min_inclusive", min, "max_inclusive", max));
    }

    public static HeightRangePlacement uniform(VerticalAnchor min, VerticalAnchor max) { return new HeightRangePlacement("minecraft:uniform", min, max); }
    public static HeightRangePlacement triangle(VerticalAnchor min, VerticalAnchor max) { return new HeightRangePlacement("minecraft:trapezoid", min, max); }
}
