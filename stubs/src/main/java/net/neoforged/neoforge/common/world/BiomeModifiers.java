// Stand-in for the host's BiomeModifiers: adding features and adding spawns.
package net.neoforged.neoforge.common.world;

import java.util.List;
import net.minecraft.core.HolderSet;
import net.minecraft.world.level.biome.*;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public final class BiomeModifiers {
    /**
     * Only holds values; NeoForge's record adds the features to matched biomes.
     */
    public record AddFeaturesBiomeModifier(HolderSet<Biome> biomes, HolderSet<PlacedFeature> features, GenerationStep.Decoration step) implements BiomeModifier {}

    public record AddSpawnsBiomeModifier(HolderSet<Biome> biomes, List<MobSpawnSettings.SpawnerData> spawners) implements BiomeModifier {}

    private BiomeModifiers() {}
}
