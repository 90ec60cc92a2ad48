// Stand-in for the host's SaplingBlock: a sapling that grows its tree.
package net.minecraft.world.level.block;

import java.util.List;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.Property;

public class SaplingBlock extends Block {
    private final net.minecraft.world.level.block.grower.TreeGrower treeGrower;
    public SaplingBlock(net.minecraft.world.level.block.grower.TreeGrower treeGrower, BlockBehaviour.Properties properties) {
        super(properties);
        this.treeGrower = treeGrower;
    }

}
