// Stand-in for the host's PressurePlateBlock: a pressure plate.
package net.minecraft.world.level.block;

import java.util.List;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.*;
/**
 * Ignores the set type, which the game uses.
 */
public class PressurePlateBlock extends Block {

    public PressurePlateBlock(net.minecraft.world.level.block.state.properties.BlockSetType type, BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override protected List<Property<?>> stateProperties() { return List.of(BlockStateProperties.POWERED); }
}
