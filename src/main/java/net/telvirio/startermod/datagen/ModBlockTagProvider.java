/*
 * Generates block tags that say which tool type mines each mod block, which tier it needs, and
 * which blocks count as fences and burnable logs. It also builds a pair of tier tags for the mod's
 * tool material. Those tier tags are built by reference from vanilla diamond tags. Anything added
 * to NEEDS_DIAMOND_TOOL here therefore also flows into the mod's needs tag, and vanilla's
 * incorrect-for-diamond list becomes the mod tier's incorrect list, minus that needs tag.
 */
package net.telvirio.startermod.datagen;

import java.util.concurrent.CompletableFuture;

import net.telvirio.startermod.block.ModBlocks;
import net.telvirio.startermod.util.ModTags;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.tags.BlockTags;
import net.neoforged.neoforge.common.data.BlockTagsProvider;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

import org.jetbrains.annotations.Nullable;

public class ModBlockTagProvider extends BlockTagsProvider {
    public ModBlockTagProvider(PackOutput output,
                               CompletableFuture<HolderLookup.Provider> lookupProvider,
                               @Nullable ExistingFileHelper existingFileHelper) {
        // The namespace must match the mod id that the other providers write under.
        super(output, lookupProvider, "catastrophimod", existingFileHelper);
    }

    @Override
    protected void addTags(HolderLookup.Provider pProvider) {
        tag(BlockTags.MINEABLE_WITH_PICKAXE)
                .add(ModBlocks.GAY_IRON_BLOCK.get())
                .add(ModBlocks.GAY_IRON_ORE.get())
                .add(ModBlocks.GAY_DEEPSLATE_IRON_ORE.get())
                .add(ModBlocks.GAY_NETHER_IRON_ORE.get())
                .add(ModBlocks.GAY_END_IRON_ORE.get())
                .add(ModBlocks.GAY_CRYSTAL_CLUSTER.get())
                .add(ModBlocks.GAY_CRYSTAL_BLOCK.get());

        // Every pickaxe-mined block above is also listed here, so vanilla tiers below diamond
        // cannot harvest any of them.
        tag(BlockTags.NEEDS_DIAMOND_TOOL)
                .add(ModBlocks.GAY_IRON_ORE.get())
                .add(ModBlocks.GAY_DEEPSLATE_IRON_ORE.get())
                .add(ModBlocks.GAY_NETHER_IRON_ORE.get())
                .add(ModBlocks.GAY_END_IRON_ORE.get())
                .add(ModBlocks.GAY_CRYSTAL_CLUSTER.get())
                .add(ModBlocks.GAY_IRON_BLOCK.get())
                .add(ModBlocks.GAY_CRYSTAL_BLOCK.get());

        // Calling tag with no entries creates these builders but adds no blocks to them.
        tag(BlockTags.NEEDS_IRON_TOOL);
        tag(BlockTags.NEEDS_STONE_TOOL);

        tag(BlockTags.FENCES)
                .add(ModBlocks.MATCHAWOOD_FENCE.get());
        tag(BlockTags.FENCE_GATES)
                .add(ModBlocks.MATCHAWOOD_FENCE_GATE.get());

        // Adds the whole diamond-needs tag by reference, so later additions to that tag carry
        // over.
        tag(ModTags.Blocks.NEEDS_GAY_IRON_TOOL)
                .addTag(BlockTags.NEEDS_DIAMOND_TOOL);

        // Starts from everything the diamond tier cannot mine, then removes the blocks that need
        // the mod tier, so those stay harvestable with it.
        tag(ModTags.Blocks.INCORRECT_FOR_GAY_IRON_TOOL)
                .addTag(BlockTags.INCORRECT_FOR_DIAMOND_TOOL)
                .remove(ModTags.Blocks.NEEDS_GAY_IRON_TOOL);

        // Block-side counterpart of the item tag of the same name in ModItemTagProvider, listing
        // the same four log variants.
        tag(BlockTags.LOGS_THAT_BURN)
                .add(ModBlocks.MATCHAWOOD_LOG.get())
                .add(ModBlocks.MATCHAWOOD_WOOD.get())
                .add(ModBlocks.STRIPPED_MATCHAWOOD_LOG.get())
                .add(ModBlocks.STRIPPED_MATCHAWOOD_WOOD.get());

        // Blocks in this tag break at axe tool speed.
        tag(BlockTags.MINEABLE_WITH_AXE)
                // Planks
                .add(ModBlocks.MATCHAWOOD_PLANKS.get())
                // Doors
                .add(ModBlocks.MATCHAWOOD_TRAPDOOR.get())
                .add(ModBlocks.MATCHAWOOD_DOOR.get())
                // Fences
                .add(ModBlocks.MATCHAWOOD_FENCE.get())
                .add(ModBlocks.MATCHAWOOD_FENCE_GATE.get())
                // Stairs
                .add(ModBlocks.MATCHAWOOD_STAIRS.get())
                // Slabs
                .add(ModBlocks.MATCHAWOOD_SLAB.get())
                // Logs & Wood
                .add(ModBlocks.MATCHAWOOD_LOG.get())
                .add(ModBlocks.MATCHAWOOD_WOOD.get())
                .add(ModBlocks.MATCHAWOOD_BUTTON.get())
                .add(ModBlocks.STRIPPED_MATCHAWOOD_LOG.get())
                .add(ModBlocks.STRIPPED_MATCHAWOOD_WOOD.get());
    }
}
