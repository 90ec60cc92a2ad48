// Stand-in for the host's MatchTool: passes when the tool is the item (by id) and/or carries the enchantment.
package net.minecraft.world.level.storage.loot.predicates;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.enchantment.Enchantment;

public record MatchTool(ResourceLocation item, Holder<Enchantment> enchantment) implements LootItemCondition {}
