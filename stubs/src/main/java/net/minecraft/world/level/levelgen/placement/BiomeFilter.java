// Stand-in for the host's BiomeFilter.
package net.minecraft.world.level.levelgen.placement;

import java.util.Map;

public class BiomeFilter extends PlacementModifier {
    private BiomeFilter(Map<String, Object> values) {
        super("minecraft:biome", values);
    }

    /**
     * Makes a new object on each call, where the real method returns one shared instance.
     */
    public static BiomeFilter biome() { return new BiomeFilter(Map.of()); }
}
