// Stand-in for the host's WaterAvoidingRandomStrollGoal: no job reads what it does, so it never starts here.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

public class WaterAvoidingRandomStrollGoal extends Goal {
    public WaterAvoidingRandomStrollGoal(net.minecraft.world.entity.PathfinderMob mob, double speed) {}

    @Override public boolean canUse() { return false; }
}
