// Stand-in for the host's PlacementUtils: a count with a chance of extra; 1/chance must be a whole number.
package net.minecraft.data.worldgen.placement;

import java.util.Map;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;

public final class PlacementUtils {
    public static PlacementModifier countExtra(int count, float extraChance, int extraCount) {
        float f = 1.0F / extraChance;
        if (Math.abs(f - (int) f) > 1.0E-5F) throw new IllegalStateException("Chance data cannot be represented as list weight");
        return new PlacementModifier("minecraft:count", Map.of("base", count, "extra_chance", extraChance, "extra_count", extraCount)) {};
    }

    private PlacementUtils() {}
}
