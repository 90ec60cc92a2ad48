// Stand-in for the host's TagKey: an interned tag name; the stand-in keeps the members the host seeds for it.
package net.minecraft.tags;

import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.core.Registry;
import net.minecraft.resources.*;

public final class TagKey<T> {
    private static final Map<String, TagKey<?>> VALUES = new ConcurrentHashMap<>();
    private final ResourceKey<? extends Registry<T>> registry;
    private final ResourceLocation location;
    private final Set<Object> members = ConcurrentHashMap.newKeySet();

    private TagKey(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
        this.registry = registry;
        this.location = location;
    }

    @SuppressWarnings("unchecked")
    public static <T> TagKey<T> create(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
        return (TagKey<T>) VALUES.computeIfAbsent(registry.location() + "#" + location, k -> new TagKey<>(registry, location));
    }

    public ResourceKey<? extends Registry<T>> registry() { return registry; }
    public ResourceLocation location() { return location; }

    /** Stand-in: puts members in the tag, as the host's loaded tag data would. */
    @SafeVarargs
    public final void bind(T... values) { members.addAll(Set.of(values)); }

    public boolean contains(Object value) { return members.contains(value); }

    @Override public String toString() { return "TagKey[" + registry.location() + " / " + location + "]"; }
}
