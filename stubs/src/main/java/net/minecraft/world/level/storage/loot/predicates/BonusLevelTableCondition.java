// Stand-in for the host's BonusLevelTableCondition: passes with the chance listed for the tool's enchantment level.
package net.minecraft.world.level.storage.loot.predicates;

import net.minecraft.core.Holder;
import net.minecraft.world.item.enchantment.Enchantment;

public record BonusLevelTableCondition(Holder<Enchantment> enchantment, float[] values) implements LootItemCondition {}
