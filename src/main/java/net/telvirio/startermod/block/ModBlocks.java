/*
 * Declares the mod's blocks as deferred entries: ore blocks with a value range and a fail sound, a
 * crystal block and cluster, and a full oak-style wood set. Each declaration goes through
 * registerBlock, which registers the block supplier and then, under the same name, a BlockItem in
 * ModItems.ITEMS, so loading this class also fills part of the item register. Suppliers run only
 * when the block registry event fires, after register has been called with the mod bus. A get()
 * inside a supplier therefore resolves a block that was registered earlier in that same event.
 */
package net.telvirio.startermod.block;

import java.util.function.Supplier;

import net.telvirio.startermod.block.custom.BaseGayOreBlock;
import net.telvirio.startermod.item.ModItems;
import net.telvirio.startermod.sound.ModSounds;
import net.telvirio.startermod.worldgen.tree.ModTreeGrowers;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.AmethystClusterBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ButtonBlock;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.FenceBlock;
import net.minecraft.world.level.block.FenceGateBlock;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.PressurePlateBlock;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.SaplingBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.WoodType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Blocks under the "catastrophimod" namespace. Each one also gets a block item of the same name.
 */
public class ModBlocks {
    /**
     * Holds block suppliers until the registry event; no block exists until register attaches this
     * to a bus.
     */
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks("catastrophimod");

    /**
     * strength(5f) sets both hardness and blast resistance to 5; with requiresCorrectToolForDrops,
     * mining with a tool that is not correct for the block drops nothing.
     */
    public static final DeferredBlock<Block> GAY_IRON_BLOCK = registerBlock("gay_iron_block",
            () -> new Block(BlockBehaviour.Properties.of().strength(5f).requiresCorrectToolForDrops()));
    /**
     * Uses the mod's own sound type for breaking, stepping and placing.
     */
    public static final DeferredBlock<Block> GAY_CRYSTAL_BLOCK = registerBlock("gay_crystal_block",
            () -> new Block(BlockBehaviour.Properties.of().strength(1.5f).requiresCorrectToolForDrops().sound(ModSounds.GAY_CRYSTAL_SOUNDS)));

    /**
     * The fail sound is read when the block is made, which is after the sound events are registered.
     */
    public static final DeferredBlock<Block> GAY_IRON_ORE = registerBlock("gay_iron_ore",
            () -> new BaseGayOreBlock(UniformInt.of(2, 4), BlockBehaviour.Properties.of().strength(3f).requiresCorrectToolForDrops(), ModSounds.GAY_ORE_FAIL.get()));
    /**
     * The deepslate variant is harder (4.5) and passes BaseGayOreBlock a uniform range of 3 to 6
     * inclusive, against 2 to 4 for the plain ore.
     */
    public static final DeferredBlock<Block> GAY_DEEPSLATE_IRON_ORE = registerBlock("gay_deepslate_iron_ore",
            () -> new BaseGayOreBlock(UniformInt.of(3, 6), BlockBehaviour.Properties.of().strength(4.5f).requiresCorrectToolForDrops(), ModSounds.GAY_ORE_FAIL.get()));
    public static final DeferredBlock<Block> GAY_NETHER_IRON_ORE = registerBlock("gay_nether_iron_ore",
            () -> new BaseGayOreBlock(UniformInt.of(2, 5), BlockBehaviour.Properties.of().strength(3f).requiresCorrectToolForDrops(), ModSounds.GAY_ORE_FAIL.get()));
    /**
     * The widest range of the four ores, 4 to 8 inclusive, with hardness 4.
     */
    public static final DeferredBlock<Block> GAY_END_IRON_ORE = registerBlock("gay_end_iron_ore",
            () -> new BaseGayOreBlock(UniformInt.of(4, 8), BlockBehaviour.Properties.of().strength(4f).requiresCorrectToolForDrops(), ModSounds.GAY_ORE_FAIL.get()));

    // Grows from the face it is placed on, like an amethyst cluster.
    public static final DeferredBlock<Block> GAY_CRYSTAL_CLUSTER = registerBlock("gay_crystal_cluster",
            () -> new AmethystClusterBlock(7, 3, BlockBehaviour.Properties.of().strength(1.5f).noOcclusion().requiresCorrectToolForDrops().sound(ModSounds.GAY_CRYSTAL_SOUNDS)));

