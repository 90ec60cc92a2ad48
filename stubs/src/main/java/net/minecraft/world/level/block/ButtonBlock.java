// Stand-in for the host's ButtonBlock: a button.
package net.minecraft.world.level.block;

import java.util.List;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.*;
/**
 * Ignores its arguments and lacks the game's attach-face property.
 */
public class ButtonBlock extends Block {

    public ButtonBlock(net.minecraft.world.level.block.state.properties.BlockSetType type, int ticksToStayPressed, BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override protected List<Property<?>> stateProperties() { return List.of(BlockStateProperties.HORIZONTAL_FACING, BlockStateProperties.POWERED); }
}
