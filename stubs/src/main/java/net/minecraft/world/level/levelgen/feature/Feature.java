// Stand-in for the host's Feature: places itself at a position; the vanilla ore and tree features place nothing here.
package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.Codec;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.feature.configurations.*;

public abstract class Feature<FC extends FeatureConfiguration> {
    public static final Feature<OreConfiguration> ORE = register("ore", new Feature<OreConfiguration>(null) {
        @Override public boolean place(FeaturePlaceContext<OreConfiguration> context) { return false; }
    });
    public static final Feature<TreeConfiguration> TREE = register("tree", new Feature<TreeConfiguration>(null) {
        @Override public boolean place(FeaturePlaceContext<TreeConfiguration> context) { return false; }
    });

    /**
     * The codec is dropped here; the real Feature keeps it to build its configured-feature codec.
     */
    public Feature(Codec<FC> codec) {}

    private static <C extends FeatureConfiguration, F extends Feature<C>> F register(String name, F feature) {
        Registry.register(BuiltInRegistries.FEATURE, ResourceLocation.withDefaultNamespace(name), feature);
        return feature;
    }

    public abstract boolean place(FeaturePlaceContext<FC> context);
}
