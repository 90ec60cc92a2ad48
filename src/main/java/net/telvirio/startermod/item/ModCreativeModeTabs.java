/*
 * Registers the mod's single creative tab through a deferred register and fills it with the mod's
 * blocks and items in a fixed order. The tab exists only after register has attached the deferred
 * register to the mod event bus; until then CRAFTASTROPHI_EMPORIUM holds no built tab.
 */
package net.telvirio.startermod.item;

import java.util.function.Supplier;

import net.telvirio.startermod.block.ModBlocks;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModCreativeModeTabs {

    /**
     * All tabs in this register use the "catastrophimod" namespace, so the tab's id is
     * catastrophimod:craftastrophi_emporium.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TAB =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "catastrophimod");

    /**
     * The builder lambda runs when the registry is filled, not at class load. The icon supplier
     * runs when the icon is needed, so the ore block only has to exist by then.
     */
    public static final Supplier<CreativeModeTab> CRAFTASTROPHI_EMPORIUM =
            CREATIVE_MODE_TAB.register("craftastrophi_emporium",
                    () -> CreativeModeTab.builder()
                            .icon(() -> new ItemStack(ModBlocks.GAY_IRON_ORE))
                            .withTabsBefore(ResourceLocation.fromNamespaceAndPath("catastrophimod", "bismuth_blocks_tab"))
                            .title(Component.translatable("creativetab.catastrophimod.craftastrophi_emporium"))
                            .displayItems((itemDisplayParameters, output) -> {
                                // Blocks
                                output.accept(ModBlocks.GAY_IRON_BLOCK);
                                // Items appear in the tab in the order of these accept calls.
                                // Reordering the calls reorders the tab, and accepting the same
                                // item twice would list it twice.
                                output.accept(ModBlocks.GAY_IRON_ORE);
                                output.accept(ModBlocks.GAY_DEEPSLATE_IRON_ORE);
                                output.accept(ModBlocks.GAY_END_IRON_ORE);
                                output.accept(ModBlocks.GAY_NETHER_IRON_ORE);

                                output.accept(ModBlocks.GAY_CRYSTAL_CLUSTER);
                                output.accept(ModBlocks.GAY_CRYSTAL_BLOCK);

                                // Items
                                output.accept(ModItems.GAY_CRYSTAL_SHARD);
                                output.accept(ModItems.GAY_RAW_IRON);
                                output.accept(ModItems.GAY_IRON_INGOT);
                                output.accept(ModItems.MOBDELO_ESPECIAL);

                                // Tools
                                output.accept(ModItems.GAY_SWORD);
                                output.accept(ModItems.GAY_PICKAXE);
                                output.accept(ModItems.GAY_AXE);
                                output.accept(ModItems.GAY_SHOVEL);
                                output.accept(ModItems.GAY_HOE);

                                // Armor
                                output.accept(ModItems.GAY_HELMET);
                                output.accept(ModItems.GAY_CHESTPLATE);
                                output.accept(ModItems.GAY_LEGGINGS);
                                output.accept(ModItems.GAY_BOOTS);

                                //Cursed Items
                                output.accept(ModItems.STRANGE_MASK);
                                output.accept(ModItems.STRANGE_HEELS);

                                //disks
                                output.accept(ModItems.CHASE_MUSIC_DISC);
                                output.accept(ModItems.WHITE_ROOM_MUSIC_DISC);

                                output.accept(ModItems.CATS_CHOICE_SMITHING_TEMPLATE);

                                output.accept(ModItems.WOKEIUM_BOW);

                                // Spawn egg
                                output.accept(ModItems.WARRIOR_VILLAGER_SPAWN_EGG);

                                // These log, wood, stripped, planks, sapling and leaves entries
                                // pass the value from get(). The stairs and later entries are
                                // passed as they are.
                                output.accept(ModBlocks.MATCHAWOOD_LOG.get());
                                output.accept(ModBlocks.MATCHAWOOD_WOOD.get());
                                output.accept(ModBlocks.STRIPPED_MATCHAWOOD_LOG.get());
                                output.accept(ModBlocks.STRIPPED_MATCHAWOOD_WOOD.get());
                                output.accept(ModBlocks.MATCHAWOOD_PLANKS.get());
                                output.accept(ModBlocks.MATCHAWOOD_SAPLING.get());
                                output.accept(ModBlocks.MATCHAWOOD_LEAVES.get());
                                output.accept(ModBlocks.MATCHAWOOD_STAIRS);
                                output.accept(ModBlocks.MATCHAWOOD_SLAB);
                                output.accept(ModBlocks.MATCHAWOOD_FENCE);
                                output.accept(ModBlocks.MATCHAWOOD_FENCE_GATE);
                                output.accept(ModBlocks.MATCHAWOOD_PRESSURE_PLATE);
                                output.accept(ModBlocks.MATCHAWOOD_BUTTON);
                                output.accept(ModBlocks.MATCHAWOOD_DOOR);
                                output.accept(ModBlocks.MATCHAWOOD_TRAPDOOR);

                            })
                            .build()
            );

    /**
     * Must be called with the mod event bus during mod construction. Without it the tab is never
     * registered and the supplier above has nothing to return.
     */
    public static void register(IEventBus eventBus) {
        CREATIVE_MODE_TAB.register(eventBus);
    }
}
