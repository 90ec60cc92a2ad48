package net.telvirio.startermod.worldgen.feature;

import com.mojang.serialization.Codec;

import net.telvirio.startermod.block.ModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.AmethystClusterBlock;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

/**
 * The origin is the ground block the placed feature's downward scan matched. It becomes a gay
 * crystal block with an upward cluster on the air above it.
 */
public class GayCrystalFeature extends Feature<NoneFeatureConfiguration> {
    public GayCrystalFeature(Codec<NoneFeatureConfiguration> codec) {
        super(codec);
    }

    @Override
    public boolean place(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel level = context.level();
        BlockPos origin = context.origin();
        BlockPos above = origin.above();

        // Nothing is placed when the cluster would have no room.
        if (!level.getBlockState(above).isAir()) {
            return false;
        }

        // Flag 2 sends the change to clients without updating neighbours.
        level.setBlock(origin, ModBlocks.GAY_CRYSTAL_BLOCK.get().defaultBlockState(), 2);
        level.setBlock(above, ModBlocks.GAY_CRYSTAL_CLUSTER.get().defaultBlockState()
                .setValue(AmethystClusterBlock.FACING, Direction.UP), 2);
        return true;
    }
}
