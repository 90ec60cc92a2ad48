// Stand-in for the host's TemptGoal: no job reads what it does, so it never starts here.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

public class TemptGoal extends Goal {
    public TemptGoal(net.minecraft.world.entity.PathfinderMob mob, double speed, java.util.function.Predicate<net.minecraft.world.item.ItemStack> items, boolean canScare) {}

    @Override public boolean canUse() { return false; }
}
