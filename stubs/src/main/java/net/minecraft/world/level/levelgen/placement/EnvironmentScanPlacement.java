// Stand-in for the host's EnvironmentScanPlacement: scans in a direction for a block that matches.
package net.minecraft.world.level.levelgen.placement;

import java.util.Map;
import net.minecraft.core.Direction;
import net.minecraft.world.level.levelgen.blockpredicates.BlockPredicate;

public class EnvironmentScanPlacement extends PlacementModifier {
    private EnvironmentScanPlacement(Direction direction, BlockPredicate target, int maxSteps) {
        super("minecraft:environment_scan", Map.of("direction_of_search", direction, "target_condition", target, "max_steps", maxSteps));
    }

    /**
     * The real overload also sets an always-true allowed-search condition, which this stub leaves
     * out.
     */
    public static EnvironmentScanPlacement scanningFor(Direction direction, BlockPredicate target, int maxSteps) {
        return new EnvironmentScanPlacement(direction, target, maxSteps);
    }
}
