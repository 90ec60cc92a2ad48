/*
 * Tests that a player wearing all four GAY armour pieces turns nearby lava into magma block, and
 * that each converted block later returns to the exact lava state it replaced. playerInFullSet
 * equips the player and adds it to the level. Each test then moves time forward only through
 * server.tickServer() and reads block states back from the level. The checks cover how far the
 * effect reaches, the hundred-tick lifetime, the fire resistance given to the wearer, and
 * reverting that happens per dimension.
 */
package net.telvirio.startermod.event;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.portal.DimensionTransition;
import net.neoforged.fml.loading.StandInLauncher;
import net.telvirio.startermod.item.ModItems;
import org.junit.jupiter.api.Test;

class LavaMagmaArmorHandlerTest {
    static { StandInLauncher.load(); }

    /**
     * The player stands in block (0,64,0), and every lava position in these tests is measured from
     * there.
     */
    private static ServerPlayer playerInFullSet(ServerLevel level) {
        ServerPlayer player = new ServerPlayer(level);
        player.setPos(0.5, 64, 0.5);
        player.setItemSlot(EquipmentSlot.HEAD, new ItemStack(ModItems.GAY_HELMET.get()));
        player.setItemSlot(EquipmentSlot.CHEST, new ItemStack(ModItems.GAY_CHESTPLATE.get()));
        player.setItemSlot(EquipmentSlot.LEGS, new ItemStack(ModItems.GAY_LEGGINGS.get()));
        player.setItemSlot(EquipmentSlot.FEET, new ItemStack(ModItems.GAY_BOOTS.get()));
        level.addFreshEntity(player);
        return player;
    }

    @Test
    void fullGaySetTurnsNearbyLavaToMagmaForAHundredTicks() {
        MinecraftServer server = new MinecraftServer();
        ServerLevel level = server.overworld();
        // Relative to the player's block, near is 3 off on x and z and one below, far is 4 off on
        // x only, and high is two above. The expectations put near inside the reach and both far
        // and high outside it.
        BlockPos near = new BlockPos(3, 63, -3), far = new BlockPos(4, 64, 0), high = new BlockPos(0, 66, 0);
        for (BlockPos pos : new BlockPos[] {near, far, high}) level.setBlock(pos, Blocks.LAVA.defaultBlockState(), 3);
        ServerPlayer player = playerInFullSet(level);

        server.tickServer();
        assertSame(Blocks.MAGMA_BLOCK, level.getBlockState(near).getBlock());
        assertSame(Blocks.LAVA, level.getBlockState(far).getBlock());
        assertSame(Blocks.LAVA, level.getBlockState(high).getBlock());
        assertTrue(player.hasEffect(MobEffects.FIRE_RESISTANCE));
        // This loop runs ticks 2 through 99, for 99 ticks in all. Magma must still be present now,
        // and the single tick that follows, the 100th, must restore lava, so a conversion lasts
        // exactly a hundred ticks.
        for (int tick = 2; tick < 100; tick++) server.tickServer();
        assertSame(Blocks.MAGMA_BLOCK, level.getBlockState(near).getBlock());
        server.tickServer();
        assertSame(Blocks.LAVA, level.getBlockState(near).getBlock());
    }

    @Test
    void magmaWaitsForItsOwnDimensionAndRevertsToTheLavaItWasAfterTheSetComesOff() {
        MinecraftServer server = new MinecraftServer();
        ServerLevel level = server.overworld(), nether = server.getLevel(Level.NETHER);
        BlockPos source = new BlockPos(1, 64, 0), flowing = new BlockPos(-1, 64, 0);
        // LEVEL 4 makes this a flowing lava state instead of a source, so the last assertion shows
        // that the restored block keeps its liquid level and is not reset to a source.
        BlockState flowingLava = Blocks.LAVA.defaultBlockState().setValue(LiquidBlock.LEVEL, 4);
        level.setBlock(source, Blocks.LAVA.defaultBlockState(), 3);
        level.setBlock(flowing, flowingLava, 3);
        // This nether magma sits at the same coordinates as the overworld source but was never
        // converted, so it must stay magma. That shows reverting is tracked per dimension and not
        // by position alone.
        nether.setBlock(source, Blocks.MAGMA_BLOCK.defaultBlockState(), 3);
        ServerPlayer player = playerInFullSet(level);
        server.tickServer();
        assertSame(Blocks.MAGMA_BLOCK, level.getBlockState(flowing).getBlock());

        player.changeDimension(new DimensionTransition(nether, player, DimensionTransition.DO_NOTHING));
        player.setPos(10.5, 64, 0.5); // out of reach of the nether's magma at the same coordinates
        // 150 ticks is past the hundred-tick lifetime, yet the overworld magma is still expected
        // to be there: its revert waits until the player is back in that dimension.
        for (int tick = 0; tick < 150; tick++) server.tickServer();
        assertSame(Blocks.MAGMA_BLOCK, nether.getBlockState(source).getBlock());
        assertSame(Blocks.MAGMA_BLOCK, level.getBlockState(source).getBlock());

        player.changeDimension(new DimensionTransition(level, player, DimensionTransition.DO_NOTHING));
        player.setPos(0.5, 64, 0.5);
        // Taking off the helmet breaks the full set. 99 overworld ticks must then be enough for
        // both positions to return to their own original lava states.
        player.setItemSlot(EquipmentSlot.HEAD, ItemStack.EMPTY);
        for (int tick = 0; tick < 99; tick++) server.tickServer();
        assertEquals(Blocks.LAVA.defaultBlockState(), level.getBlockState(source));
        assertEquals(flowingLava, level.getBlockState(flowing));
    }
}
