// Stand-in for the host's ApplyBonusCount: raises the dropped count by an enchantment's level (the ore formula).
package net.minecraft.world.level.storage.loot.functions;

import net.minecraft.core.Holder;
import net.minecraft.world.item.enchantment.Enchantment;

public record ApplyBonusCount(Holder<Enchantment> enchantment, String formula) implements LootItemFunction {
    public static LootItemFunction.Builder addOreBonusCount(Holder<Enchantment> enchantment) {
        return () -> new ApplyBonusCount(enchantment, "minecraft:ore_drops");
    }
}
