// Stand-in for the host's LootItem: an item entry with a weight and functions.
package net.minecraft.world.level.storage.loot.entries;

import java.util.*;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public class LootItem extends LootPoolEntryContainer {
    private final Item item;
    /**
     * The real entry also has a quality that adds luck times quality to this weight; this stub
     * keeps no quality.
     */
    private final int weight;
    private final List<LootItemFunction> functions;

    private LootItem(Item item, int weight, List<LootItemFunction> functions, List<LootItemCondition> conditions) {
        super(conditions);
        this.item = item;
        this.weight = weight;
        this.functions = List.copyOf(functions);
    }

    public static Builder lootTableItem(ItemLike item) { return new Builder(item.asItem()); }

    public Item getItem() { return item; }
    public int getWeight() { return weight; }

    public static class Builder extends LootPoolEntryContainer.Builder<Builder> {
        private final Item item;
        private int weight = 1;
        private final List<LootItemFunction> functions = new ArrayList<>();

        private Builder(Item item) {
            this.item = item;
        }

        @Override protected Builder getThis() { return this; }

        public Builder setWeight(int weight) {
            this.weight = weight;
            return this;
        }

        public Builder apply(LootItemFunction.Builder function) {
            functions.add(function.build());
            return this;
        }

        @Override public LootItem build() { return new LootItem(item, weight, functions, conditions); }
    }
}
