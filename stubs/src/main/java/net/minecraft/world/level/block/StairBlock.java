// Stand-in for the host's StairBlock: stairs, made from a base state.
package net.minecraft.world.level.block;

import java.util.List;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.*;
public class StairBlock extends Block {

    public StairBlock(net.minecraft.world.level.block.state.BlockState baseState, BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override protected List<Property<?>> stateProperties() { return List.of(BlockStateProperties.HORIZONTAL_FACING, BlockStateProperties.WATERLOGGED); }
}
