/*
 * Checks the hammer's area break by building a 3×3×3 stone cube around the origin with dirt at
 * (1,1,1), placing a player at a given spot and facing, breaking one block and comparing the
 * blocks left with an expected set. breakWith performs the break and collects the positions that
 * are not air. cubeWithout builds the expected set from a predicate that marks broken positions,
 * and it keeps (1,1,1) whatever the predicate says.
 */
package net.telvirio.startermod.event;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.fml.loading.StandInLauncher;
import net.telvirio.startermod.item.ModItems;
import org.junit.jupiter.api.Test;

class HammerTest {
    static { StandInLauncher.load(); }
    final ServerLevel level = new MinecraftServer().overworld();

    /** Stone cube around the origin, dirt at (1,1,1); returns what is left after the break. */
    Set<BlockPos> breakWith(Item tool, BlockPos target, double x, double y, double z, float yRot, float xRot) {
        // Each call fills the whole cube with stone again, so a second call in the same test
        // starts from the same layout as the first.
        BlockPos.betweenClosed(new BlockPos(-1, -1, -1), new BlockPos(1, 1, 1)).forEach(p -> level.setBlock(p, Blocks.STONE.defaultBlockState(), 3));
        level.setBlock(new BlockPos(1, 1, 1), Blocks.DIRT.defaultBlockState(), 3);
        ServerPlayer player = new ServerPlayer(level);
        // yRot is yaw and xRot is pitch, in degrees. Pitch 90 looks straight down, yaw 90 faces
        // negative x and yaw 0 faces positive z, and together they decide which face of the target
        // counts as hit.
        player.moveTo(x, y, z, yRot, xRot);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(tool));
        player.gameMode.destroyBlock(target);
        Set<BlockPos> left = new HashSet<>();
        BlockPos.betweenClosed(new BlockPos(-1, -1, -1), new BlockPos(1, 1, 1)).forEach(p -> {
            // betweenClosed hands out one mutable position that it reuses, so immutable() is
            // needed before storing; without it every entry in the set would alias the same
            // position.
            if (!level.getBlockState(p).isAir()) left.add(p.immutable());
        });
        return left;
    }

    static Set<BlockPos> cubeWithout(java.util.function.Predicate<BlockPos> broken) {
        Set<BlockPos> left = new HashSet<>();
        BlockPos.betweenClosed(new BlockPos(-1, -1, -1), new BlockPos(1, 1, 1)).forEach(p -> {
            // (1,1,1) stays in the expected set even when the predicate marks it, because the dirt
            // is expected to survive. For y == 1, the top layer loses eight of its nine blocks and
            // keeps the dirt.
            if (!broken.test(p) || p.equals(new BlockPos(1, 1, 1))) left.add(p.immutable());
        });
        return left;
    }

    @Test
    void hammerBreaksTheSquareOfTheTopFaceExceptWhatItIsWrongFor() {
        // Looking straight down at the top face of (0,1,0), the hammer should clear the whole y =
        // 1 layer apart from the dirt.
        assertEquals(cubeWithout(p -> p.getY() == 1), breakWith(ModItems.GAY_HAMMER.get(), new BlockPos(0, 1, 0), 0.5, 2, 0.5, 0, 90));
        // An iron pickaxe used in exactly the same way removes only the target, so the area break
        // belongs to the hammer alone.
        assertEquals(cubeWithout(p -> p.equals(new BlockPos(0, 1, 0))), breakWith(Items.IRON_PICKAXE, new BlockPos(0, 1, 0), 0.5, 2, 0.5, 0, 90));
    }

    @Test
    void sideFacesGiveTheirVerticalPlanes() {
        // East face (player looking west): z-y plane; north face (looking south): x-y plane.
        assertEquals(cubeWithout(p -> p.getX() == 1), breakWith(ModItems.GAY_HAMMER.get(), new BlockPos(1, 0, 0), 3.5, -1, 0.5, 90, 0));
        // Standing at z = -3.5 and facing positive z hits the north face of (0,0,-1), so the whole
        // z = -1 plane should go.
        assertEquals(cubeWithout(p -> p.getZ() == -1), breakWith(ModItems.GAY_HAMMER.get(), new BlockPos(0, 0, -1), 0.5, -1, -3.5, 0, 0));
    }
}
