/*
 * Builds the configured features for this mod's world generation: ore veins for the overworld,
 * Nether and End, three crystal features and one tree. The static keys name the entries in the
 * configured-feature registry. bootstrap creates the block-replacement rules and configurations
 * and stores each one under its key through the private register helper.
 */
package net.telvirio.startermod.worldgen;

import java.util.List;

import net.telvirio.startermod.block.ModBlocks;
import net.telvirio.startermod.worldgen.feature.ModFeatures;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.valueproviders.ConstantInt;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraft.world.level.levelgen.feature.featuresize.TwoLayersFeatureSize;
import net.minecraft.world.level.levelgen.feature.foliageplacers.CherryFoliagePlacer;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;
import net.minecraft.world.level.levelgen.feature.trunkplacers.MegaJungleTrunkPlacer;
import net.minecraft.world.level.levelgen.structure.templatesystem.BlockMatchTest;
import net.minecraft.world.level.levelgen.structure.templatesystem.RuleTest;
import net.minecraft.world.level.levelgen.structure.templatesystem.TagMatchTest;

public class ModConfiguredFeatures {
    // overworld ores
    public static final ResourceKey<ConfiguredFeature<?, ?>> OVERWORLD_GAY_IRON_ORE_LARGE_KEY =
            registerKey("gay_iron_ore_large");
    public static final ResourceKey<ConfiguredFeature<?, ?>> OVERWORLD_GAY_IRON_ORE_SMALL_KEY =
            registerKey("gay_iron_ore_small");

    // nether ores
    public static final ResourceKey<ConfiguredFeature<?, ?>> NETHER_GAY_IRON_ORE_LARGE_KEY =
            registerKey("nether_gay_iron_ore_large");
    public static final ResourceKey<ConfiguredFeature<?, ?>> NETHER_GAY_IRON_ORE_SMALL_KEY =
            registerKey("nether_gay_iron_ore_small");

    // end ore
    public static final ResourceKey<ConfiguredFeature<?, ?>> END_GAY_IRON_ORE_LARGE_KEY =
            registerKey("end_gay_iron_ore_large");

    // overworld crystals
    public static final ResourceKey<ConfiguredFeature<?, ?>> OVERWORLD_GAY_CRYSTAL_KEY =
            registerKey("gay_crystal");

    // nether crystals
    public static final ResourceKey<ConfiguredFeature<?, ?>> NETHER_GAY_CRYSTAL_KEY =
            registerKey("nether_gay_crystal");

    // end crystals
    public static final ResourceKey<ConfiguredFeature<?, ?>> END_GAY_CRYSTAL_KEY =
            registerKey("end_gay_crystal");

    // biome trees
    public static final ResourceKey<ConfiguredFeature<?, ?>> MATCHAWOOD_KEY =
            registerKey("matchawood");

