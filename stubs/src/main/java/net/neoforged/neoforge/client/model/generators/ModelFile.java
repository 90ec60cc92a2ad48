// Stand-in for the host's ModelFile: the location of a block or item model.
package net.neoforged.neoforge.client.model.generators;

import net.minecraft.resources.ResourceLocation;

public abstract class ModelFile {
    protected final ResourceLocation location;

    protected ModelFile(ResourceLocation location) {
        this.location = location;
    }

    public ResourceLocation getLocation() { return location; }

    public static class UncheckedModelFile extends ModelFile {
        public UncheckedModelFile(String location) { this(ResourceLocation.parse(location)); }
        public UncheckedModelFile(ResourceLocation location) { super(location); }
    }
}
