// Stand-in for the host's ProjectileUtil: mob arrows and the nearest entity a moving box crosses.
package net.minecraft.world.entity.projectile;

import java.util.Optional;
import java.util.function.Predicate;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;
import org.jetbrains.annotations.Nullable;

public final class ProjectileUtil {
    /** A plain arrow owned by the shooter, from its eyes, with base damage 2.0. */
    public static AbstractArrow getMobArrow(LivingEntity shooter, ItemStack arrowStack, float velocity, @Nullable ItemStack weapon) {
        ItemStack pickup = arrowStack.isEmpty() ? new ItemStack(Items.ARROW) : arrowStack.copyWithCount(1);
        return new Arrow(shooter.level(), shooter, pickup, weapon);
    }

    /** The nearest entity in the box, passing the filter, whose box the segment from start to end crosses. */
    @Nullable
    public static EntityHitResult getEntityHitResult(Level level, Entity projectile, Vec3 start, Vec3 end, AABB box, Predicate<Entity> filter) {
        EntityHitResult best = null;
        double bestDistance = Double.MAX_VALUE;
        for (Entity entity : level.getEntitiesOfClass(Entity.class, box, e -> e != projectile && filter.test(e))) {
            Optional<Vec3> hit = entity.getBoundingBox().inflate(0.3).clip(start, end);
            if (hit.isPresent() && start.distanceToSqr(hit.get()) < bestDistance) {
                bestDistance = start.distanceToSqr(hit.get());
                best = new EntityHitResult(entity, hit.get());
            }
        }
        return best;
    }

    private ProjectileUtil() {}
}
