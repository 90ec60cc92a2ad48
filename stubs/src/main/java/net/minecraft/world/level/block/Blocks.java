// Stand-in for the host's Blocks: the vanilla blocks the mod names, each registered under its lower-case field name.
package net.minecraft.world.level.block;

import java.lang.reflect.Field;
import java.util.Locale;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.block.state.properties.*;

/**
 * Builds a subset of vanilla blocks from a few shared shapes and registers each public field under
 * its lower-cased name, whereas the game gives each block its own settings and has many more
 * blocks.
 */
public final class Blocks {
    public static final Block AIR = plant(), LAVA = new LiquidBlock(Properties.of().noCollission()), NETHER_PORTAL = plant();
    public static final Block STONE = block(), DEEPSLATE = block(), TUFF = block(), ANDESITE = block(), DIORITE = block(),
            GRANITE = block(), DIRT = block(), GRASS_BLOCK = block(), NETHERRACK = block(), CRIMSON_NYLIUM = block(),
            WARPED_NYLIUM = block(), NETHER_BRICKS = block(), RED_NETHER_BRICKS = block(), SOUL_SAND = block(),
            SOUL_SOIL = block(), BLACKSTONE = block(), END_STONE = block(), OBSIDIAN = block(), MAGMA_BLOCK = block(),
            COMPOSTER = block(), CARTOGRAPHY_TABLE = block(), END_ROD = block();
    public static final Block BASALT = pillar(), POLISHED_BASALT = pillar();
    public static final Block WHITE_WOOL = block(), ORANGE_WOOL = block(), MAGENTA_WOOL = block(), LIGHT_BLUE_WOOL = block(),
            YELLOW_WOOL = block(), LIME_WOOL = block(), PINK_WOOL = block(), GRAY_WOOL = block(), LIGHT_GRAY_WOOL = block(),
            CYAN_WOOL = block(), PURPLE_WOOL = block(), BLUE_WOOL = block(), BROWN_WOOL = block(), GREEN_WOOL = block(),
            RED_WOOL = block(), BLACK_WOOL = block();
    public static final Block WHITE_CARPET = block(), ORANGE_CARPET = block(), MAGENTA_CARPET = block(), LIGHT_BLUE_CARPET = block(),
            YELLOW_CARPET = block(), LIME_CARPET = block(), PINK_CARPET = block(), GRAY_CARPET = block(), LIGHT_GRAY_CARPET = block(),
            CYAN_CARPET = block(), PURPLE_CARPET = block(), BLUE_CARPET = block(), BROWN_CARPET = block(), GREEN_CARPET = block(),
            RED_CARPET = block(), BLACK_CARPET = block();
    public static final Block GLASS = block(), WHITE_STAINED_GLASS = block(), ORANGE_STAINED_GLASS = block(),
            MAGENTA_STAINED_GLASS = block(), LIGHT_BLUE_STAINED_GLASS = block(), YELLOW_STAINED_GLASS = block(),
            LIME_STAINED_GLASS = block(), PINK_STAINED_GLASS = block(), GRAY_STAINED_GLASS = block(),
            LIGHT_GRAY_STAINED_GLASS = block(), CYAN_STAINED_GLASS = block(), PURPLE_STAINED_GLASS = block(),
            BLUE_STAINED_GLASS = block(), BROWN_STAINED_GLASS = block(), GREEN_STAINED_GLASS = block(),
            RED_STAINED_GLASS = block(), BLACK_STAINED_GLASS = block();
    public static final Block GLASS_PANE = pane(), WHITE_STAINED_GLASS_PANE = pane(), ORANGE_STAINED_GLASS_PANE = pane(),
            MAGENTA_STAINED_GLASS_PANE = pane(), LIGHT_BLUE_STAINED_GLASS_PANE = pane(), YELLOW_STAINED_GLASS_PANE = pane(),
            LIME_STAINED_GLASS_PANE = pane(), PINK_STAINED_GLASS_PANE = pane(), GRAY_STAINED_GLASS_PANE = pane(),
            LIGHT_GRAY_STAINED_GLASS_PANE = pane(), CYAN_STAINED_GLASS_PANE = pane(), PURPLE_STAINED_GLASS_PANE = pane(),
            BLUE_STAINED_GLASS_PANE = pane(), BROWN_STAINED_GLASS_PANE = pane(), GREEN_STAINED_GLASS_PANE = pane(),
            RED_STAINED_GLASS_PANE = pane(), BLACK_STAINED_GLASS_PANE = pane();
    public static final Block OAK_SAPLING = plant(), SPRUCE_SAPLING = plant(), BIRCH_SAPLING = plant(), JUNGLE_SAPLING = plant(),
            ACACIA_SAPLING = plant(), DARK_OAK_SAPLING = plant(), MANGROVE_PROPAGULE = plant(), CHERRY_SAPLING = plant();
    public static final Block DANDELION = plant(), POPPY = plant(), BLUE_ORCHID = plant(), ALLIUM = plant(), AZURE_BLUET = plant(),
            RED_TULIP = plant(), ORANGE_TULIP = plant(), WHITE_TULIP = plant(), PINK_TULIP = plant(), OXEYE_DAISY = plant(),
            CORNFLOWER = plant(), LILY_OF_THE_VALLEY = plant(), TORCHFLOWER = plant(), WITHER_ROSE = plant();
    public static final Block SUNFLOWER = tall(), LILAC = tall(), ROSE_BUSH = tall(), PEONY = tall(), PITCHER_PLANT = tall();
    public static final Block OAK_LOG = pillar(), SPRUCE_LOG = pillar(), BIRCH_LOG = pillar(), JUNGLE_LOG = pillar(),
            ACACIA_LOG = pillar(), DARK_OAK_LOG = pillar(), MANGROVE_LOG = pillar(), CHERRY_LOG = pillar(),
            CRIMSON_STEM = pillar(), WARPED_STEM = pillar();
    public static final Block STRIPPED_OAK_LOG = pillar(), STRIPPED_SPRUCE_LOG = pillar(), STRIPPED_BIRCH_LOG = pillar(),
            STRIPPED_JUNGLE_LOG = pillar(), STRIPPED_ACACIA_LOG = pillar(), STRIPPED_DARK_OAK_LOG = pillar(),
            STRIPPED_MANGROVE_LOG = pillar(), STRIPPED_CHERRY_LOG = pillar(), STRIPPED_CRIMSON_STEM = pillar(),
            STRIPPED_WARPED_STEM = pillar();
    public static final Block OAK_WOOD = pillar(), SPRUCE_WOOD = pillar(), BIRCH_WOOD = pillar(), JUNGLE_WOOD = pillar(),
            ACACIA_WOOD = pillar(), DARK_OAK_WOOD = pillar(), MANGROVE_WOOD = pillar(), CHERRY_WOOD = pillar(),
            CRIMSON_HYPHAE = pillar(), WARPED_HYPHAE = pillar();
    public static final Block STRIPPED_OAK_WOOD = pillar(), STRIPPED_SPRUCE_WOOD = pillar(), STRIPPED_BIRCH_WOOD = pillar(),
            STRIPPED_JUNGLE_WOOD = pillar(), STRIPPED_ACACIA_WOOD = pillar(), STRIPPED_DARK_OAK_WOOD = pillar(),
            STRIPPED_MANGROVE_WOOD = pillar(), STRIPPED_CHERRY_WOOD = pillar(), STRIPPED_CRIMSON_HYPHAE = pillar(),
            STRIPPED_WARPED_HYPHAE = pillar();
    public static final Block OAK_PLANKS = block(), SPRUCE_PLANKS = block(), BIRCH_PLANKS = block(), JUNGLE_PLANKS = block(),
            ACACIA_PLANKS = block(), DARK_OAK_PLANKS = block(), MANGROVE_PLANKS = block(), CHERRY_PLANKS = block(),
            CRIMSON_PLANKS = block(), WARPED_PLANKS = block();
    public static final Block OAK_DOOR = door(), SPRUCE_DOOR = door(), BIRCH_DOOR = door(), JUNGLE_DOOR = door(),
            ACACIA_DOOR = door(), DARK_OAK_DOOR = door(), MANGROVE_DOOR = door(), CHERRY_DOOR = door(),
            CRIMSON_DOOR = door(), WARPED_DOOR = door(), IRON_DOOR = door(), WAXED_COPPER_DOOR = door(),
            WAXED_EXPOSED_COPPER_DOOR = door(), WAXED_OXIDIZED_COPPER_DOOR = door(), WAXED_WEATHERED_COPPER_DOOR = door();
    public static final Block OAK_STAIRS = stairs(), SPRUCE_STAIRS = stairs(), BIRCH_STAIRS = stairs(), JUNGLE_STAIRS = stairs(),
            ACACIA_STAIRS = stairs(), DARK_OAK_STAIRS = stairs(), MANGROVE_STAIRS = stairs(), CHERRY_STAIRS = stairs(),
            CRIMSON_STAIRS = stairs(), WARPED_STAIRS = stairs();
    public static final Block OAK_SLAB = slab(), SPRUCE_SLAB = slab(), BIRCH_SLAB = slab(), JUNGLE_SLAB = slab(),
            ACACIA_SLAB = slab(), DARK_OAK_SLAB = slab(), MANGROVE_SLAB = slab(), CHERRY_SLAB = slab(),
            CRIMSON_SLAB = slab(), WARPED_SLAB = slab();
    public static final Block OAK_FENCE = fence(), SPRUCE_FENCE = fence(), BIRCH_FENCE = fence(), JUNGLE_FENCE = fence(),
            ACACIA_FENCE = fence(), DARK_OAK_FENCE = fence(), MANGROVE_FENCE = fence(), CHERRY_FENCE = fence(),
            CRIMSON_FENCE = fence(), WARPED_FENCE = fence();
    public static final Block OAK_LEAVES = new LeavesBlock(Properties.of()), OAK_TRAPDOOR = new TrapDoorBlock(BlockSetType.OAK, Properties.of()),
            OAK_BUTTON = new ButtonBlock(BlockSetType.OAK, 30, Properties.of().noCollission()),
            OAK_PRESSURE_PLATE = new PressurePlateBlock(BlockSetType.OAK, Properties.of().noCollission());
    public static final Block OAK_FENCE_GATE = gate(), SPRUCE_FENCE_GATE = gate(), BIRCH_FENCE_GATE = gate(),
            JUNGLE_FENCE_GATE = gate(), ACACIA_FENCE_GATE = gate(), DARK_OAK_FENCE_GATE = gate(),
            MANGROVE_FENCE_GATE = gate(), CHERRY_FENCE_GATE = gate(), CRIMSON_FENCE_GATE = gate(), WARPED_FENCE_GATE = gate();

