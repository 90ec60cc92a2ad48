/*
 * Generates blockstate, block model and item model files for the mod's blocks.
 * registerStatesAndModels calls the shape generators along with a few private helpers.
 * blockWithItem handles plain cubes with matching item models, and blockItem writes item models
 * that point at a block model by name. The sapling and leaves helpers make cross-shaped and
 * leaves-parented models. Item models from blockItem name block models without checking them, so
 * they rely on those names matching what the shape generators write.
 */
package net.telvirio.startermod.datagen;

import net.telvirio.startermod.block.ModBlocks;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.client.model.generators.BlockStateProvider;
import net.neoforged.neoforge.client.model.generators.ModelFile;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.neoforged.neoforge.registries.DeferredBlock;

public class ModBlockstateProvider extends BlockStateProvider {

    public ModBlockstateProvider(PackOutput output, ExistingFileHelper exFileHelper) {
        // The mod id is the namespace for modLoc and for every generated file.
        super(output, "catastrophimod", exFileHelper);
    }

    @Override
    protected void registerStatesAndModels() {
        blockWithItem(ModBlocks.GAY_IRON_BLOCK);
        blockWithItem(ModBlocks.GAY_IRON_ORE);
        blockWithItem(ModBlocks.GAY_DEEPSLATE_IRON_ORE);
        blockWithItem(ModBlocks.GAY_CRYSTAL_BLOCK);
        blockWithItem(ModBlocks.GAY_END_IRON_ORE);
        blockWithItem(ModBlocks.GAY_NETHER_IRON_ORE);

        logBlock(ModBlocks.MATCHAWOOD_LOG.get());
        logBlock(ModBlocks.STRIPPED_MATCHAWOOD_LOG.get());
        // Wood uses the log's side texture for both side and end, so every face shows bark while
        // the block still rotates with its axis.
        axisBlock(ModBlocks.MATCHAWOOD_WOOD.get(), blockTexture(ModBlocks.MATCHAWOOD_LOG.get()), blockTexture(ModBlocks.MATCHAWOOD_LOG.get()));
        axisBlock(ModBlocks.STRIPPED_MATCHAWOOD_WOOD.get(), blockTexture(ModBlocks.STRIPPED_MATCHAWOOD_LOG.get()), blockTexture(ModBlocks.STRIPPED_MATCHAWOOD_LOG.get()));

        // Points at the vertical column model that logBlock writes under the block's own name.
        blockItem(ModBlocks.MATCHAWOOD_LOG); // Note: Logs are axis-dependent
        blockItem(ModBlocks.MATCHAWOOD_WOOD); // Note: Logs are axis-dependent
        blockItem(ModBlocks.STRIPPED_MATCHAWOOD_LOG); // Note: Logs are axis-dependent
        blockItem(ModBlocks.STRIPPED_MATCHAWOOD_WOOD); // Note: Logs are axis-dependent

        blockWithItem(ModBlocks.MATCHAWOOD_PLANKS);
        saplingBlock(ModBlocks.MATCHAWOOD_SAPLING);
        leavesBlock(ModBlocks.MATCHAWOOD_LEAVES);

        stairsBlock(ModBlocks.MATCHAWOOD_STAIRS.get(), blockTexture(ModBlocks.MATCHAWOOD_PLANKS.get()));
        // The double-slab model path equals the planks texture path, which is also the cube model
        // blockWithItem writes for the planks, so a double slab renders as a full planks block.
        slabBlock(ModBlocks.MATCHAWOOD_SLAB.get(), blockTexture(ModBlocks.MATCHAWOOD_PLANKS.get()), blockTexture(ModBlocks.MATCHAWOOD_PLANKS.get()));

        buttonBlock(ModBlocks.MATCHAWOOD_BUTTON.get(), blockTexture(ModBlocks.MATCHAWOOD_PLANKS.get()));
        pressurePlateBlock(ModBlocks.MATCHAWOOD_PRESSURE_PLATE.get(), blockTexture(ModBlocks.MATCHAWOOD_PLANKS.get()));
        fenceBlock(ModBlocks.MATCHAWOOD_FENCE.get(), blockTexture(ModBlocks.MATCHAWOOD_PLANKS.get()));
        fenceGateBlock(ModBlocks.MATCHAWOOD_FENCE_GATE.get(), blockTexture(ModBlocks.MATCHAWOOD_PLANKS.get()));

        // Each item model reuses the base model its shape generator wrote under the block's name,
        // e.g. block/matchawood_stairs.
        blockItem(ModBlocks.MATCHAWOOD_STAIRS);
        blockItem(ModBlocks.MATCHAWOOD_SLAB);
        blockItem(ModBlocks.MATCHAWOOD_PRESSURE_PLATE);
        blockItem(ModBlocks.MATCHAWOOD_FENCE_GATE);

        // The cutout render type keeps transparent texture pixels see-through instead of drawing
        // them solid.
        doorBlockWithRenderType(ModBlocks.MATCHAWOOD_DOOR.get(), modLoc("block/matchawood_door_bottom"), modLoc("block/matchawood_door_top"), "cutout");
        // Passing true selects the orientable trapdoor models, which rotate with the block's
        // facing.
        trapdoorBlockWithRenderType(ModBlocks.MATCHAWOOD_TRAPDOOR.get(), modLoc("block/matchawood_trapdoor"), true, "cutout");

        // The item model refers by name to the cross model defined on the next line,
        // gay_crystal_cluster.
        blockItem(ModBlocks.GAY_CRYSTAL_CLUSTER);
        // directionalBlock rotates the cross model to face each placement direction.
        directionalBlock(ModBlocks.GAY_CRYSTAL_CLUSTER.get(), models().cross("gay_crystal_cluster", modLoc("block/gay_crystal_cluster")).renderType("cutout"));
    }

