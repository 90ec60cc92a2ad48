// Stand-in for the host's Registry: ids to values in registration order, with holders and reverse lookup.
package net.minecraft.core;

import java.util.*;
import java.util.stream.Stream;
import net.minecraft.resources.*;

public class Registry<T> implements HolderLookup.RegistryLookup<T>, Iterable<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, Holder.Reference<T>> byId = new LinkedHashMap<>();
    private final Map<T, Holder.Reference<T>> byValue = new IdentityHashMap<>();

    public Registry(ResourceKey<? extends Registry<T>> key) {
        this.key = key;
    }

    @Override public ResourceKey<? extends Registry<T>> key() { return key; }

    public static <T> Holder.Reference<T> registerForHolder(Registry<T> registry, ResourceLocation id, T value) {
        // Only the id is checked, with no freeze check, so registering works at any time; the
        // host's registries throw once frozen.
        if (registry.byId.containsKey(id)) throw new IllegalStateException("Duplicate registration " + id + " in " + registry.key.location());
        Holder.Reference<T> holder = new Holder.Reference<>(ResourceKey.create(registry.key, id), value);
        registry.byId.put(id, holder);
        registry.byValue.put(value, holder);
        return holder;
    }

    public static <T> T register(Registry<T> registry, ResourceLocation id, T value) {
        return registerForHolder(registry, id, value).value();
    }

    public ResourceLocation getKey(T value) {
        Holder.Reference<T> holder = byValue.get(value);
        return holder == null ? null : holder.key().location();
    }

    public T get(ResourceLocation id) {
        Holder.Reference<T> holder = byId.get(id);
        return holder == null ? null : holder.value();
    }

    public boolean containsKey(ResourceLocation id) { return byId.containsKey(id); }

    public Set<ResourceLocation> keySet() { return byId.keySet(); }

    public Holder<T> wrapAsHolder(T value) {
        Holder.Reference<T> holder = byValue.get(value);
        return holder != null ? holder : Holder.direct(value);
    }

    public Optional<Holder.Reference<T>> getHolder(ResourceLocation id) { return Optional.ofNullable(byId.get(id)); }

    @Override public Optional<Holder.Reference<T>> get(ResourceKey<T> id) { return getHolder(id.location()); }

    public Stream<Holder.Reference<T>> holders() { return new ArrayList<>(byId.values()).stream(); }

    @Override public Stream<Holder.Reference<T>> listElements() { return holders(); }

    public int size() { return byId.size(); }

    @Override public Iterator<T> iterator() {
        List<T> values = new ArrayList<>();
        byId.values().forEach(h -> values.add(h.value()));
        return values.iterator();
    }
}
