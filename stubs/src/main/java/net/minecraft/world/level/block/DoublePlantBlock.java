// Stand-in for the host's DoublePlantBlock: a two-block plant with an upper and a lower half.
package net.minecraft.world.level.block;

import java.util.List;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.*;
public class DoublePlantBlock extends Block {
    public static final Property<net.minecraft.world.level.block.state.properties.DoubleBlockHalf> HALF = BlockStateProperties.DOUBLE_BLOCK_HALF;
    public DoublePlantBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override protected List<Property<?>> stateProperties() { return List.of(HALF); }
}
