// Stand-in for the host's RotatedPillarBlock: a block lying along an axis.
package net.minecraft.world.level.block;

import java.util.List;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.*;
public class RotatedPillarBlock extends Block {
    public static final Property<net.minecraft.core.Direction.Axis> AXIS = BlockStateProperties.AXIS;
    public RotatedPillarBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override protected List<Property<?>> stateProperties() { return List.of(AXIS); }
}
