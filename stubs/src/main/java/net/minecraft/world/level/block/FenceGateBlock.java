// Stand-in for the host's FenceGateBlock: a fence gate.
package net.minecraft.world.level.block;

import java.util.List;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.*;
/**
 * Ignores the wood type, which supplies gate sounds in the game.
 */
public class FenceGateBlock extends Block {

    public FenceGateBlock(net.minecraft.world.level.block.state.properties.WoodType type, BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override protected List<Property<?>> stateProperties() {
        return List.of(BlockStateProperties.HORIZONTAL_FACING, BlockStateProperties.OPEN, BlockStateProperties.POWERED, BlockStateProperties.IN_WALL);
    }
}
