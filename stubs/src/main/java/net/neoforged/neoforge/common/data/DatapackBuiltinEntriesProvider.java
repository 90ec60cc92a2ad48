// Stand-in for the host's DatapackBuiltinEntriesProvider: writes each bootstrapped entry of the given mods as JSON.
package net.neoforged.neoforge.common.data;

import java.io.IOException;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import net.minecraft.core.*;
import net.minecraft.data.*;
import net.minecraft.resources.*;

public class DatapackBuiltinEntriesProvider implements DataProvider {
    private final PackOutput output;
    private final CompletableFuture<HolderLookup.Provider> registries;
    private final RegistrySetBuilder builder;
    private final Set<String> modIds;

    public DatapackBuiltinEntriesProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries, RegistrySetBuilder builder, Set<String> modIds) {
        this.output = output;
        this.registries = registries.thenApply(builder::build);
        this.builder = builder;
        this.modIds = modIds;
    }

    public CompletableFuture<HolderLookup.Provider> getRegistryProvider() { return registries; }

    /**
     * Writes synchronously and blocks on the registries, unlike the game's run, which takes a
     * cached output and returns a future.
     */
    @Override
    public void run() throws IOException {
        for (ResourceKey<? extends Registry<?>> key : builder.getEntryKeys()) {
            ResourceLocation registry = key.location();
            PackOutput.PathProvider paths = output.createPathProvider(PackOutput.Target.DATA_PACK,
                    registry.getNamespace().equals("minecraft") ? registry.getPath() : registry.getNamespace() + "/" + registry.getPath());
            for (Holder.Reference<?> entry : registries.join().lookupOrThrow(key).listElements().toList()) {
                if (modIds.contains(entry.key().location().getNamespace())) DataProvider.saveStable(paths.json(entry.key().location()), DataProvider.toJson(entry.value()));
            }
        }
    }
}
