/*
 * Builds the mod's placed features for ores, crystals and the matchawood tree during data
 * generation by pairing configured features with ordered lists of placement modifiers. The keys
 * are created once as static constants through registerKey. Bootstrap then fetches
 * configured-feature holders by key and hands them, with their modifiers, to register, which
 * stores a PlacedFeature in the context. The referenced ModConfiguredFeatures keys must already be
 * registered, since getOrThrow fails otherwise. Modifiers run in list order, and each one narrows
 * or moves the candidate positions produced by the one before.
 */
package net.telvirio.startermod.worldgen;

import java.util.List;

import net.telvirio.startermod.block.ModBlocks;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.data.worldgen.placement.PlacementUtils;
import net.minecraft.data.worldgen.placement.VegetationPlacements;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.VerticalAnchor;
import net.minecraft.world.level.levelgen.blockpredicates.BlockPredicate;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.placement.BiomeFilter;
import net.minecraft.world.level.levelgen.placement.CountPlacement;
import net.minecraft.world.level.levelgen.placement.EnvironmentScanPlacement;
import net.minecraft.world.level.levelgen.placement.HeightRangePlacement;
import net.minecraft.world.level.levelgen.placement.InSquarePlacement;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;
import net.minecraft.world.level.levelgen.placement.RarityFilter;

public class ModPlacedFeatures {

    // --- Overworld Gay Iron Ore ---
    public static final ResourceKey<PlacedFeature> OVERWORLD_GAY_IRON_ORE_LARGE_PLACED_KEY = registerKey("overworld_gay_iron_ore_large_placed");
    public static final ResourceKey<PlacedFeature> OVERWORLD_GAY_IRON_ORE_SMALL_PLACED_KEY = registerKey("overworld_gay_iron_ore_small_placed");

    // --- Nether Gay Iron Ore ---
    public static final ResourceKey<PlacedFeature> NETHER_GAY_IRON_ORE_LARGE_PLACED_KEY = registerKey("nether_gay_iron_ore_large_placed");
    public static final ResourceKey<PlacedFeature> NETHER_GAY_IRON_ORE_SMALL_PLACED_KEY = registerKey("nether_gay_iron_ore_small_placed");

    // --- End Gay Iron Ore ---
    public static final ResourceKey<PlacedFeature> END_GAY_IRON_ORE_LARGE_PLACED_KEY = registerKey("end_gay_iron_ore_large_placed");
    public static final ResourceKey<PlacedFeature> END_GAY_IRON_ORE_SMALL_PLACED_KEY = registerKey("end_gay_iron_ore_small_placed");

    // --- Gay Crystals ---
    public static final ResourceKey<PlacedFeature> OVERWORLD_GAY_CRYSTAL_PLACED_KEY = registerKey("overworld_gay_crystal_placed");
    /**
     * The crystal placements in bootstrap share one chain: count, spread in X/Z, random height, a
     * downward scan, then the biome check. The scan moves each candidate to the first listed block
     * found within 12 steps down, and drops the candidate if no listed block matches. The biome
     * check comes last so that it tests the final scanned position. In the Overworld the rarity
     * filter comes before the count, so a chunk gets all 5 attempts or none, which averages 5/6 of
     * an attempt per chunk.
     */
    public static final ResourceKey<PlacedFeature> NETHER_GAY_CRYSTAL_PLACED_KEY = registerKey("nether_gay_crystal_placed");
    /**
     * End crystals get 3 attempts in every chunk between the bottom and Y=64 and can only land on
     * end stone, obsidian or the End ore block. Nether crystals get 2 attempts per chunk up to
     * Y=128.
     */
    public static final ResourceKey<PlacedFeature> END_GAY_CRYSTAL_PLACED_KEY = registerKey("end_gay_crystal_placed");

    // --- Matchawood Tree ---
    public static final ResourceKey<PlacedFeature> MATCHAWOOD_PLACED_KEY = registerKey("matchawood_placed");
    /**
     * The plains variant reuses MATCHAWOOD_KEY, so the two differ only in the tree count set in
     * bootstrap.
     */
    public static final ResourceKey<PlacedFeature> MATCHAWOOD_PLAINS_PLACED_KEY = registerKey("matchawood_plains_placed");

