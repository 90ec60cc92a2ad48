// Stand-in for the host's BlockStateProvider: blockstates and block and item models of a mod's blocks.
package net.neoforged.neoforge.client.model.generators;

import java.util.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.*;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public abstract class BlockStateProvider {
    protected final PackOutput output;
    protected final String modid;
    private final BlockModelProvider blockModels;
    /** Each block's blockstate kind and its main model, and each item's model. */
    public final Map<Block, String> blockStates = new LinkedHashMap<>();
    public final Map<Block, ModelFile> itemModels = new LinkedHashMap<>();

    public BlockStateProvider(PackOutput output, String modid, ExistingFileHelper exFileHelper) {
        this.output = output;
        this.modid = modid;
        this.blockModels = new BlockModelProvider(modid);
    }

    protected abstract void registerStatesAndModels();

    public BlockModelProvider models() { return blockModels; }
    public ResourceLocation modLoc(String name) { return ResourceLocation.fromNamespaceAndPath(modid, name); }

    public ResourceLocation blockTexture(Block block) {
        ResourceLocation id = BuiltInRegistries.BLOCK.getKey(block);
        return ResourceLocation.fromNamespaceAndPath(id.getNamespace(), "block/" + id.getPath());
    }

    private String name(Block block) { return BuiltInRegistries.BLOCK.getKey(block).getPath(); }

    public ModelFile cubeAll(Block block) { return models().cubeAll(name(block), blockTexture(block)); }

    public void simpleBlock(Block block, ModelFile model) { blockStates.put(block, "simple " + model.getLocation()); }
    public void simpleBlockItem(Block block, ModelFile model) { itemModels.put(block, model); }
    public void simpleBlockWithItem(Block block, ModelFile model) {
        simpleBlock(block, model);
        simpleBlockItem(block, model);
    }

    public void logBlock(RotatedPillarBlock block) {
        axisBlock(block, blockTexture(block), ResourceLocation.parse(blockTexture(block) + "_top"));
    }

    public void axisBlock(RotatedPillarBlock block, ResourceLocation side, ResourceLocation end) {
        models().withExistingParent(name(block), ResourceLocation.withDefaultNamespace("block/cube_column")).texture("side", side).texture("end", end);
        blockStates.put(block, "axis");
    }

    public void directionalBlock(Block block, ModelFile model) { blockStates.put(block, "directional " + model.getLocation()); }
    public void stairsBlock(StairBlock block, ResourceLocation texture) { blockStates.put(block, "stairs " + texture); }
    public void slabBlock(SlabBlock block, ResourceLocation doubleSlab, ResourceLocation texture) { blockStates.put(block, "slab " + texture); }
    public void buttonBlock(ButtonBlock block, ResourceLocation texture) { blockStates.put(block, "button " + texture); }
    public void pressurePlateBlock(PressurePlateBlock block, ResourceLocation texture) { blockStates.put(block, "pressure_plate " + texture); }
    public void fenceBlock(FenceBlock block, ResourceLocation texture) { blockStates.put(block, "fence " + texture); }
    public void fenceGateBlock(FenceGateBlock block, ResourceLocation texture) { blockStates.put(block, "fence_gate " + texture); }
    public void doorBlockWithRenderType(DoorBlock block, ResourceLocation bottom, ResourceLocation top, String renderType) { blockStates.put(block, "door " + bottom); }
    public void trapdoorBlockWithRenderType(TrapDoorBlock block, ResourceLocation texture, boolean orientable, String renderType) { blockStates.put(block, "trapdoor " + texture); }
}
