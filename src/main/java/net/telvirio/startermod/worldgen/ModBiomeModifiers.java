/*
 * Defines the biome modifiers that add this mod's ores, crystals, trees and a mob spawn to
 * existing biomes. Each public key is built by registerKey at class load and names one entry in
 * the biome-modifier registry under the catastrophimod namespace. bootstrap runs with the
 * data-generation context and registers exactly one modifier for each of the eleven keys. Each
 * modifier pairs a set of biomes with placed features and a generation step, or with a spawn
 * entry. Every placed feature and biome it references must already be present in the lookups, or
 * getOrThrow stops the bootstrap.
 */
package net.telvirio.startermod.worldgen;

import java.util.List;

import net.telvirio.startermod.entity.ModEntities;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BiomeTags;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.neoforged.neoforge.common.world.BiomeModifier;
import net.neoforged.neoforge.common.world.BiomeModifiers;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class ModBiomeModifiers {
    /**
     * Each key only names an entry, and bootstrap registers the modifier under it, so the string
     * here is the path the generated data uses.
     */
    public static final ResourceKey<BiomeModifier> ADD_GAY_IRON_ORE_LARGE = registerKey("add_gay_iron_ore_large");
    public static final ResourceKey<BiomeModifier> ADD_GAY_IRON_ORE_SMALL = registerKey("add_gay_iron_ore_small");
    public static final ResourceKey<BiomeModifier> ADD_NETHER_GAY_IRON_ORE_LARGE = registerKey("add_nether_gay_iron_ore_large");
    public static final ResourceKey<BiomeModifier> ADD_NETHER_GAY_IRON_ORE_SMALL = registerKey("add_nether_gay_iron_ore_small");
    /**
     * The large End vein is the only End ore modifier; there is no small End counterpart.
     */
    public static final ResourceKey<BiomeModifier> ADD_END_GAY_IRON_ORE_LARGE = registerKey("add_end_gay_iron_ore_large");
    /**
     * The three crystal modifiers resolve their placed features from keys built inline in
     * bootstrap, not from ModPlacedFeatures constants. Their path strings must therefore match the
     * placed-feature names exactly.
     */
    public static final ResourceKey<BiomeModifier> ADD_GAY_CRYSTALS = registerKey("add_gay_crystals");
    public static final ResourceKey<BiomeModifier> ADD_NETHER_GAY_CRYSTALS = registerKey("add_nether_gay_crystals");
    public static final ResourceKey<BiomeModifier> ADD_END_GAY_CRYSTALS = registerKey("add_end_gay_crystals");
    /**
     * Registered with AddSpawnsBiomeModifier for five Nether biomes named one by one, not the
     * Nether tag, so a Nether biome outside that list gets no warrior spawns. The spawn entry
     * comes from ModEntities.WARRIOR_VILLAGER.get(), so that entity type must be registered before
     * bootstrap runs. With weight 10 and counts 1 and 2, a chosen spawn produces a group of one or
     * two.
     */
    public static final ResourceKey<BiomeModifier> SPAWN_WARRIOR = registerKey("spawn_warrior");
    /**
     * Forest and windswept forest use MATCHAWOOD_PLACED_KEY. The plains modifier below uses its
     * own placed feature, so each biome group gets separate placement.
     */
    public static final ResourceKey<BiomeModifier> ADD_TREE_MATCHAWOOD = registerKey("add_tree_matchawood");
    public static final ResourceKey<BiomeModifier> ADD_TREE_PLAINS_MATCHAWOOD = registerKey("add_tree_plains_matchawood");

    /**
     * Tag-based targets such as IS_OVERWORLD cover every biome in the tag, including biomes that
     * other data adds to it, while trees and spawns list their biomes directly. The generation
     * step orders features within a chunk: ores go in UNDERGROUND_ORES, crystals in the later
     * UNDERGROUND_DECORATION step, so crystals are placed after the ore veins, and trees go in
     * VEGETAL_DECORATION.
     */
    public static void bootstrap(BootstrapContext<BiomeModifier> context) {
        // Both lookups are read-only views of the registries being built, and a getOrThrow on a
        // key that was never registered fails the whole bootstrap.
        HolderGetter<PlacedFeature> placedFeatures = context.lookup(Registries.PLACED_FEATURE);

        HolderGetter<Biome> biomes = context.lookup(Registries.BIOME);

        // small vein in the full overworld
        context.register(ADD_GAY_IRON_ORE_SMALL, new BiomeModifiers.AddFeaturesBiomeModifier(
                biomes.getOrThrow(BiomeTags.IS_OVERWORLD),
                HolderSet.direct(placedFeatures.getOrThrow(ModPlacedFeatures.OVERWORLD_GAY_IRON_ORE_SMALL_PLACED_KEY)),
                GenerationStep.Decoration.UNDERGROUND_ORES));

        // large veins in the overworld
        context.register(ADD_GAY_IRON_ORE_LARGE, new BiomeModifiers.AddFeaturesBiomeModifier(
                biomes.getOrThrow(BiomeTags.IS_OVERWORLD),
                HolderSet.direct(placedFeatures.getOrThrow(ModPlacedFeatures.OVERWORLD_GAY_IRON_ORE_LARGE_PLACED_KEY)),
                GenerationStep.Decoration.UNDERGROUND_ORES));

        // Nether: small veins
        context.register(ADD_NETHER_GAY_IRON_ORE_SMALL, new BiomeModifiers.AddFeaturesBiomeModifier(
                biomes.getOrThrow(BiomeTags.IS_NETHER),
                HolderSet.direct(placedFeatures.getOrThrow(ModPlacedFeatures.NETHER_GAY_IRON_ORE_SMALL_PLACED_KEY)),
                GenerationStep.Decoration.UNDERGROUND_ORES));

        // Nether: large veins
        context.register(ADD_NETHER_GAY_IRON_ORE_LARGE, new BiomeModifiers.AddFeaturesBiomeModifier(
                biomes.getOrThrow(BiomeTags.IS_NETHER),
                HolderSet.direct(placedFeatures.getOrThrow(ModPlacedFeatures.NETHER_GAY_IRON_ORE_LARGE_PLACED_KEY)),
                GenerationStep.Decoration.UNDERGROUND_ORES));

        // End: large veins
        context.register(ADD_END_GAY_IRON_ORE_LARGE, new BiomeModifiers.AddFeaturesBiomeModifier(
                biomes.getOrThrow(BiomeTags.IS_END),
                HolderSet.direct(placedFeatures.getOrThrow(ModPlacedFeatures.END_GAY_IRON_ORE_LARGE_PLACED_KEY)),
                GenerationStep.Decoration.UNDERGROUND_ORES));

        // overworld crystals
        context.register(ADD_GAY_CRYSTALS,
                new BiomeModifiers.AddFeaturesBiomeModifier(
                        biomes.getOrThrow(BiomeTags.IS_OVERWORLD),
                        HolderSet.direct(
                                placedFeatures.getOrThrow(
                                        ResourceKey.create(
                                                net.minecraft.core.registries.Registries.PLACED_FEATURE,
                                                ResourceLocation.fromNamespaceAndPath("catastrophimod", "overworld_gay_crystal_placed")
                                        )
                                )
                        ),
                        GenerationStep.Decoration.UNDERGROUND_DECORATION
                )
        );

        // This modifier matches the overworld crystal one, but it targets biomes in the Nether tag
        // and uses the nether crystal placed feature.
        context.register(ADD_NETHER_GAY_CRYSTALS,
                new BiomeModifiers.AddFeaturesBiomeModifier(
                        biomes.getOrThrow(BiomeTags.IS_NETHER),
                        HolderSet.direct(
                                placedFeatures.getOrThrow(
                                        ResourceKey.create(
                                                net.minecraft.core.registries.Registries.PLACED_FEATURE,
                                                ResourceLocation.fromNamespaceAndPath("catastrophimod", "nether_gay_crystal_placed")
                                        )
                                )
                        ),
                        GenerationStep.Decoration.UNDERGROUND_DECORATION
                )
        );

        // End biomes get the same crystal setup, using the end crystal placed feature.
        context.register(ADD_END_GAY_CRYSTALS,
                new BiomeModifiers.AddFeaturesBiomeModifier(
                        biomes.getOrThrow(BiomeTags.IS_END),
                        HolderSet.direct(
                                placedFeatures.getOrThrow(
                                        ResourceKey.create(
                                                net.minecraft.core.registries.Registries.PLACED_FEATURE,
                                                ResourceLocation.fromNamespaceAndPath("catastrophimod", "end_gay_crystal_placed")
                                        )
                                )
                        ),
                        GenerationStep.Decoration.UNDERGROUND_DECORATION
                )
        );


        //mobs spawn in Nether

        context.register(SPAWN_WARRIOR, new BiomeModifiers.AddSpawnsBiomeModifier(
                HolderSet.direct(
                        biomes.getOrThrow(Biomes.NETHER_WASTES),
                        biomes.getOrThrow(Biomes.BASALT_DELTAS),
                        biomes.getOrThrow(Biomes.CRIMSON_FOREST),
                        biomes.getOrThrow(Biomes.WARPED_FOREST),
                        biomes.getOrThrow(Biomes.SOUL_SAND_VALLEY)
                ),
                List.of(new MobSpawnSettings.SpawnerData(ModEntities.WARRIOR_VILLAGER.get(), 10, 1, 2)) // weight, min count, max count
        ));

        // trees in biomes
        context.register(
                ADD_TREE_MATCHAWOOD,
                new BiomeModifiers.AddFeaturesBiomeModifier(
                        HolderSet.direct(
                                biomes.getOrThrow(Biomes.FOREST),
                                biomes.getOrThrow(Biomes.WINDSWEPT_FOREST)
                        ),
                        HolderSet.direct(
                                placedFeatures.getOrThrow(ModPlacedFeatures.MATCHAWOOD_PLACED_KEY)
                        ),
                        GenerationStep.Decoration.VEGETAL_DECORATION
                )
        );
        // Plains and sunflower plains use MATCHAWOOD_PLAINS_PLACED_KEY, so the placement rules for
        // plains are kept separate from the forest ones.
        context.register(
                ADD_TREE_PLAINS_MATCHAWOOD,
                new BiomeModifiers.AddFeaturesBiomeModifier(
                        HolderSet.direct(
                                biomes.getOrThrow(Biomes.PLAINS),
                                biomes.getOrThrow(Biomes.SUNFLOWER_PLAINS)
                        ),
                        HolderSet.direct(
                                placedFeatures.getOrThrow(ModPlacedFeatures.MATCHAWOOD_PLAINS_PLACED_KEY)
                        ),
                        GenerationStep.Decoration.VEGETAL_DECORATION
                )
        );
    }

    /**
     * The name becomes the path in the catastrophimod namespace, so for example "spawn_warrior"
     * gives the key catastrophimod:spawn_warrior in the biome-modifier registry.
     */
    private static ResourceKey<BiomeModifier> registerKey(String name) {
        return ResourceKey.create(NeoForgeRegistries.Keys.BIOME_MODIFIERS,
                ResourceLocation.fromNamespaceAndPath("catastrophimod", name));
    }
}