    /**
     * The replacement rules are created first and shared by the ore configurations. The ModBlocks
     * and ModFeatures holders are read with get() here, so those blocks and the crystal feature
     * must be registered before this runs. The three crystal entries all use GAY_CRYSTAL_FEATURE
     * with NoneFeatureConfiguration, so they are identical and differ only in how they are placed.
     */
    public static void bootstrap(BootstrapContext<ConfiguredFeature<?, ?>> context) {
        // A tag test matches any block in the tag, so overworld ore can replace every block that
        // the stone or deepslate replaceable tags list.
        RuleTest stoneReplaceables = new TagMatchTest(BlockTags.STONE_ORE_REPLACEABLES);
        RuleTest deepslateReplaceables = new TagMatchTest(BlockTags.DEEPSLATE_ORE_REPLACEABLES);
        // A block test matches only that exact block, so Nether ore replaces netherrack but not
        // basalt, blackstone or soul sand, and End ore replaces only end stone.
        RuleTest netherrackReplaceables = new BlockMatchTest(Blocks.NETHERRACK);
        RuleTest endReplaceables = new BlockMatchTest(Blocks.END_STONE);

        // The ore feature tries the targets in list order and uses the first rule that matches the
        // existing block. Within one vein, stone becomes GAY_IRON_ORE and deepslate becomes
        // GAY_DEEPSLATE_IRON_ORE.
        List<OreConfiguration.TargetBlockState> overworldGayIronOres = List.of(
                OreConfiguration.target(stoneReplaceables, ModBlocks.GAY_IRON_ORE.get().defaultBlockState()),
                OreConfiguration.target(deepslateReplaceables, ModBlocks.GAY_DEEPSLATE_IRON_ORE.get().defaultBlockState())
        );

        register(context, OVERWORLD_GAY_IRON_ORE_LARGE_KEY, Feature.ORE,
                new OreConfiguration(overworldGayIronOres, 6, 0.5f));          // larger vein; half of air-exposed ores discarded
        // With a discard chance of 0, every block of this size-3 pocket is kept, even where it
        // touches air.
        register(context, OVERWORLD_GAY_IRON_ORE_SMALL_KEY, Feature.ORE,
                new OreConfiguration(overworldGayIronOres, 3, 0.0f));          // small pocket

        // Nether veins use the single-target constructor. The large vein has size 8 and drops a
        // quarter of its air-exposed blocks, and the small vein below has size 5 and drops 10
        // percent.
        register(context, NETHER_GAY_IRON_ORE_LARGE_KEY, Feature.ORE,
                new OreConfiguration(netherrackReplaceables, ModBlocks.GAY_NETHER_IRON_ORE.get().defaultBlockState(), 8, 0.25f));
        register(context, NETHER_GAY_IRON_ORE_SMALL_KEY, Feature.ORE,
                new OreConfiguration(netherrackReplaceables, ModBlocks.GAY_NETHER_IRON_ORE.get().defaultBlockState(), 5, 0.1f));

        // The End vein is the largest at size 12 and drops 30 percent of its air-exposed blocks.
        register(context, END_GAY_IRON_ORE_LARGE_KEY, Feature.ORE,
                new OreConfiguration(endReplaceables, ModBlocks.GAY_END_IRON_ORE.get().defaultBlockState(), 12, 0.3f));


        // overworld crystals
        register(
                context,
                OVERWORLD_GAY_CRYSTAL_KEY,
                ModFeatures.GAY_CRYSTAL_FEATURE.get(),
                new NoneFeatureConfiguration()
        );

        // nether crystals
        register(
                context,
                NETHER_GAY_CRYSTAL_KEY,
                ModFeatures.GAY_CRYSTAL_FEATURE.get(),
                new NoneFeatureConfiguration()
        );

        // end crystals
        register(
                context,
                END_GAY_CRYSTAL_KEY,
                ModFeatures.GAY_CRYSTAL_FEATURE.get(),
                new NoneFeatureConfiguration()
        );

        // Trunk height is 10 plus a random 0 to 3 plus a random 0 to 4, so 10 to 17 blocks, on
        // MegaJungleTrunkPlacer's two-by-two trunk. CherryFoliagePlacer gets a radius of 5 to 7,
        // an offset of 1 and a height of 6 to 8. Its four chances are 0.3 for a hole in the wide
        // bottom layer, 0.5 for a corner hole, 0.7 for hanging leaves and 0.4 for extending them.
        // With TwoLayersFeatureSize(1, 3, 1), the space check needs a free radius of 3 below
        // height 1 and a radius of 1 above it.
        register(context,
                MATCHAWOOD_KEY,                 // resource key above
                Feature.TREE,                      // the generic tree feature
                new TreeConfiguration.TreeConfigurationBuilder(
                        // trunk & leaf blocks
                        BlockStateProvider.simple(ModBlocks.MATCHAWOOD_LOG.get()),
                        new MegaJungleTrunkPlacer(10, 3, 4),
                        BlockStateProvider.simple(ModBlocks.MATCHAWOOD_LEAVES.get()),
                        new CherryFoliagePlacer(
                                UniformInt.of(5,7),      // radius
                                ConstantInt.of(1),      // offset
                                UniformInt.of(6,8), 0.3f, 0.5f, 0.7f, 0.4f
                        ),
                        new TwoLayersFeatureSize(1, 3, 1)
                ).build()
        );
    }

    /**
     * The name becomes the path in the catastrophimod namespace, so for example "matchawood" gives
     * catastrophimod:matchawood.
     */
    public static ResourceKey<ConfiguredFeature<?, ?>> registerKey(String name) {
        return ResourceKey.create(Registries.CONFIGURED_FEATURE,
                ResourceLocation.fromNamespaceAndPath("catastrophimod", name));
    }

    /**
     * The bound F extends Feature<FC> makes the compiler reject a configuration of the wrong type
     * for its feature, such as an OreConfiguration passed with Feature.TREE.
     */
    private static <FC extends FeatureConfiguration, F extends Feature<FC>> void register(
            BootstrapContext<ConfiguredFeature<?, ?>> context,
            ResourceKey<ConfiguredFeature<?, ?>> key,
            F feature,
            FC config
    ) {
        context.register(key, new ConfiguredFeature<>(feature, config));
    }
}
