/*
 * Builds the world generation registries from three bootstrap methods and writes them out as data
 * pack JSON, limited to entries in the catastrophimod namespace.
 */
package net.telvirio.startermod.datagen;

import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.telvirio.startermod.worldgen.ModBiomeModifiers;
import net.telvirio.startermod.worldgen.ModConfiguredFeatures;
import net.telvirio.startermod.worldgen.ModPlacedFeatures;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.PackOutput;
import net.neoforged.neoforge.common.data.DatapackBuiltinEntriesProvider;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

/**
 * Writes the world generation entries: the configured features, the placed features that use
 * them, and the biome modifiers that add those to biomes.
 */
public class ModDatapackProvider extends DatapackBuiltinEntriesProvider {
    /**
     * Order matters: placed features look up configured features, and biome modifiers look up
     * placed features, so each bootstrap is added after the registry it reads from.
     */
    public static final RegistrySetBuilder BUILDER = new RegistrySetBuilder()
            .add(Registries.CONFIGURED_FEATURE, ModConfiguredFeatures::bootstrap)
            .add(Registries.PLACED_FEATURE, ModPlacedFeatures::bootstrap)
            .add(NeoForgeRegistries.Keys.BIOME_MODIFIERS, ModBiomeModifiers::bootstrap);

    public ModDatapackProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries) {
        // The namespace set keeps vanilla entries of the same registries out of the written files.
        super(output, registries, BUILDER, Set.of("catastrophimod"));
    }
}
