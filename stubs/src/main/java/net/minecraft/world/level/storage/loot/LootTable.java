// Stand-in for the host's LootTable: its pools; addPool refuses a second pool of the same name.
package net.minecraft.world.level.storage.loot;

import java.util.*;
import org.jetbrains.annotations.Nullable;

public class LootTable {
    private final List<LootPool> pools;

    private LootTable(List<LootPool> pools) {
        this.pools = new ArrayList<>(pools);
    }

    public static Builder lootTable() { return new Builder(); }

    public List<LootPool> getPools() { return Collections.unmodifiableList(pools); }

    @Nullable public LootPool getPool(String name) {
        return pools.stream().filter(pool -> Objects.equals(pool.getName(), name)).findFirst().orElse(null);
    }

    /**
     * The real method also throws once the table is frozen; this stub has no frozen state.
     */
    public void addPool(LootPool pool) {
        if (pool.getName() != null && getPool(pool.getName()) != null) {
            throw new RuntimeException("Attempted to add a duplicate pool to loot table: " + pool.getName());
        }
        pools.add(pool);
    }

    public static class Builder {
        private final List<LootPool> pools = new ArrayList<>();

        public Builder withPool(LootPool.Builder pool) {
            pools.add(pool.build());
            return this;
        }

        public LootTable build() { return new LootTable(pools); }
    }
}
