// Stand-in for the host's GoalSelector, run plainly: stop goals that cannot continue, start goals that can be used,
// tick the running ones, in priority order.
package net.minecraft.world.entity.ai.goal;

import java.util.*;

public class GoalSelector {
    private final Set<WrappedGoal> availableGoals = new LinkedHashSet<>();

    public void addGoal(int priority, Goal goal) { availableGoals.add(new WrappedGoal(priority, goal)); }

    public Set<WrappedGoal> getAvailableGoals() { return availableGoals; }

    public void tick() {
        List<WrappedGoal> goals = new ArrayList<>(availableGoals);
        goals.sort(Comparator.comparingInt(WrappedGoal::getPriority));
        for (WrappedGoal goal : goals) {
            if (goal.isRunning() && !goal.canContinueToUse()) goal.stop();
        }
        for (WrappedGoal goal : goals) {
            if (!goal.isRunning() && goal.canUse()) goal.start();
        }
        for (WrappedGoal goal : goals) {
            if (goal.isRunning()) goal.tick();
        }
    }
}
