// Stand-in for the host's SpawnPlacementTypes.
package net.minecraft.world.entity;

/**
 * Bare markers, while host types check positions.
 */
public final class SpawnPlacementTypes {
    public static final SpawnPlacementType ON_GROUND = new SpawnPlacementType() {};
    public static final SpawnPlacementType IN_WATER = new SpawnPlacementType() {};
    public static final SpawnPlacementType NO_RESTRICTIONS = new SpawnPlacementType() {};

    private SpawnPlacementTypes() {}
}
