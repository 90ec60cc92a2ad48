// Stand-in for the host's LootItemCondition: a condition on a loot pool or entry.
package net.minecraft.world.level.storage.loot.predicates;

public interface LootItemCondition {
    @FunctionalInterface
    interface Builder {
        LootItemCondition build();
    }
}
