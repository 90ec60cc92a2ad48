// Stand-in for the host's BlockLootSubProvider: a loot table per block of the mod.
package net.minecraft.data.loot;

import java.util.*;
import java.util.function.Function;
import net.minecraft.core.HolderLookup;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.*;

public abstract class BlockLootSubProvider {
    protected static final float[] NORMAL_LEAVES_SAPLING_CHANCES = {0.05F, 0.0625F, 0.083333336F, 0.1F};
    protected final HolderLookup.Provider registries;
    protected final Map<Block, LootTable.Builder> map = new LinkedHashMap<>();

    protected BlockLootSubProvider(Set<Item> explosionResistant, FeatureFlagSet enabledFeatures, HolderLookup.Provider registries) {
        this.registries = registries;
    }

    protected abstract void generate();

    protected Iterable<Block> getKnownBlocks() { return map.keySet(); }

    protected void add(Block block, Function<Block, LootTable.Builder> factory) { add(block, factory.apply(block)); }
    protected void add(Block block, LootTable.Builder table) { map.put(block, table); }
    protected void dropSelf(Block block) { add(block, LootTable.lootTable()); }

    protected LootTable.Builder createLeavesDrops(Block leaves, Block sapling, float... chances) { return LootTable.lootTable(); }
    protected LootTable.Builder createSlabItemTable(Block slab) { return LootTable.lootTable(); }
    protected LootTable.Builder createDoorTable(Block door) { return LootTable.lootTable(); }
    protected LootTable.Builder createOreDrop(Block block, Item item) { return LootTable.lootTable(); }
    protected LootTable.Builder createSilkTouchDispatchTable(Block block, LootPoolEntryContainer.Builder<?> builder) { return LootTable.lootTable(); }
    protected LootItem.Builder applyExplosionDecay(ItemLike item, LootItem.Builder builder) { return builder; }
}
