// Stand-in for the host's DataProvider: one part of a data run, writing plain JSON (no codecs).
package net.minecraft.data;

import com.google.gson.*;
import java.io.IOException;
import java.lang.reflect.*;
import java.nio.file.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.*;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.state.BlockState;

public interface DataProvider {
    Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();

    /**
     * Runs synchronously and returns nothing, unlike the host's run, which takes a CachedOutput
     * and returns a CompletableFuture.
     */
    void run() throws IOException;

    /**
     * Overwrites the file directly and keeps key order, unlike the host's saveStable, which sorts
     * object keys, skips unchanged files by hash through a CachedOutput and returns a future.
     */
    static void saveStable(Path path, JsonElement json) throws IOException {
        Files.createDirectories(path.getParent());
        Files.writeString(path, GSON.toJson(json));
    }

    /** A stand-in value as JSON: registered things and keys by id, tags as "#id", lists, maps, else its kind and fields. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static JsonElement toJson(Object o) {
        if (o instanceof ResourceKey<?> key) o = key.location();
        if (o instanceof HolderSet<?> set && set.unwrapKey().isPresent()) o = set.unwrapKey().get();
        if (o instanceof Holder<?> holder) o = holder.unwrapKey().isPresent() ? holder.unwrapKey().get().location() : holder.value();
        if (o == null || o instanceof JsonElement || o instanceof Boolean || o instanceof Number || o instanceof String) return GSON.toJsonTree(o);
        if (o instanceof ResourceLocation) return new JsonPrimitive(o.toString());
        if (o instanceof Enum<?> e) return new JsonPrimitive(e.name().toLowerCase(Locale.ROOT));
        if (o instanceof TagKey<?> tag) return new JsonPrimitive("#" + tag.location());
        if (o instanceof BlockState state) return toJson(state.getBlock());
        if (o instanceof Map<?, ?> map) {
            JsonObject json = new JsonObject();
            map.forEach((k, v) -> json.add(String.valueOf(k), toJson(v)));
            return json;
        }
        if (o instanceof Iterable<?> || o.getClass().isArray()) {
            JsonArray array = new JsonArray();
            if (o instanceof Iterable<?> it) it.forEach(e -> array.add(toJson(e)));
            else for (int i = 0; i < Array.getLength(o); i++) array.add(toJson(Array.get(o, i)));
            return array;
        }
        for (Registry registry : BuiltInRegistries.REGISTRY) {
            ResourceLocation id = registry.getKey(o);
            if (id != null) return toJson(id);
        }
        JsonObject json = new JsonObject();
        if (!o.getClass().getSimpleName().isEmpty()) json.addProperty("type", o.getClass().getSimpleName());
        List<Class<?>> classes = new ArrayList<>();
        for (Class<?> c = o.getClass(); c != Object.class; c = c.getSuperclass()) classes.add(0, c);
        try {
            for (Class<?> c : classes) {
                for (Field field : c.getDeclaredFields()) {
                    if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) continue;
                    field.setAccessible(true);
                    json.add(field.getName(), toJson(field.get(o)));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }
}
