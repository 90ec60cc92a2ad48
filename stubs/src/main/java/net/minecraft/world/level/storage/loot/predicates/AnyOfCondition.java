// Stand-in for the host's AnyOfCondition: passes when one of its terms does.
package net.minecraft.world.level.storage.loot.predicates;

import java.util.List;

public record AnyOfCondition(List<LootItemCondition> terms) implements LootItemCondition {}
