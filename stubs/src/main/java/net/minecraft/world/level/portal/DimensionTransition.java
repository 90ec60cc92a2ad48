// Stand-in for the host's DimensionTransition: the level an entity moves to, with its position.
package net.minecraft.world.level.portal;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public record DimensionTransition(ServerLevel newLevel, Vec3 pos, Vec3 speed, float yRot, float xRot, PostDimensionTransition postDimensionTransition) {
    public static final PostDimensionTransition DO_NOTHING = entity -> {};

    /**
     * Keeps the entity's position and motion; the game's constructor uses the new level's spawn,
     * at rest.
     */
    public DimensionTransition(ServerLevel newLevel, Entity entity, PostDimensionTransition postDimensionTransition) {
        this(newLevel, entity.position(), entity.getDeltaMovement(), entity.getYRot(), entity.getXRot(), postDimensionTransition);
    }

    @FunctionalInterface
    public interface PostDimensionTransition {
        void onTransition(Entity entity);
    }
}
