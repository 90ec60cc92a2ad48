// Stand-in for the host's TrapDoorBlock: a trapdoor.
package net.minecraft.world.level.block;

import java.util.List;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.*;
public class TrapDoorBlock extends Block {

    public TrapDoorBlock(net.minecraft.world.level.block.state.properties.BlockSetType type, BlockBehaviour.Properties properties) {
        super(properties);
    }

    /**
     * The real TrapDoorBlock also carries half and powered properties; this stub leaves both out.
     */
    @Override protected List<Property<?>> stateProperties() {
        return List.of(BlockStateProperties.HORIZONTAL_FACING, BlockStateProperties.OPEN, BlockStateProperties.WATERLOGGED);
    }
}
