// Stand-in for the host's AmethystClusterBlock: a crystal cluster growing from the face it is set on.
package net.minecraft.world.level.block;

import java.util.List;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.*;
public class AmethystClusterBlock extends Block {
    public static final Property<net.minecraft.core.Direction> FACING = BlockStateProperties.FACING;
    public AmethystClusterBlock(float height, float aabbOffset, BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override protected List<Property<?>> stateProperties() { return List.of(FACING, BlockStateProperties.WATERLOGGED); }
}
