// Stand-in for the host's LootItemEntityPropertyCondition: passes when the targeted entity matches a predicate.
package net.minecraft.world.level.storage.loot.predicates;

import net.minecraft.advancements.critereon.EntityPredicate;
import net.minecraft.world.level.storage.loot.LootContext;

public record LootItemEntityPropertyCondition(LootContext.EntityTarget entityTarget, EntityPredicate predicate) implements LootItemCondition {
    public static LootItemCondition.Builder hasProperties(LootContext.EntityTarget target, EntityPredicate.Builder predicate) {
        return () -> new LootItemEntityPropertyCondition(target, predicate.build());
    }
}
