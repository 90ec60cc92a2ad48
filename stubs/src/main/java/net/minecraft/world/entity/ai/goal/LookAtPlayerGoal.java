// Stand-in for the host's LookAtPlayerGoal: no job reads what it does, so it never starts here.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

public class LookAtPlayerGoal extends Goal {
    public LookAtPlayerGoal(Mob mob, Class<? extends net.minecraft.world.entity.LivingEntity> lookAtType, float lookDistance) {}

    @Override public boolean canUse() { return false; }
}
