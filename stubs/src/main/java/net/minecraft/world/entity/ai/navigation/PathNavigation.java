// Stand-in for the host's PathNavigation: records where the mob was last sent and at what speed; it does not move the mob.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.*;
import org.jetbrains.annotations.Nullable;

public class PathNavigation {
    private BlockPos targetPos;
    private double speedModifier;

    public PathNavigation(Mob mob) {}

    public boolean moveTo(double x, double y, double z, double speed) {
        targetPos = BlockPos.containing(x, y, z);
        speedModifier = speed;
        return true;
    }

    public boolean moveTo(Entity entity, double speed) { return moveTo(entity.getX(), entity.getY(), entity.getZ(), speed); }

    public void stop() { targetPos = null; }

    @Nullable public BlockPos getTargetPos() { return targetPos; }
}
