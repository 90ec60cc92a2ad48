// Stand-in for the host's InvertedLootItemCondition: passes when its term does not.
package net.minecraft.world.level.storage.loot.predicates;

public record InvertedLootItemCondition(LootItemCondition term) implements LootItemCondition {}
