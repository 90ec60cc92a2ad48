// Stand-in for the host's FenceBlock: a fence with its connections.
package net.minecraft.world.level.block;

import java.util.List;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.*;
public class FenceBlock extends Block {

    public FenceBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override protected List<Property<?>> stateProperties() {
        return List.of(BlockStateProperties.NORTH, BlockStateProperties.EAST, BlockStateProperties.SOUTH, BlockStateProperties.WEST, BlockStateProperties.WATERLOGGED);
    }
}
