// Stand-in for the host's LootPool: rolls, weighted entries, conditions and a name.
package net.minecraft.world.level.storage.loot;

import java.util.*;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.providers.number.*;

public class LootPool {
    private final String name;
    /**
     * Unlike the real pool, this stub keeps no bonus rolls and no item functions.
     */
    private final NumberProvider rolls;
    private final List<LootPoolEntryContainer> entries;
    private final List<LootItemCondition> conditions;

    private LootPool(Builder builder) {
        this.name = builder.name;
        this.rolls = builder.rolls;
        this.entries = List.copyOf(builder.entries);
        this.conditions = List.copyOf(builder.conditions);
    }

    public static Builder lootPool() { return new Builder(); }

    public String getName() { return name; }
    public NumberProvider getRolls() { return rolls; }
    public List<LootPoolEntryContainer> getEntries() { return entries; }
    public List<LootItemCondition> getConditions() { return conditions; }

    public static class Builder {
        private String name;
        private NumberProvider rolls = ConstantValue.exactly(1);
        private final List<LootPoolEntryContainer> entries = new ArrayList<>();
        private final List<LootItemCondition> conditions = new ArrayList<>();

        public Builder setRolls(NumberProvider rolls) {
            this.rolls = rolls;
            return this;
        }
        public Builder add(LootPoolEntryContainer.Builder<?> entry) {
            entries.add(entry.build());
            return this;
        }
        public Builder when(LootItemCondition.Builder condition) {
            conditions.add(condition.build());
            return this;
        }
        public Builder name(String name) {
            this.name = name;
            return this;
        }
        public LootPool build() { return new LootPool(this); }
    }
}
