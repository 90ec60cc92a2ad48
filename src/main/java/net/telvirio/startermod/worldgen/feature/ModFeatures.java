/*
 * Registers the mod's custom world-generation feature types through a NeoForge deferred register
 * in the catastrophimod namespace. register must be called with the mod event bus during startup,
 * or GAY_CRYSTAL_FEATURE never resolves.
 */
package net.telvirio.startermod.worldgen.feature;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModFeatures {

    public static final DeferredRegister<Feature<?>> FEATURES = DeferredRegister.create(Registries.FEATURE, "catastrophimod");

    /**
     * The supplier runs only when the registry is filled, creating a GayCrystalFeature that takes
     * no configuration.
     */
    public static final DeferredHolder<Feature<?>, Feature<NoneFeatureConfiguration>> GAY_CRYSTAL_FEATURE = FEATURES.register(
            "gay_crystal_feature",
            () -> new GayCrystalFeature(NoneFeatureConfiguration.CODEC)
    );

    public static void register(IEventBus modEventBus) {
        FEATURES.register(modEventBus);
    }
}
