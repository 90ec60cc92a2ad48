// Stand-in for the host's DropExperienceBlock: a block that drops experience when broken.
package net.minecraft.world.level.block;

import java.util.List;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.Property;

public class DropExperienceBlock extends Block {
    private final net.minecraft.util.valueproviders.IntProvider xpRange;
    public DropExperienceBlock(net.minecraft.util.valueproviders.IntProvider xpRange, BlockBehaviour.Properties properties) {
        super(properties);
        this.xpRange = xpRange;
    }

}
