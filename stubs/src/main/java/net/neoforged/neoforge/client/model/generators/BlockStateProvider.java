// Stand-in for the host's BlockStateProvider: blockstates (kind and main model) and block and item models, as plain JSON.
package net.neoforged.neoforge.client.model.generators;

import com.google.gson.JsonObject;
import java.io.IOException;
import java.util.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.*;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public abstract class BlockStateProvider implements DataProvider {
    protected final PackOutput output;
    protected final String modid;
    private final BlockModelProvider blockModels;
    private final Map<Block, JsonObject> blockStates = new LinkedHashMap<>();
    private final Map<Block, ModelFile> itemModels = new LinkedHashMap<>();

    /**
     * exFileHelper is ignored, so no parent or texture is checked for existence, unlike NeoForge,
     * which validates them against it.
     */
    public BlockStateProvider(PackOutput output, String modid, ExistingFileHelper exFileHelper) {
        this.output = output;
        this.modid = modid;
        this.blockModels = new BlockModelProvider(modid);
    }

    protected abstract void registerStatesAndModels();

    @Override
    public void run() throws IOException {
        registerStatesAndModels();
        PackOutput.PathProvider states = output.createPathProvider(PackOutput.Target.RESOURCE_PACK, "blockstates");
        PackOutput.PathProvider models = output.createPathProvider(PackOutput.Target.RESOURCE_PACK, "models");
        for (Map.Entry<Block, JsonObject> state : blockStates.entrySet()) DataProvider.saveStable(states.json(BuiltInRegistries.BLOCK.getKey(state.getKey())), state.getValue());
        for (BlockModelBuilder model : models().generatedModels.values()) DataProvider.saveStable(models.json(model.getLocation()), model.toJson());
        for (Map.Entry<Block, ModelFile> item : itemModels.entrySet()) {
            JsonObject json = new JsonObject();
            json.addProperty("parent", item.getValue().getLocation().toString());
            DataProvider.saveStable(models.json(BuiltInRegistries.BLOCK.getKey(item.getKey()).withPrefix("item/")), json);
        }
    }

    public BlockModelProvider models() { return blockModels; }
    public ResourceLocation modLoc(String name) { return ResourceLocation.fromNamespaceAndPath(modid, name); }

    public ResourceLocation blockTexture(Block block) {
        ResourceLocation id = BuiltInRegistries.BLOCK.getKey(block);
        return ResourceLocation.fromNamespaceAndPath(id.getNamespace(), "block/" + id.getPath());
    }

    private String name(Block block) { return BuiltInRegistries.BLOCK.getKey(block).getPath(); }

    /**
     * Writes a kind and model object instead of the variants or multipart JSON that NeoForge's
     * provider generates for each state.
     */
    private JsonObject state(Block block, String kind, ModelFile model) {
        JsonObject json = new JsonObject();
        json.addProperty("kind", kind);
        json.addProperty("model", model.getLocation().toString());
        blockStates.put(block, json);
        return json;
    }

    /** A block of a vanilla shape: its model named after it, with parent minecraft:block/<kind>. */
    private BlockModelBuilder shaped(Block block, String kind, ResourceLocation texture) {
        // One model with a single texture key stands in for the several models NeoForge builds per
        // shape, such as inner and outer stairs or top slabs.
        BlockModelBuilder model = models().withExistingParent(name(block), ResourceLocation.withDefaultNamespace("block/" + kind)).texture("texture", texture);
        state(block, kind, model);
        return model;
    }

    public ModelFile cubeAll(Block block) { return models().cubeAll(name(block), blockTexture(block)); }

    public void simpleBlock(Block block, ModelFile model) { state(block, "simple", model); }
    public void simpleBlockItem(Block block, ModelFile model) { itemModels.put(block, model); }
    public void simpleBlockWithItem(Block block, ModelFile model) {
        simpleBlock(block, model);
        simpleBlockItem(block, model);
    }

    public void logBlock(RotatedPillarBlock block) {
        axisBlock(block, blockTexture(block), ResourceLocation.parse(blockTexture(block) + "_top"));
    }

    public void axisBlock(RotatedPillarBlock block, ResourceLocation side, ResourceLocation end) {
        state(block, "axis", models().withExistingParent(name(block), ResourceLocation.withDefaultNamespace("block/cube_column")).texture("side", side).texture("end", end));
    }

    public void directionalBlock(Block block, ModelFile model) { state(block, "directional", model); }
    public void stairsBlock(StairBlock block, ResourceLocation texture) { shaped(block, "stairs", texture); }
    public void slabBlock(SlabBlock block, ResourceLocation doubleSlab, ResourceLocation texture) {
        shaped(block, "slab", texture);
        blockStates.get(block).addProperty("double", doubleSlab.toString());
    }
    public void buttonBlock(ButtonBlock block, ResourceLocation texture) { shaped(block, "button", texture); }
    public void pressurePlateBlock(PressurePlateBlock block, ResourceLocation texture) { shaped(block, "pressure_plate", texture); }
    public void fenceBlock(FenceBlock block, ResourceLocation texture) { shaped(block, "fence", texture); }
    public void fenceGateBlock(FenceGateBlock block, ResourceLocation texture) { shaped(block, "fence_gate", texture); }
    public void doorBlockWithRenderType(DoorBlock block, ResourceLocation bottom, ResourceLocation top, String renderType) {
        state(block, "door", models().withExistingParent(name(block), ResourceLocation.withDefaultNamespace("block/door"))
                .texture("bottom", bottom).texture("top", top).renderType(renderType));
    }
    public void trapdoorBlockWithRenderType(TrapDoorBlock block, ResourceLocation texture, boolean orientable, String renderType) {
        // orientable is ignored; NeoForge picks the orientable trapdoor templates when it is true.
        shaped(block, "trapdoor", texture).renderType(renderType);
    }
}
