// Stand-in for the host's mod loading: builds the mod bus, constructs the @Mod class, registers its @EventBusSubscriber
// classes (those of the side it runs as), posts the registration and setup events, and prints what was registered; with `data <dir>`, posts GatherDataEvent
// instead of the client events and runs the data generator into <dir>.
package net.neoforged.fml.loading;

import java.io.*;
import java.lang.reflect.Constructor;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Stream;
import net.minecraft.client.Minecraft;
import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.DataGenerator;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.neoforged.bus.api.*;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.*;
import net.neoforged.fml.event.lifecycle.*;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.data.event.GatherDataEvent;
import net.neoforged.neoforge.event.entity.*;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class StandInLauncher {
    private static List<Path> modRoots;
    private static LoadedMod loaded;
    private static boolean clientSetUp;

    /** The loaded mod: its container, its instance, and the subscriber classes registered on each bus. */
    public record LoadedMod(ModContainer container, Object mod, List<Class<?>> modBusSubscribers, List<Class<?>> gameBusSubscribers) {
        public IEventBus modBus() { return container.getEventBus(); }
    }

    public static void main(String[] args) {
        if (args.length == 2 && args[0].equals("data")) {
            runData(Path.of(args[1]));
            System.out.println("Data written to " + Path.of(args[1]).toAbsolutePath());
        } else {
            print(load(), System.out);
        }
    }

    /** Loads the mod once, the way the host's client does; later calls return the same mod. */
    public static synchronized LoadedMod load() {
        if (loaded == null) loaded = construct();
        if (!clientSetUp) {
            clientSetUp = true;
            loaded.modBus().post(new RegisterKeyMappingsEvent(Minecraft.getInstance().keyMappings));
            loaded.modBus().post(new FMLClientSetupEvent());
        }
        return loaded;
    }

    /** The host's data run: the mod's registrations (those already loaded, else loaded without the client events), then
     *  GatherDataEvent on the mod bus, then the gathered providers write into dir. */
    public static synchronized void runData(Path dir) {
        if (loaded == null) loaded = construct();
        DataGenerator generator = new DataGenerator(dir);
        loaded.modBus().post(new GatherDataEvent(generator, CompletableFuture.completedFuture(RegistryAccess.standIn())));
        try {
            generator.run();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static LoadedMod construct() {
        IEventBus modBus = BusBuilder.builder().build();
        List<Class<?>> classes = modClasses();
        Class<?> modClass = classes.stream().filter(c -> c.isAnnotationPresent(Mod.class)).findFirst()
                .orElseThrow(() -> new IllegalStateException("No @Mod class beside META-INF/neoforge.mods.toml"));
        ModContainer container = new ModContainer(modClass.getAnnotation(Mod.class).value(), modBus);
        Object mod;
        try {
            // Only a public constructor taking (IEventBus, ModContainer) is looked up, whereas
            // NeoForge also accepts constructors that take fewer of these or a Dist.
            Constructor<?> constructor = modClass.getConstructor(IEventBus.class, ModContainer.class);
            mod = constructor.newInstance(modBus, container);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot construct " + modClass.getName(), e);
        }
        List<Class<?>> modSubscribers = new ArrayList<>(), gameSubscribers = new ArrayList<>();
        for (Class<?> c : classes) {
            EventBusSubscriber subscriber = c.getAnnotation(EventBusSubscriber.class);
            // FMLEnvironment.dist is fixed to CLIENT in these stubs, so a subscriber listed only
            // for DEDICATED_SERVER is never registered, whereas the host matches the side it
            // actually runs as.
            if (subscriber == null || !Arrays.asList(subscriber.value()).contains(FMLEnvironment.dist)) continue;
            if (subscriber.bus() == EventBusSubscriber.Bus.MOD) {
                modBus.register(c);
                modSubscribers.add(c);
            } else {
                NeoForge.EVENT_BUS.register(c);
                gameSubscribers.add(c);
            }
        }
        for (Registry<?> registry : BuiltInRegistries.REGISTRY) modBus.post(new RegisterEvent(registry));
        modBus.post(new EntityAttributeCreationEvent());
        modBus.post(new RegisterSpawnPlacementsEvent());
        modBus.post(new FMLCommonSetupEvent());
        return new LoadedMod(container, mod, List.copyOf(modSubscribers), List.copyOf(gameSubscribers));
    }

    /** Prints each registry's entries in the mod's namespace, then attributes, spawn rules, key mappings and subscribers. */
    public static void print(LoadedMod mod, PrintStream out) {
        String modId = mod.container().getModId();
        out.println("Loaded mod " + modId + " (" + mod.mod().getClass().getName() + ")");
        for (Registry<?> registry : BuiltInRegistries.REGISTRY) {
            List<String> ids = registry.keySet().stream().filter(id -> id.getNamespace().equals(modId)).map(Object::toString).toList();
            if (ids.isEmpty()) continue;
            out.println(registry.key().location() + " (" + ids.size() + "):");
            ids.forEach(id -> out.println("  " + id));
        }
        for (EntityType<?> type : BuiltInRegistries.ENTITY_TYPE) {
            if (!BuiltInRegistries.ENTITY_TYPE.getKey(type).getNamespace().equals(modId)) continue;
            if (DefaultAttributes.hasSupplier(type)) {
                out.println("attributes of " + BuiltInRegistries.ENTITY_TYPE.getKey(type) + ":");
                DefaultAttributes.getSupplier(type).values().forEach((attribute, value) ->
                        out.println("  " + BuiltInRegistries.ATTRIBUTE.getKey(attribute.value()) + " = " + value));
            }
            if (SpawnPlacements.get(type) != null) out.println("spawn placement of " + BuiltInRegistries.ENTITY_TYPE.getKey(type) + ": registered");
        }
        Minecraft.getInstance().keyMappings.forEach(key -> out.println("key mapping: " + key.getName() + " in " + key.getCategory()));
        mod.modBusSubscribers().forEach(c -> out.println("mod bus subscriber: " + c.getName()));
        mod.gameBusSubscribers().forEach(c -> out.println("game bus subscriber: " + c.getName()));
    }

    /** The class path roots that hold META-INF/neoforge.mods.toml: the loaded mods. */
    public static synchronized List<Path> modRoots() {
        if (modRoots == null) {
            List<Path> roots = new ArrayList<>();
            try {
                for (URL url : Collections.list(Thread.currentThread().getContextClassLoader().getResources("META-INF/neoforge.mods.toml"))) {
                    URI uri = url.toURI();
                    if (uri.getScheme().equals("jar")) {
                        FileSystem jar = FileSystems.newFileSystem(uri, Map.of());
                        roots.add(jar.getPath("/"));
                    } else {
                        roots.add(Path.of(uri).getParent().getParent());
                    }
                }
            } catch (IOException | URISyntaxException e) {
                throw new IllegalStateException("Cannot find the mods on the class path", e);
            }
            modRoots = List.copyOf(roots);
        }
        return modRoots;
    }

    private static List<Class<?>> modClasses() {
        List<Class<?>> classes = new ArrayList<>();
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        for (Path root : modRoots()) {
            try (Stream<Path> files = Files.walk(root)) {
                for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                    String name = root.relativize(file).toString().replace(".class", "").replace('/', '.').replace('\\', '.');
                    classes.add(Class.forName(name, false, loader));
                }
            } catch (IOException | ClassNotFoundException e) {
                throw new IllegalStateException("Cannot read the mod's classes under " + root, e);
            }
        }
        return classes;
    }

    private StandInLauncher() {}
}
