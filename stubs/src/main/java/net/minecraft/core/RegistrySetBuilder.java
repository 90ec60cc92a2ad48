// Stand-in for the host's RegistrySetBuilder: datapack registries filled by bootstraps in the order added; lookups see
// those filled so far, else the base registries.
package net.minecraft.core;

import java.util.*;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceKey;

public class RegistrySetBuilder {
    private final Map<ResourceKey<? extends Registry<?>>, RegistryBootstrap<?>> entries = new LinkedHashMap<>();

    public <T> RegistrySetBuilder add(ResourceKey<? extends Registry<T>> key, RegistryBootstrap<T> bootstrap) {
        entries.put(key, bootstrap);
        return this;
    }

    public List<ResourceKey<? extends Registry<?>>> getEntryKeys() { return List.copyOf(entries.keySet()); }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public HolderLookup.Provider build(HolderLookup.Provider base) {
        Map<ResourceKey<?>, Registry<?>> built = new HashMap<>();
        HolderLookup.Provider provider = new HolderLookup.Provider() {
            @Override
            public <T> Optional<HolderLookup.RegistryLookup<T>> lookup(ResourceKey<? extends Registry<? extends T>> key) {
                Registry<?> registry = built.get(key);
                return registry != null ? Optional.of((HolderLookup.RegistryLookup<T>) (Object) registry) : base.lookup(key);
            }
        };
        entries.forEach((key, bootstrap) -> {
            Registry registry = new Registry(key);
            built.put(key, registry);
            ((RegistryBootstrap) bootstrap).run(new BootstrapContext<>() {
                @Override public Holder.Reference register(ResourceKey key, Object value) { return Registry.registerForHolder(registry, key.location(), value); }
                // A registry that only a later bootstrap fills is not found yet, so getOrThrow
                // fails; the host hands out holders bound once all bootstraps finish.
                @Override public HolderGetter lookup(ResourceKey registryKey) { return provider.lookupOrThrow(registryKey); }
            });
        });
        return provider;
    }

    @FunctionalInterface
    public interface RegistryBootstrap<T> {
        void run(BootstrapContext<T> context);
    }
}