    /**
     * Puts one texture, named after the block path, on all six faces, and the item model parents
     * that same model.
     */
    private void blockWithItem(DeferredBlock<?> deferredBlock) {
        simpleBlockWithItem(deferredBlock.get(), cubeAll(deferredBlock.get()));
    }

    /**
     * Builds the path catastrophimod:block/<registry path>, e.g. block/matchawood_slab. The file
     * is not checked, so a wrong name only shows up in game.
     */
    private void blockItem(DeferredBlock<?> deferredBlock) {
        simpleBlockItem(deferredBlock.get(), new ModelFile.UncheckedModelFile("catastrophimod:block/"
                + deferredBlock.getId().getPath()));
    }

    /**
     * Same as blockItem but with a suffix on the model name; for example, appendix _inventory
     * gives block/<path>_inventory.
     */
    private void blockItem(DeferredBlock<?> deferredBlock, String appendix) {
        simpleBlockItem(deferredBlock.get(), new ModelFile.UncheckedModelFile("catastrophimod:block/"
                + deferredBlock.getId().getPath() + appendix));
    }

    /**
     * Writes a cross-shaped model named after the registry path, using the texture of the same
     * name, with cutout so the gaps stay clear; no item model is made.
     */
    private void saplingBlock(DeferredBlock<Block> blockRegistryObject) {
        simpleBlock(blockRegistryObject.get(), models().cross(BuiltInRegistries.BLOCK.getKey(blockRegistryObject.get()).getPath(),
                        blockTexture(blockRegistryObject.get())).renderType("cutout"));
    }

    /**
     * Parents vanilla's leaves model, fills its all texture slot with the block's texture, and
     * writes a matching item model.
     */
    private void leavesBlock(DeferredBlock<Block> blockRegistryObject) {
        simpleBlockWithItem(blockRegistryObject.get(), models().singleTexture(BuiltInRegistries.BLOCK.getKey(blockRegistryObject.get()).getPath(),
                ResourceLocation.parse("minecraft:block/leaves"), "all", blockTexture(blockRegistryObject.get())).renderType("cutout"));
    }
}
