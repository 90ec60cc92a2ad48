// Stand-in for the host's RandomLookAroundGoal: no job reads what it does, so it never starts here.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

public class RandomLookAroundGoal extends Goal {
    public RandomLookAroundGoal(Mob mob) {}

    @Override public boolean canUse() { return false; }
}
