// Stand-in for the host's LootTableProvider: writes each sub-provider's tables to data/<ns>/loot_table/<path>.json.
package net.minecraft.data.loot;

import java.io.IOException;
import java.util.*;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;

public class LootTableProvider implements DataProvider {
    private final PackOutput output;
    private final List<SubProviderEntry> subProviders;
    private final CompletableFuture<HolderLookup.Provider> registries;

    /**
     * The required tables and each entry's parameter set are ignored and run validates nothing,
     * unlike the host's provider, which fails on an absent required table or a table that breaks
     * its parameters.
     */
    public LootTableProvider(PackOutput output, Set<?> requiredTables, List<SubProviderEntry> subProviders, CompletableFuture<HolderLookup.Provider> registries) {
        this.output = output;
        this.subProviders = subProviders;
        this.registries = registries;
    }

    @Override
    public void run() throws IOException {
        Map<ResourceLocation, LootTable.Builder> tables = new LinkedHashMap<>();
        for (SubProviderEntry entry : subProviders) entry.provider().apply(registries.join()).generate(tables::put);
        PackOutput.PathProvider paths = output.createPathProvider(PackOutput.Target.DATA_PACK, "loot_table");
        for (Map.Entry<ResourceLocation, LootTable.Builder> table : tables.entrySet()) DataProvider.saveStable(paths.json(table.getKey()), DataProvider.toJson(table.getValue().build()));
    }

    public record SubProviderEntry(Function<HolderLookup.Provider, LootTableSubProvider> provider, LootContextParamSet paramSet) {}
}
