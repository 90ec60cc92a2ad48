// Stand-in for the host's RegistryAccess: the data-driven registries (the host's damage types plus each
// data/<ns>/damage_type/<name>.json of a loaded mod, cat variants, enchantments, biomes) and the built-in ones.
package net.minecraft.core;

import com.google.gson.*;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.animal.CatVariant;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.biome.*;
import net.neoforged.fml.loading.StandInLauncher;

public class RegistryAccess implements HolderLookup.Provider {
    private static RegistryAccess instance;
    private final Map<ResourceKey<?>, Registry<?>> registries = new HashMap<>();

    /** The one registry access of this run, built on first use. */
    public static synchronized RegistryAccess standIn() {
        if (instance == null) instance = new RegistryAccess();
        return instance;
    }

    private RegistryAccess() {
        Registry<DamageType> damageTypes = create(Registries.DAMAGE_TYPE);
        // Each built-in damage type gets its key path as message id; the host's come from its data
        // files and often differ.
        DamageTypes.ALL.forEach(key -> Registry.register(damageTypes, key.location(), new DamageType(key.location().getPath())));
        for (Path root : StandInLauncher.modRoots()) {
            try (Stream<Path> files = Files.exists(root.resolve("data")) ? Files.walk(root.resolve("data")) : Stream.empty()) {
                for (Path file : (Iterable<Path>) files::iterator) {
                    Path rel = root.resolve("data").relativize(file);
                    if (rel.getNameCount() == 3 && rel.getName(1).toString().equals("damage_type") && file.toString().endsWith(".json")) {
                        String name = rel.getName(2).toString().replace(".json", "");
                        try (Reader reader = Files.newBufferedReader(file)) {
                            JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
                            // Only message_id is read; the host's damage type also takes scaling,
                            // exhaustion and effects from the file.
                            Registry.register(damageTypes, ResourceLocation.fromNamespaceAndPath(rel.getName(0).toString(), name),
                                    new DamageType(json.get("message_id").getAsString()));
                        }
                    }
                }
            } catch (IOException e) {
                throw new IllegalStateException("Cannot read mod data under " + root, e);
            }
        }
        Registry<CatVariant> cats = create(Registries.CAT_VARIANT);
        for (String name : new String[] {"tabby", "black", "red", "siamese", "british_shorthair", "calico", "persian", "ragdoll", "white", "jellie", "all_black"}) {
            Registry.register(cats, ResourceLocation.withDefaultNamespace(name), new CatVariant(ResourceLocation.withDefaultNamespace("textures/entity/cat/" + name + ".png")));
        }
        Registry<Enchantment> enchantments = create(Registries.ENCHANTMENT);
        // Enchantments and biomes here are empty objects, unlike the host's, which carry their
        // data-driven definitions.
        Enchantments.ALL.forEach(key -> Registry.register(enchantments, key.location(), new Enchantment()));
        Registry<Biome> biomes = create(Registries.BIOME);
        Biomes.ALL.forEach(key -> Registry.register(biomes, key.location(), new Biome()));
    }

    private <T> Registry<T> create(ResourceKey<Registry<T>> key) {
        Registry<T> registry = new Registry<>(key);
        registries.put(key, registry);
        return registry;
    }

    @SuppressWarnings("unchecked")
    public <E> Registry<E> registryOrThrow(ResourceKey<? extends Registry<? extends E>> key) {
        Registry<?> registry = registries.get(key);
        return registry != null ? (Registry<E>) registry : (Registry<E>) BuiltInRegistries.byKey((ResourceKey) key);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> Optional<HolderLookup.RegistryLookup<T>> lookup(ResourceKey<? extends Registry<? extends T>> key) {
        try {
            return Optional.of((HolderLookup.RegistryLookup<T>) (Object) registryOrThrow(key));
        } catch (IllegalArgumentException e) {
            return Optional.empty();
        }
    }
}
