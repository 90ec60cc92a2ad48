// Stand-in for the host's SlabBlock: a slab with its type.
package net.minecraft.world.level.block;

import java.util.List;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.*;
public class SlabBlock extends Block {
    public static final Property<net.minecraft.world.level.block.state.properties.SlabType> TYPE = BlockStateProperties.SLAB_TYPE;
    public SlabBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override protected List<Property<?>> stateProperties() { return List.of(TYPE, BlockStateProperties.WATERLOGGED); }
}
