// Stand-in for the host's TagsProvider: the tags a mod fills, each with its values, included tags and removed tags.
package net.minecraft.data.tags;

import com.google.gson.JsonObject;
import java.io.IOException;
import java.util.*;
import java.util.concurrent.CompletableFuture;
import net.minecraft.core.*;
import net.minecraft.data.*;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public abstract class TagsProvider<T> implements DataProvider {
    protected final PackOutput output;
    protected final ResourceKey<? extends Registry<T>> registryKey;
    protected final CompletableFuture<HolderLookup.Provider> lookupProvider;
    protected final String modId;
    protected final Map<TagKey<T>, TagAppender<T>> builders = new LinkedHashMap<>();
    private final CompletableFuture<TagLookup<T>> contents = new CompletableFuture<>();

    protected TagsProvider(PackOutput output, ResourceKey<? extends Registry<T>> registryKey, CompletableFuture<HolderLookup.Provider> lookupProvider, String modId) {
        this.output = output;
        this.registryKey = registryKey;
        this.lookupProvider = lookupProvider;
        this.modId = modId;
    }

    protected abstract void addTags(HolderLookup.Provider provider);

    protected TagAppender<T> tag(TagKey<T> tag) { return builders.computeIfAbsent(tag, t -> new TagAppender<>()); }

    /** The tags as filled, once this provider has run. */
    public CompletableFuture<TagLookup<T>> contentsGetter() { return contents; }

    @Override
    public void run() throws IOException {
        addTags(lookupProvider.join());
        PackOutput.PathProvider paths = output.createPathProvider(PackOutput.Target.DATA_PACK, "tags/" + registryKey.location().getPath());
        for (Map.Entry<TagKey<T>, TagAppender<T>> tag : builders.entrySet()) {
            // All plain values are written first and included tags after them, whereas the host
            // keeps every entry in the order it was added.
            List<Object> values = new ArrayList<>(tag.getValue().values);
            values.addAll(tag.getValue().tags);
            JsonObject json = new JsonObject();
            json.add("values", DataProvider.toJson(values));
            if (!tag.getValue().removals.isEmpty()) json.add("remove", DataProvider.toJson(tag.getValue().removals));
            DataProvider.saveStable(paths.json(tag.getKey().location()), json);
        }
        contents.complete(builders::get);
    }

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
