// Stand-in for the host's BlockModelProvider: the block models of a mod, by name.
package net.neoforged.neoforge.client.model.generators;

import java.util.*;
import net.minecraft.resources.ResourceLocation;

public class BlockModelProvider {
    private final String modId;
    public final Map<ResourceLocation, BlockModelBuilder> generatedModels = new LinkedHashMap<>();

    public BlockModelProvider(String modId) {
        this.modId = modId;
    }

    public BlockModelBuilder getBuilder(String name) {
        // block/ is added to every name without ':' and none with one; NeoForge adds it whenever
        // the path lacks '/'.
        ResourceLocation location = name.contains(":") ? ResourceLocation.parse(name) : ResourceLocation.fromNamespaceAndPath(modId, "block/" + name);
        return generatedModels.computeIfAbsent(location, BlockModelBuilder::new);
    }

    public BlockModelBuilder withExistingParent(String name, ResourceLocation parent) { return getBuilder(name).parent(parent); }

    public BlockModelBuilder singleTexture(String name, ResourceLocation parent, String textureKey, ResourceLocation texture) {
        return withExistingParent(name, parent).texture(textureKey, texture);
    }

    public BlockModelBuilder cubeAll(String name, ResourceLocation texture) {
        return singleTexture(name, ResourceLocation.withDefaultNamespace("block/cube_all"), "all", texture);
    }

    public BlockModelBuilder cross(String name, ResourceLocation texture) {
        return singleTexture(name, ResourceLocation.withDefaultNamespace("block/cross"), "cross", texture);
    }
}
