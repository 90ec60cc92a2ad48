/*
 * Builds the block loot tables for data generation. generate gives each mod block one table, using
 * vanilla helpers for self-drops, leaves, slabs, doors and single-item ores, and
 * createMultipleOreDrops for ores that roll a count range. getKnownBlocks hands the base class
 * every block in the mod's block register, and the base class checks that list against the tables
 * from generate. A new block therefore needs an entry in generate before generation succeeds.
 */
package net.telvirio.startermod.datagen;

import java.util.Set;

import net.telvirio.startermod.block.ModBlocks;
import net.telvirio.startermod.item.ModItems;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.loot.BlockLootSubProvider;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.functions.ApplyBonusCount;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;

public class ModBlockLootTableProvider extends BlockLootSubProvider {
    protected ModBlockLootTableProvider(HolderLookup.Provider registries) {
        // The empty set leaves no item exempt from explosion decay or survival conditions, and all
        // feature flags are enabled.
        super(Set.of(), FeatureFlags.REGISTRY.allFlags(), registries);
    }

    @Override
    protected void generate() {
        dropSelf(ModBlocks.MATCHAWOOD_LOG.get());
        dropSelf(ModBlocks.MATCHAWOOD_WOOD.get());
        dropSelf(ModBlocks.STRIPPED_MATCHAWOOD_LOG.get());
        dropSelf(ModBlocks.STRIPPED_MATCHAWOOD_WOOD.get());
        dropSelf(ModBlocks.MATCHAWOOD_PLANKS.get());

        dropSelf(ModBlocks.MATCHAWOOD_SAPLING.get());
        dropSelf(ModBlocks.GAY_IRON_BLOCK.get());
        dropSelf(ModBlocks.GAY_CRYSTAL_BLOCK.get());

        // Leaves drop themselves with shears or silk touch; otherwise they may drop the sapling at
        // the vanilla normal-leaves chances, plus sticks as vanilla leaves do.
        add(ModBlocks.MATCHAWOOD_LEAVES.get(),
                block -> createLeavesDrops(block, ModBlocks.MATCHAWOOD_SAPLING.get(), NORMAL_LEAVES_SAPLING_CHANCES));

        dropSelf(ModBlocks.MATCHAWOOD_STAIRS.get());
        // Drops two slabs when the broken state is a double slab and one otherwise.
        add(ModBlocks.MATCHAWOOD_SLAB.get(), block -> createSlabItemTable(ModBlocks.MATCHAWOOD_SLAB.get()));
        dropSelf(ModBlocks.MATCHAWOOD_PRESSURE_PLATE.get());
        dropSelf(ModBlocks.MATCHAWOOD_BUTTON.get());
        dropSelf(ModBlocks.MATCHAWOOD_FENCE.get());
        dropSelf(ModBlocks.MATCHAWOOD_FENCE_GATE.get());
        // Only the lower half drops, so breaking a door yields one item, not two.
        add(ModBlocks.MATCHAWOOD_DOOR.get(), block -> createDoorTable(ModBlocks.MATCHAWOOD_DOOR.get()));
        dropSelf(ModBlocks.MATCHAWOOD_TRAPDOOR.get());

        // Silk touch drops the ore block itself; otherwise it drops one raw item, raised by
        // Fortune and reduced by explosion decay.
        add(ModBlocks.GAY_IRON_ORE.get(),
                block -> createOreDrop(ModBlocks.GAY_IRON_ORE.get(), ModItems.GAY_RAW_IRON.get()));
        add(ModBlocks.GAY_DEEPSLATE_IRON_ORE.get(),
                block -> createOreDrop(ModBlocks.GAY_DEEPSLATE_IRON_ORE.get(), ModItems.GAY_RAW_IRON.get()));
        add(ModBlocks.GAY_NETHER_IRON_ORE.get(),
                block -> createOreDrop(ModBlocks.GAY_NETHER_IRON_ORE.get(), ModItems.GAY_RAW_IRON.get()));

        // Rolls 2 to 5 raw items before Fortune is applied; see createMultipleOreDrops.
        add(ModBlocks.GAY_END_IRON_ORE.get(),
                block -> createMultipleOreDrops(ModBlocks.GAY_END_IRON_ORE.get(), ModItems.GAY_RAW_IRON.get(), 2, 5));

        add(ModBlocks.GAY_CRYSTAL_CLUSTER.get(),
                block -> createMultipleOreDrops(ModBlocks.GAY_CRYSTAL_CLUSTER.get(), ModItems.GAY_CRYSTAL_SHARD.get(), 1, 4));
    }

    /**
     * Rolls a uniform count between minDrops and maxDrops, lets Fortune's ore bonus multiply it,
     * then applies explosion decay, all inside a silk touch dispatch that returns the block
     * instead. Example: a roll of 4 at Fortune III is multiplied by a random 1 to 4, giving up to
     * 16.
     */
    protected LootTable.Builder createMultipleOreDrops(Block pBlock, Item item, float minDrops, float maxDrops) {
        // Throws if the lookup has no enchantment registry; Fortune is then resolved from it by
        // key, which also throws if it is absent.
        HolderLookup.RegistryLookup<Enchantment> registrylookup = this.registries.lookupOrThrow(Registries.ENCHANTMENT);
        return createSilkTouchDispatchTable(pBlock,
                this.applyExplosionDecay(pBlock, LootItem.lootTableItem(item)
                        .apply(SetItemCountFunction.setCount(UniformGenerator.between(minDrops, maxDrops)))
                        .apply(ApplyBonusCount.addOreBonusCount(registrylookup.getOrThrow(Enchantments.FORTUNE)))));
    }

    @Override
    protected Iterable<Block> getKnownBlocks() {
        // The returned Iterable is bound to a single stream, so it can be traversed only once.
        return ModBlocks.BLOCKS.getEntries().stream().map(Holder::value)::iterator;
    }
}
