// Stand-in for the host's LiquidBlock: a fluid block whose level is 0 at its source and higher where it flows.
package net.minecraft.world.level.block;

import java.util.List;
import java.util.stream.IntStream;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.Property;

public class LiquidBlock extends Block {
    public static final Property<Integer> LEVEL = new Property<>("level", IntStream.rangeClosed(0, 15).boxed().toArray(Integer[]::new));

    public LiquidBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override protected List<Property<?>> stateProperties() { return List.of(LEVEL); }
}
