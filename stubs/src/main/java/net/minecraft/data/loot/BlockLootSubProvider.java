// Stand-in for the host's BlockLootSubProvider: a plain loot table per known block; a known block without one throws.
package net.minecraft.data.loot;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.storage.loot.*;
import net.minecraft.world.level.storage.loot.entries.*;
import net.minecraft.world.level.storage.loot.functions.*;
import net.minecraft.world.level.storage.loot.predicates.*;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;

public abstract class BlockLootSubProvider implements LootTableSubProvider {
    protected static final float[] NORMAL_LEAVES_SAPLING_CHANCES = {0.05F, 0.0625F, 0.083333336F, 0.1F};
    protected final Set<Item> explosionResistant;
    protected final HolderLookup.Provider registries;
    protected final Map<Block, LootTable.Builder> map = new LinkedHashMap<>();

    /**
     * The feature flags are ignored, so no block is skipped as disabled, unlike the host's class.
     */
    protected BlockLootSubProvider(Set<Item> explosionResistant, FeatureFlagSet enabledFeatures, HolderLookup.Provider registries) {
        this.explosionResistant = explosionResistant;
        this.registries = registries;
    }

    protected abstract void generate();

    /**
     * Only blocks given a table count as known, unlike the host's default of every registered
     * block, so the throw below can fire only if a subclass overrides this.
     */
    protected Iterable<Block> getKnownBlocks() { return map.keySet(); }

    @Override
    public void generate(BiConsumer<ResourceLocation, LootTable.Builder> output) {
        generate();
        for (Block block : getKnownBlocks()) {
            ResourceLocation id = BuiltInRegistries.BLOCK.getKey(block);
            if (!map.containsKey(block)) throw new IllegalStateException("Missing loottable for " + id);
            // Tables go under the block's registry id prefixed with blocks/; the host's class uses
            // the block's own loot table key and also rejects tables left over for unknown blocks.
            output.accept(id.withPrefix("blocks/"), map.get(block));
        }
    }

    protected void add(Block block, Function<Block, LootTable.Builder> factory) { add(block, factory.apply(block)); }
    protected void add(Block block, LootTable.Builder table) { map.put(block, table); }
    protected void dropSelf(Block block) { add(block, single(block, LootItem.lootTableItem(block))); }

    private LootTable.Builder single(ItemLike block, LootItem.Builder entry) {
        return LootTable.lootTable().withPool(LootPool.lootPool().add(applyExplosionDecay(block, entry)));
    }

    private Holder<Enchantment> enchantment(ResourceKey<Enchantment> key) { return registries.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(key); }

    private LootItemCondition silkTouch() { return new MatchTool(null, enchantment(Enchantments.SILK_TOUCH)); }

    protected LootTable.Builder createSilkTouchDispatchTable(Block block, LootPoolEntryContainer.Builder<?> builder) {
        LootItemCondition silkTouch = silkTouch();
        return LootTable.lootTable().withPool(LootPool.lootPool().add(LootItem.lootTableItem(block).when(() -> silkTouch))
                .add(builder.when(() -> new InvertedLootItemCondition(silkTouch))));
    }

    protected LootTable.Builder createOreDrop(Block block, Item item) {
        return createSilkTouchDispatchTable(block, applyExplosionDecay(block, LootItem.lootTableItem(item)
                .apply(ApplyBonusCount.addOreBonusCount(enchantment(Enchantments.FORTUNE)))));
    }

    protected LootTable.Builder createSlabItemTable(Block slab) {
        LootItemCondition isDouble = new LootItemBlockStatePropertyCondition(slab, "type", "double");
        return single(slab, LootItem.lootTableItem(slab).apply(() -> new SetItemCountFunction(ConstantValue.exactly(2), List.of(isDouble))));
    }

    protected LootTable.Builder createDoorTable(Block door) {
        return LootTable.lootTable().withPool(LootPool.lootPool().add(applyExplosionDecay(door, LootItem.lootTableItem(door)))
                .when(() -> new LootItemBlockStatePropertyCondition(door, "half", "lower")));
    }

    /** The leaves with shears or silk touch, else the sapling at the chance for the tool's fortune level. */
    protected LootTable.Builder createLeavesDrops(Block leaves, Block sapling, float... chances) {
        // Unlike the host's version, no extra pool of sticks is added.
        LootItemCondition shearsOrSilkTouch = new AnyOfCondition(List.of(new MatchTool(ResourceLocation.withDefaultNamespace("shears"), null), silkTouch()));
        return LootTable.lootTable().withPool(LootPool.lootPool().add(LootItem.lootTableItem(leaves).when(() -> shearsOrSilkTouch))
                .add(applyExplosionDecay(leaves, LootItem.lootTableItem(sapling)).when(() -> new InvertedLootItemCondition(shearsOrSilkTouch))
                        .when(() -> new BonusLevelTableCondition(enchantment(Enchantments.FORTUNE), chances))));
    }

    protected LootItem.Builder applyExplosionDecay(ItemLike item, LootItem.Builder builder) {
        return explosionResistant.contains(item.asItem()) ? builder : builder.apply(ApplyExplosionDecay::new);
    }
}
