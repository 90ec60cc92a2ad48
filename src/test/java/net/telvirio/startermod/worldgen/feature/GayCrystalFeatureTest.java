/*
 * Checks the crystal feature at two netherrack blocks in the Nether. Where the block above is
 * open, placing reports success, turns the block into the crystal block and puts an upward-facing
 * cluster above it. Where basalt sits above, placing reports failure and both blocks stay as they
 * were. StandInLauncher.load runs first, then a server's Nether level is taken, and every
 * placement goes through the place helper.
 */
package net.telvirio.startermod.worldgen.feature;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.AmethystClusterBlock;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.neoforged.fml.loading.StandInLauncher;
import net.telvirio.startermod.block.ModBlocks;
import org.junit.jupiter.api.Test;

class GayCrystalFeatureTest {
    @Test
    void placesCrystalBlockAndUpwardClusterOnlyWithRoomAbove() {
        StandInLauncher.load();
        ServerLevel level = new MinecraftServer().getLevel(Level.NETHER);
        // The two origins are six blocks apart on x at the same height, so the first placement
        // cannot touch the roofed spot.
        BlockPos ground = new BlockPos(3, 40, 3), roofed = new BlockPos(9, 40, 3);
        level.setBlock(ground, Blocks.NETHERRACK.defaultBlockState(), 3);
        level.setBlock(roofed, Blocks.NETHERRACK.defaultBlockState(), 3);
        level.setBlock(roofed.above(), Blocks.BASALT.defaultBlockState(), 3);

        assertTrue(place(level, ground));
        assertEquals(ModBlocks.GAY_CRYSTAL_BLOCK.get().defaultBlockState(), level.getBlockState(ground));
        assertEquals(ModBlocks.GAY_CRYSTAL_CLUSTER.get().defaultBlockState().setValue(AmethystClusterBlock.FACING, Direction.UP),
                level.getBlockState(ground.above()));

        // Basalt at roofed.above() leaves no room for the cluster, so the feature must report
        // false and change neither block, as the next two checks show.
        assertFalse(place(level, roofed));
        assertTrue(level.getBlockState(roofed).is(Blocks.NETHERRACK));
        assertTrue(level.getBlockState(roofed.above()).is(Blocks.BASALT));
    }

    static boolean place(ServerLevel level, BlockPos origin) {
        // Builds the context from the level, the origin, the level's own random and the shared
        // empty configuration, then returns the feature's own success flag.
        return ModFeatures.GAY_CRYSTAL_FEATURE.get().place(new FeaturePlaceContext<>(level, origin, level.getRandom(), NoneFeatureConfiguration.INSTANCE));
    }
}
