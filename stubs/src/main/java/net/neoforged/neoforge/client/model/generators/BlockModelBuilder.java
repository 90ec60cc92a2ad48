// Stand-in for the host's BlockModelBuilder: a block model with a parent, textures and a render type.
package net.neoforged.neoforge.client.model.generators;

import com.google.gson.JsonObject;
import java.util.*;
import net.minecraft.data.DataProvider;
import net.minecraft.resources.ResourceLocation;

public class BlockModelBuilder extends ModelFile {
    public ResourceLocation parent;
    public final Map<String, ResourceLocation> textures = new LinkedHashMap<>();
    public String renderType;

    public BlockModelBuilder(ResourceLocation location) {
        super(location);
    }

    public BlockModelBuilder parent(ResourceLocation parent) {
        this.parent = parent;
        return this;
    }

    public BlockModelBuilder texture(String key, ResourceLocation texture) {
        textures.put(key, texture);
        return this;
    }

    public BlockModelBuilder renderType(String renderType) {
        this.renderType = renderType;
        return this;
    }

    /**
     * Writes only parent, textures and render_type, unlike NeoForge's builder, which also writes
     * elements, display transforms and more.
     */
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.add("parent", DataProvider.toJson(parent));
        json.add("textures", DataProvider.toJson(textures));
        if (renderType != null) json.addProperty("render_type", renderType);
        return json;
    }
}
