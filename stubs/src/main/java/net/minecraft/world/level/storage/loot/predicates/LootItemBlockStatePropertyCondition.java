// Stand-in for the host's LootItemBlockStatePropertyCondition: passes when the broken block has the property value.
package net.minecraft.world.level.storage.loot.predicates;

import net.minecraft.world.level.block.Block;

public record LootItemBlockStatePropertyCondition(Block block, String property, String value) implements LootItemCondition {}
