// Stand-in for the host's LeavesBlock: leaves.
package net.minecraft.world.level.block;

import java.util.List;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.Property;

/**
 * No state properties here, unlike the game.
 */
public class LeavesBlock extends Block {

    public LeavesBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
