// Stand-in for the host's VegetationPlacements: the placement of a tree, kept where its sapling would survive.
package net.minecraft.data.worldgen.placement;

import java.util.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.placement.*;

public final class VegetationPlacements {
    public static List<PlacementModifier> treePlacement(PlacementModifier count, Block sapling) {
        return List.of(count, InSquarePlacement.spread(), BiomeFilter.biome(),
                new PlacementModifier("minecraft:block_predicate_filter", Map.of("would_survive", sapling)) {});
    }

    private VegetationPlacements() {}
}
