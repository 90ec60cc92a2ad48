// Stand-in for the host's RarityFilter.
package net.minecraft.world.level.levelgen.placement;

import java.util.Map;

public class RarityFilter extends PlacementModifier {
    private RarityFilter(Map<String, Object> values) {
        super("minecraft:rarity_filter", values);
    }

    public static RarityFilter onAverageOnceEvery(int chance) { return new RarityFilter(Map.of("chance", chance)); }
}
