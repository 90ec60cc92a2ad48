// Stand-in for the host's InSquarePlacement.
package net.minecraft.world.level.levelgen.placement;

import java.util.Map;

public class InSquarePlacement extends PlacementModifier {
    private InSquarePlacement(Map<String, Object> values) {
        super("minecraft:in_square", values);
    }

    /**
     * Makes a new object on each call, where the real method returns one shared instance.
     */
    public static InSquarePlacement spread() { return new InSquarePlacement(Map.of()); }
}