    /**
     * Each matchawood log and wood block copies every property of its oak counterpart;
     * RotatedPillarBlock adds an axis state so the block turns with the face it is placed against.
     */
    public static final DeferredBlock<RotatedPillarBlock> MATCHAWOOD_LOG = registerBlock("matchawood_log",
            () -> new RotatedPillarBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_LOG)));
    public static final DeferredBlock<RotatedPillarBlock> MATCHAWOOD_WOOD = registerBlock("matchawood_wood",
            () -> new RotatedPillarBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_WOOD)));
    public static final DeferredBlock<RotatedPillarBlock> STRIPPED_MATCHAWOOD_LOG = registerBlock("stripped_matchawood_log",
            () -> new RotatedPillarBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.STRIPPED_OAK_LOG)));
    public static final DeferredBlock<RotatedPillarBlock> STRIPPED_MATCHAWOOD_WOOD = registerBlock("stripped_matchawood_wood",
            () -> new RotatedPillarBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.STRIPPED_OAK_WOOD)));
    public static final DeferredBlock<Block> MATCHAWOOD_PLANKS = registerBlock("matchawood_planks",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_PLANKS)));
    /**
     * Grows into the tree that ModTreeGrowers.MATCHAWOOD chooses.
     */
    public static final DeferredBlock<Block> MATCHAWOOD_SAPLING = registerBlock("matchawood_sapling",
            () -> new SaplingBlock(ModTreeGrowers.MATCHAWOOD, BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_SAPLING)));
    /**
     * Copies all oak leaf properties, including random ticking and transparency.
     */
    public static final DeferredBlock<Block> MATCHAWOOD_LEAVES = registerBlock("matchawood_leaves",
            () -> new LeavesBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_LEAVES)));

    /**
     * The stairs take the planks' default state as their base; that get() is valid only inside
     * this supplier, because the planks are registered earlier in the same registry event.
     */
    public static final DeferredBlock<StairBlock> MATCHAWOOD_STAIRS = registerBlock("matchawood_stairs",
            () -> new StairBlock(MATCHAWOOD_PLANKS.get().defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_STAIRS)));
    public static final DeferredBlock<SlabBlock> MATCHAWOOD_SLAB = registerBlock("matchawood_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_SLAB)));
    /**
     * BlockSetType.OAK supplies the wooden sounds and which entities can press the plate.
     */
    public static final DeferredBlock<PressurePlateBlock> MATCHAWOOD_PRESSURE_PLATE = registerBlock("matchawood_pressure_plate",
            () -> new PressurePlateBlock(BlockSetType.OAK, BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_PRESSURE_PLATE)));
    /**
     * 30 is how many ticks the button stays pressed.
     */
    public static final DeferredBlock<ButtonBlock> MATCHAWOOD_BUTTON = registerBlock("matchawood_button",
            () -> new ButtonBlock(BlockSetType.OAK, 30, BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_BUTTON)));
    public static final DeferredBlock<FenceBlock> MATCHAWOOD_FENCE = registerBlock("matchawood_fence",
            () -> new FenceBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_FENCE)));
    /**
     * WoodType.OAK gives the gate its open and close sounds.
     */
    public static final DeferredBlock<FenceGateBlock> MATCHAWOOD_FENCE_GATE = registerBlock("matchawood_fence_gate",
            () -> new FenceGateBlock(WoodType.OAK, BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_FENCE_GATE)));
    /**
     * noOcclusion keeps the door's partly see-through model from hiding the faces behind it; the
     * trapdoor below does the same.
     */
    public static final DeferredBlock<DoorBlock> MATCHAWOOD_DOOR = registerBlock("matchawood_door",
            () -> new DoorBlock(BlockSetType.OAK, BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_DOOR).noOcclusion()));
    public static final DeferredBlock<TrapDoorBlock> MATCHAWOOD_TRAPDOOR = registerBlock("matchawood_trapdoor",
            () -> new TrapDoorBlock(BlockSetType.OAK, BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_TRAPDOOR).noOcclusion()));

    /**
     * Every block above is declared through here, so each one gets an item; a block that should
     * have no item has to go through BLOCKS.register directly.
     */
    private static <T extends Block> DeferredBlock<T> registerBlock(String name, Supplier<T> block) {
        DeferredBlock<T> toReturn = BLOCKS.register(name, block);
        registerBlockItem(name, toReturn);
        return toReturn;
    }

    private static <T extends Block> void registerBlockItem(String name, DeferredBlock<T> block) {
        // The item supplier calls block.get(), so it has to run after the block registry event;
        // items are registered after blocks, which keeps this valid.
        ModItems.ITEMS.register(name, () -> new BlockItem(block.get(), new Item.Properties()));
    }

    /**
     * Call once with the mod event bus, or none of these blocks are registered.
     */
    public static void register(IEventBus eventBus) {
        BLOCKS.register(eventBus);
    }
}
