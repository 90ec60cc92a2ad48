/*
 * Runs during data generation and adds providers for block loot tables, recipes, block and item
 * tags, block states and models, and world generation entries. Each provider is gated on whether
 * server or client data was requested. The item tag provider copies from the block tag provider's
 * contents, so the block tag provider is built first and handed on.
 */
package net.telvirio.startermod.datagen;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.PackOutput;
import net.minecraft.data.loot.LootTableProvider;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.data.BlockTagsProvider;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.neoforged.neoforge.data.event.GatherDataEvent;

/**
 * The mod-bus subscriber annotation registers gatherData by itself, so the constructor in
 * TelvirioMod needs no line for it.
 */
@EventBusSubscriber(modid = "catastrophimod", bus = EventBusSubscriber.Bus.MOD)
public class DataGenerators {
    @SubscribeEvent
    public static void gatherData(GatherDataEvent event) {
        DataGenerator generator = event.getGenerator();
        PackOutput packOutput = generator.getPackOutput();
        ExistingFileHelper existingFileHelper = event.getExistingFileHelper();
        CompletableFuture<HolderLookup.Provider> lookupProvider = event.getLookupProvider();

        generator.addProvider(event.includeServer(), new LootTableProvider(packOutput, Set.of(),
                List.of(new LootTableProvider.SubProviderEntry(ModBlockLootTableProvider::new, LootContextParamSets.BLOCK)), lookupProvider));
        generator.addProvider(event.includeServer(), new ModRecipeProvider(packOutput, lookupProvider));

        // The tags see the registries together with the world generation entries below.
        ModDatapackProvider datapackProvider = new ModDatapackProvider(packOutput, lookupProvider);
        // addProvider returns the provider it was given, which is kept so the item tags can read
        // the block tags through contentsGetter.
        BlockTagsProvider blockTagsProvider = generator.addProvider(event.includeServer(),
                new ModBlockTagProvider(packOutput, datapackProvider.getRegistryProvider(), existingFileHelper));
        generator.addProvider(event.includeServer(), new ModItemTagProvider(packOutput, datapackProvider.getRegistryProvider(),
                blockTagsProvider.contentsGetter(), existingFileHelper));

        // Block states and models are client assets, so this provider runs only when client data
        // is requested.
        generator.addProvider(event.includeClient(), new ModBlockstateProvider(packOutput, existingFileHelper));
        generator.addProvider(event.includeServer(), datapackProvider);
    }
}