    public static void bootstrap(BootstrapContext<PlacedFeature> context) {
        // Holders are looked up here rather than built, so each PlacedFeature refers to its
        // configured feature by registry key.
        HolderGetter<ConfiguredFeature<?, ?>> configuredFeatures = context.lookup(Registries.CONFIGURED_FEATURE);

        // --- Register Overworld Gay Iron Ore ---
        register(context, OVERWORLD_GAY_IRON_ORE_LARGE_PLACED_KEY,
                configuredFeatures.getOrThrow(ModConfiguredFeatures.OVERWORLD_GAY_IRON_ORE_LARGE_KEY),
                ModOrePlacement.commonOrePlacement(1,
                        HeightRangePlacement.uniform(VerticalAnchor.bottom(), VerticalAnchor.absolute(-10))));

        // Uses the same height band as the large vein, from the world bottom up to Y=-10. It
        // differs only in the configured feature and in passing a count of 4 to commonOrePlacement
        // instead of 1.
        register(context, OVERWORLD_GAY_IRON_ORE_SMALL_PLACED_KEY,
                configuredFeatures.getOrThrow(ModConfiguredFeatures.OVERWORLD_GAY_IRON_ORE_SMALL_KEY),
                ModOrePlacement.commonOrePlacement(4,
                        HeightRangePlacement.uniform(VerticalAnchor.bottom(), VerticalAnchor.absolute(-10))));

        // --- Register Nether Gay Iron Ore ---
        register(context, NETHER_GAY_IRON_ORE_LARGE_PLACED_KEY,
                configuredFeatures.getOrThrow(ModConfiguredFeatures.NETHER_GAY_IRON_ORE_LARGE_KEY),
                ModOrePlacement.commonOrePlacement(3,
                        HeightRangePlacement.triangle(VerticalAnchor.bottom(), VerticalAnchor.absolute(128)))); // Use Nether ceiling

        // The triangle range favours heights near the midpoint between the bottom and Y=128,
        // whereas the Overworld ore uses a uniform band. The count here is 6, against 3 for the
        // large vein.
        register(context, NETHER_GAY_IRON_ORE_SMALL_PLACED_KEY,
                configuredFeatures.getOrThrow(ModConfiguredFeatures.NETHER_GAY_IRON_ORE_SMALL_KEY),
                ModOrePlacement.commonOrePlacement(6,
                        HeightRangePlacement.triangle(VerticalAnchor.bottom(), VerticalAnchor.absolute(128)))); // Use Nether ceiling

        // --- Register End Gay Iron Ore ---
        register(context, END_GAY_IRON_ORE_LARGE_PLACED_KEY,
                configuredFeatures.getOrThrow(ModConfiguredFeatures.END_GAY_IRON_ORE_LARGE_KEY),
                ModOrePlacement.commonOrePlacement(5,
                        HeightRangePlacement.triangle(VerticalAnchor.bottom(), VerticalAnchor.absolute(80))));

        // --- Register Overworld Gay Crystals ---
        register(context, OVERWORLD_GAY_CRYSTAL_PLACED_KEY,
                configuredFeatures.getOrThrow(ModConfiguredFeatures.OVERWORLD_GAY_CRYSTAL_KEY),
                List.of(
                        RarityFilter.onAverageOnceEvery(6),         // On average once every 6 chunks
                        CountPlacement.of(5),                       // 5 attempts per chunk
                        InSquarePlacement.spread(),                 // Randomizes X/Z within the chunk
                        HeightRangePlacement.uniform(VerticalAnchor.bottom(), VerticalAnchor.absolute(-20)), // Caps placement at Y=-20
                        EnvironmentScanPlacement.scanningFor(
                                Direction.DOWN,
                                BlockPredicate.matchesBlocks(
                                        Blocks.STONE, Blocks.DEEPSLATE, Blocks.TUFF, Blocks.ANDESITE, Blocks.DIORITE,
                                        ModBlocks.GAY_DEEPSLATE_IRON_ORE.get()
                                ),
                                12                                    // Scan distance of 12
                        ),
                        BiomeFilter.biome()                         // Only places in biomes that have this feature
                )
        );

        // --- Register Nether Gay Crystals ---
        register(context, NETHER_GAY_CRYSTAL_PLACED_KEY,
                configuredFeatures.getOrThrow(ModConfiguredFeatures.NETHER_GAY_CRYSTAL_KEY),
                List.of(
                        CountPlacement.of(2),
                        InSquarePlacement.spread(),
                        HeightRangePlacement.uniform(VerticalAnchor.bottom(), VerticalAnchor.absolute(128)),
                        EnvironmentScanPlacement.scanningFor(Direction.DOWN,
                                BlockPredicate.matchesBlocks(Blocks.NETHERRACK, Blocks.CRIMSON_NYLIUM, Blocks.WARPED_NYLIUM, Blocks.BLACKSTONE, Blocks.OBSIDIAN, Blocks.BASALT, ModBlocks.GAY_NETHER_IRON_ORE.get()),
                                12),
                        BiomeFilter.biome()    // Biome check evaluated last
                )
        );

        // --- Register End Gay Crystals ---
        register(context, END_GAY_CRYSTAL_PLACED_KEY,
                configuredFeatures.getOrThrow(ModConfiguredFeatures.END_GAY_CRYSTAL_KEY),
                List.of(
                        CountPlacement.of(3),
                        InSquarePlacement.spread(),
                        HeightRangePlacement.uniform(VerticalAnchor.bottom(), VerticalAnchor.absolute(64)),
                        EnvironmentScanPlacement.scanningFor(Direction.DOWN,
                                BlockPredicate.matchesBlocks(Blocks.END_STONE, Blocks.OBSIDIAN, ModBlocks.GAY_END_IRON_ORE.get()),
                                12),
                        BiomeFilter.biome()    // Biome check evaluated last
                )
        );

        // countExtra(0, 0.2f, 2) gives a weighted count. Since 1/0.2 = 5, it weights 0 trees at 4
        // and 2 trees at 1, so about one chunk in five gets 2 trees. treePlacement adds the usual
        // tree checks, including whether a matchawood sapling could survive at the spot. The
        // chance must be the reciprocal of a whole number, or countExtra throws.
        register(context, MATCHAWOOD_PLACED_KEY,
                configuredFeatures.getOrThrow(ModConfiguredFeatures.MATCHAWOOD_KEY),
                VegetationPlacements.treePlacement(PlacementUtils.countExtra(0, 0.2f, 2),
                        ModBlocks.MATCHAWOOD_SAPLING.get()));

        // This is a sparser plains density: 1/0.05 = 20, so it weights no tree at 19 and a single
        // tree at 1, giving about one tree per twenty chunks.
        register(context, MATCHAWOOD_PLAINS_PLACED_KEY,
                configuredFeatures.getOrThrow(ModConfiguredFeatures.MATCHAWOOD_KEY),
                VegetationPlacements.treePlacement(PlacementUtils.countExtra(0, 0.05f, 1),
                        ModBlocks.MATCHAWOOD_SAPLING.get()));
    }

    /**
     * Keys live in the PLACED_FEATURE registry under the catastrophimod namespace, and the name
     * strings are the identifiers that other data must use to refer to them.
     */
    private static ResourceKey<PlacedFeature> registerKey(String name) {
        return ResourceKey.create(Registries.PLACED_FEATURE, ResourceLocation.fromNamespaceAndPath("catastrophimod", name));
    }

    private static void register(BootstrapContext<PlacedFeature> context,
                                 ResourceKey<PlacedFeature> key,
                                 Holder<ConfiguredFeature<?, ?>> configuration,
                                 List<PlacementModifier> modifiers) {
        // List.copyOf stores an unmodifiable snapshot, so later changes to the caller's list
        // cannot alter the feature; it throws if the list holds a null element.
        context.register(key, new PlacedFeature(configuration, List.copyOf(modifiers)));
    }
}