    static {
        for (Field field : Blocks.class.getFields()) {
            try {
                Registry.register(BuiltInRegistries.BLOCK, ResourceLocation.withDefaultNamespace(field.getName().toLowerCase(Locale.ROOT)), (Block) field.get(null));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        // Tags are bound to only these blocks, a small part of what the game's tag data holds.
        BlockTags.MINEABLE_WITH_PICKAXE.bind(STONE, DEEPSLATE, TUFF, ANDESITE, DIORITE, GRANITE, NETHERRACK, BLACKSTONE,
                BASALT, POLISHED_BASALT, END_STONE, OBSIDIAN, MAGMA_BLOCK, NETHER_BRICKS, RED_NETHER_BRICKS);
        BlockTags.MINEABLE_WITH_SHOVEL.bind(DIRT, GRASS_BLOCK, SOUL_SAND, SOUL_SOIL);
        BlockTags.NEEDS_DIAMOND_TOOL.bind(OBSIDIAN);
        BlockTags.INCORRECT_FOR_WOODEN_TOOL.bind(OBSIDIAN);
        BlockTags.INCORRECT_FOR_STONE_TOOL.bind(OBSIDIAN);
        BlockTags.INCORRECT_FOR_GOLD_TOOL.bind(OBSIDIAN);
        BlockTags.INCORRECT_FOR_IRON_TOOL.bind(OBSIDIAN);
        BlockTags.STONE_ORE_REPLACEABLES.bind(STONE, GRANITE, DIORITE, ANDESITE);
        BlockTags.DEEPSLATE_ORE_REPLACEABLES.bind(DEEPSLATE, TUFF);
    }

    /**
     * Every plain block is built from bare default properties, unlike the game's per-block
     * settings.
     */
    private static Block block() { return new Block(Properties.of()); }
    private static Block plant() { return new Block(Properties.of().noCollission()); }
    private static Block tall() { return new DoublePlantBlock(Properties.of().noCollission()); }
    private static Block pillar() { return new RotatedPillarBlock(Properties.of()); }
    private static Block pane() { return new IronBarsBlock(Properties.of()); }
    /**
     * Every door, iron and copper ones included, gets the oak set type here, unlike the game where
     * each has its own.
     */
    private static Block door() { return new DoorBlock(BlockSetType.OAK, Properties.of()); }
    /**
     * Stairs get null as their base state here, where the game passes the base block's state.
     */
    private static Block stairs() { return new StairBlock(null, Properties.of()); }
    private static Block slab() { return new SlabBlock(Properties.of()); }
    private static Block fence() { return new FenceBlock(Properties.of()); }
    /**
     * Every gate gets the oak wood type here, unlike the game.
     */
    private static Block gate() { return new FenceGateBlock(WoodType.OAK, Properties.of()); }

    private Blocks() {}
}
