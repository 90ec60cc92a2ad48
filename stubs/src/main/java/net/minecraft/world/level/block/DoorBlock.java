// Stand-in for the host's DoorBlock: a two-block door.
package net.minecraft.world.level.block;

import java.util.List;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.*;
/**
 * Lacks the game's hinge property and ignores the set type.
 */
public class DoorBlock extends Block {
    public static final Property<net.minecraft.world.level.block.state.properties.DoubleBlockHalf> HALF = BlockStateProperties.DOUBLE_BLOCK_HALF;
    public DoorBlock(net.minecraft.world.level.block.state.properties.BlockSetType type, BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override protected List<Property<?>> stateProperties() {
        return List.of(BlockStateProperties.HORIZONTAL_FACING, BlockStateProperties.OPEN, HALF, BlockStateProperties.POWERED);
    }
}
