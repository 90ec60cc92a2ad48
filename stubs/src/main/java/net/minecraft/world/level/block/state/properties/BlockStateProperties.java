// Stand-in for the host's BlockStateProperties: the properties the stand-in's block kinds carry.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.core.Direction;

public final class BlockStateProperties {
    public static final Property<Boolean> WATERLOGGED = bool("waterlogged");
    public static final Property<Boolean> OPEN = bool("open");
    public static final Property<Boolean> POWERED = bool("powered");
    public static final Property<Boolean> IN_WALL = bool("in_wall");
    public static final Property<Boolean> NORTH = bool("north");
    public static final Property<Boolean> EAST = bool("east");
    public static final Property<Boolean> SOUTH = bool("south");
    public static final Property<Boolean> WEST = bool("west");
    public static final Property<DoubleBlockHalf> DOUBLE_BLOCK_HALF = new Property<>("half", DoubleBlockHalf.LOWER, DoubleBlockHalf.UPPER);
    public static final Property<SlabType> SLAB_TYPE = new Property<>("type", SlabType.values());
    public static final Property<Direction.Axis> AXIS = new Property<>("axis", Direction.Axis.Y, Direction.Axis.X, Direction.Axis.Z);
    public static final Property<Direction> FACING = new Property<>("facing", Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST, Direction.UP, Direction.DOWN);
    public static final Property<Direction> HORIZONTAL_FACING = new Property<>("facing", Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST);

    private static Property<Boolean> bool(String name) {
        return new Property<>(name, false, true);
    }

    private BlockStateProperties() {}
}
