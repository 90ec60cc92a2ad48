/*
 * Exercises right-clicks with GAY_CRYSTAL_SHARD. On a sheep it sets the custom name jeb_ and
 * cancels the interact event. On listed blocks it swaps the block for the next one in its cycle,
 * or the previous one while crouching, and keeps the state's other properties. The constructor
 * puts the shard in the main hand for every test. click places a state at pos, runs useItemOn as a
 * player would and reads back what is at pos. The cases that empty the hand check that nothing
 * changes without the shard.
 */
package net.telvirio.startermod.event;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.animal.Sheep;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.block.state.properties.SlabType;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.loading.StandInLauncher;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.telvirio.startermod.item.ModItems;
import org.junit.jupiter.api.Test;

class ModEventsInteractTest {
    static { StandInLauncher.load(); }

    private final ServerLevel level = new MinecraftServer().overworld();
    private final ServerPlayer player = new ServerPlayer(level);
    private final BlockPos pos = new BlockPos(0, 64, 0);

    ModEventsInteractTest() {
        player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(ModItems.GAY_CRYSTAL_SHARD.get()));
    }

    /**
     * The state is always placed at pos, but the hit can target a different position, at. That
     * lets the two-block tests click the upper half and then read the lower half at pos. The false
     * flag marks the hit as not inside the block.
     */
    private BlockState click(BlockState state, BlockPos at) {
        level.setBlock(pos, state, 3);
        player.gameMode.useItemOn(player, level, player.getMainHandItem(), InteractionHand.MAIN_HAND,
                new BlockHitResult(Vec3.atCenterOf(at), Direction.UP, at, false));
        return level.getBlockState(pos);
    }

    /**
     * Clicks the default state at pos and compares the result by block only, so property values
     * are ignored.
     */
    private Block click(Block block) { return click(block.defaultBlockState(), pos).getBlock(); }

    @Test
    void shardNamesSheepJebAndCancelsTheInteraction() {
        Sheep sheep = EntityType.SHEEP.create(level);
        // post returns the event it was given, so cancellation can be read straight off it.
        var event = NeoForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(player, InteractionHand.MAIN_HAND, sheep));
        assertTrue(event.isCanceled());
        assertEquals("jeb_", sheep.getCustomName().getString());
        Sheep other = EntityType.SHEEP.create(level);
        // With an empty hand, the same kind of event must go through uncancelled and the second
        // sheep must get no custom name.
        player.setItemSlot(EquipmentSlot.MAINHAND, ItemStack.EMPTY);
        assertFalse(NeoForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(player, InteractionHand.MAIN_HAND, other)).isCanceled());
        assertNull(other.getCustomName());
    }

    @Test
    void shardStepsListedBlocksToTheNextAndLeavesOthers() {
        // Stone maps to itself and stands for a block outside every cycle. Map.of leaves the
        // iteration order unspecified, but each click sets its block first, so no check depends on
        // another.
        Map<Block, Block> next = Map.of(Blocks.WHITE_WOOL, Blocks.ORANGE_WOOL, Blocks.GLASS, Blocks.WHITE_STAINED_GLASS,
                Blocks.OAK_SAPLING, Blocks.SPRUCE_SAPLING, Blocks.DANDELION, Blocks.POPPY, Blocks.OAK_LOG, Blocks.SPRUCE_LOG,
                Blocks.OAK_PLANKS, Blocks.SPRUCE_PLANKS, Blocks.OAK_WOOD, Blocks.SPRUCE_WOOD, Blocks.OAK_FENCE, Blocks.SPRUCE_FENCE,
                Blocks.OAK_FENCE_GATE, Blocks.SPRUCE_FENCE_GATE, Blocks.STONE, Blocks.STONE);
        // The source block's toString is the failure message, which names the entry that failed.
        next.forEach((from, to) -> assertEquals(to, click(from), from.toString()));
        // Panes and stairs are compared as whole states, so the connection and facing values must
        // carry over to the new block.
        BlockState pane = click(Blocks.GLASS_PANE.defaultBlockState().setValue(BlockStateProperties.NORTH, true), pos);
        assertEquals(Blocks.WHITE_STAINED_GLASS_PANE.defaultBlockState().setValue(BlockStateProperties.NORTH, true), pane);
        BlockState stairs = click(Blocks.OAK_STAIRS.defaultBlockState().setValue(BlockStateProperties.HORIZONTAL_FACING, Direction.EAST), pos);
        assertEquals(Blocks.SPRUCE_STAIRS.defaultBlockState().setValue(BlockStateProperties.HORIZONTAL_FACING, Direction.EAST), stairs);
        // With the hand empty, wool stays as it is.
        player.setItemSlot(EquipmentSlot.MAINHAND, ItemStack.EMPTY);
        assertEquals(Blocks.WHITE_WOOL, click(Blocks.WHITE_WOOL));
    }

    @Test
    void crouchingStepsBackAndBothWaysWrapAround() {
        // Stepping forward from black stained glass wraps to plain glass, the start of that cycle.
        assertEquals(Blocks.GLASS, click(Blocks.BLACK_STAINED_GLASS));
        // From here on, shift is held and the direction reverses: orange wool steps back to white,
        // and white, the first entry, wraps to black, the last.
        player.setShiftKeyDown(true);
        assertEquals(Blocks.WHITE_WOOL, click(Blocks.ORANGE_WOOL));
        assertEquals(Blocks.BLACK_WOOL, click(Blocks.WHITE_WOOL));
        // Stepping back from the first entry of each cycle lands on its last entry: warped for
        // fences and gates, the waxed weathered copper door for doors, and pitcher plant for the
        // tall plant that follows sunflower.
        assertEquals(Blocks.WARPED_FENCE, click(Blocks.OAK_FENCE));
        assertEquals(Blocks.WARPED_FENCE_GATE, click(Blocks.OAK_FENCE_GATE));
        assertEquals(Blocks.WAXED_WEATHERED_COPPER_DOOR, click(Blocks.OAK_DOOR));
        assertEquals(Blocks.PITCHER_PLANT, click(Blocks.SUNFLOWER));
    }

    @Test
    void twoBlockPlantsAndDoorsChangeBothHalvesSlabsKeepTheirType() {
        BlockPos up = pos.above();
        // The upper sunflower half is placed by hand because click sets only the lower default
        // state at pos. The click targets the upper half, yet both halves must become lilac and
        // keep their HALF values.
        level.setBlock(up, Blocks.SUNFLOWER.defaultBlockState().setValue(DoublePlantBlock.HALF, DoubleBlockHalf.UPPER), 3);
        click(Blocks.SUNFLOWER.defaultBlockState(), up);
        assertEquals(Blocks.LILAC.defaultBlockState(), level.getBlockState(pos));
        assertEquals(Blocks.LILAC.defaultBlockState().setValue(DoublePlantBlock.HALF, DoubleBlockHalf.UPPER), level.getBlockState(up));

        BlockState door = Blocks.OAK_DOOR.defaultBlockState().setValue(BlockStateProperties.HORIZONTAL_FACING, Direction.EAST)
                .setValue(BlockStateProperties.OPEN, true);
        // The door also gets facing east and open, and its upper half is again placed by hand.
        // After the upper half is clicked, the lower half at pos must be a spruce door with the
        // same facing and open values, and the upper half must match it except for HALF.
        level.setBlock(up, door.setValue(DoorBlock.HALF, DoubleBlockHalf.UPPER), 3);
        BlockState lower = click(door, up);
        assertEquals(Blocks.SPRUCE_DOOR, lower.getBlock());
        assertEquals(Direction.EAST, lower.getValue(BlockStateProperties.HORIZONTAL_FACING));
        assertTrue(lower.getValue(BlockStateProperties.OPEN));
        assertEquals(DoubleBlockHalf.LOWER, lower.getValue(DoorBlock.HALF));
        assertEquals(lower.setValue(DoorBlock.HALF, DoubleBlockHalf.UPPER), level.getBlockState(up));

        // A top slab must stay a top slab when it steps from oak to spruce.
        BlockState slab = click(Blocks.OAK_SLAB.defaultBlockState().setValue(SlabBlock.TYPE, SlabType.TOP), pos);
        assertEquals(Blocks.SPRUCE_SLAB.defaultBlockState().setValue(SlabBlock.TYPE, SlabType.TOP), slab);
    }
}
