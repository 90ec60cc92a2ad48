// Stand-in for the host's GoalSelector, run plainly: stop goals that cannot continue, start goals that can be used and
// whose flags no running goal of the same or a higher priority holds (stopping the lower ones that hold them), tick the
// running ones, in priority order.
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
            if (!goal.isRunning() && goals.stream().noneMatch(other -> other.isRunning() && other.getPriority() <= goal.getPriority()
                    && !Collections.disjoint(other.getFlags(), goal.getFlags())) && goal.canUse()) {
                goals.stream().filter(other -> other.isRunning() && !Collections.disjoint(other.getFlags(), goal.getFlags())).forEach(WrappedGoal::stop);
                goal.start();
            }
        }
        for (WrappedGoal goal : goals) {
            if (goal.isRunning()) goal.tick();
        }
    }
}
