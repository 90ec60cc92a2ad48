// Stand-in for the host's Block: a block kind with its default state and its item.
package net.minecraft.world.level.block;

import java.util.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.*;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.Property;

/**
 * The default state takes each property's first possible value, not one chosen by the block as in
 * the game.
 */
public class Block extends BlockBehaviour implements ItemLike {
    private final BlockState defaultState;

    public Block(BlockBehaviour.Properties properties) {
        super(properties);
        Map<Property<?>, Comparable<?>> values = new LinkedHashMap<>();
        for (Property<?> property : stateProperties()) values.put(property, property.getPossibleValues().get(0));
        this.defaultState = new BlockState(this, values);
    }

    /** Stand-in: the properties of this block's states. */
    protected List<Property<?>> stateProperties() { return List.of(); }

    public final BlockState defaultBlockState() { return defaultState; }

    @Override public Item asItem() { return Item.BY_BLOCK.getOrDefault(this, Items.AIR); }

    @Override public String toString() {
        Object id = BuiltInRegistries.BLOCK.getKey(this);
        return id != null ? id.toString() : super.toString();
    }
}
