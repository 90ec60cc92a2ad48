// Stand-in for the host's TagsProvider: the tags a mod fills, each with its values, included tags and removed tags.
package net.minecraft.data.tags;

import java.util.*;
import java.util.concurrent.CompletableFuture;
import net.minecraft.core.*;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public abstract class TagsProvider<T> {
    protected final PackOutput output;
    protected final ResourceKey<? extends Registry<T>> registryKey;
    protected final CompletableFuture<HolderLookup.Provider> lookupProvider;
    protected final String modId;
    protected final Map<TagKey<T>, TagAppender<T>> builders = new LinkedHashMap<>();

    protected TagsProvider(PackOutput output, ResourceKey<? extends Registry<T>> registryKey, CompletableFuture<HolderLookup.Provider> lookupProvider, String modId) {
        this.output = output;
        this.registryKey = registryKey;
        this.lookupProvider = lookupProvider;
        this.modId = modId;
    }

    protected abstract void addTags(HolderLookup.Provider provider);

    protected TagAppender<T> tag(TagKey<T> tag) { return builders.computeIfAbsent(tag, t -> new TagAppender<>()); }

    public static class TagAppender<T> {
        public final List<T> values = new ArrayList<>();
        public final List<TagKey<T>> tags = new ArrayList<>();
        public final List<TagKey<T>> removals = new ArrayList<>();

        public TagAppender<T> add(T value) {
            values.add(value);
            return this;
        }

        public TagAppender<T> addTag(TagKey<T> tag) {
            tags.add(tag);
            return this;
        }

        public TagAppender<T> remove(TagKey<T> tag) {
            removals.add(tag);
            return this;
        }
    }

    /** What a finished tags provider holds, for a provider of another registry to read. */
    @FunctionalInterface
    public interface TagLookup<T> {
        TagAppender<T> get(TagKey<T> tag);
    }
}
