// Stand-in for the host's FloatGoal: no job reads what it does, so it never starts here.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

public class FloatGoal extends Goal {
    public FloatGoal(Mob mob) {}

    @Override public boolean canUse() { return false; }
}
