/*
 * Checks what the mod registers and wires up, all after one load shared by the whole class. The
 * first test counts registry ids under the catastrophimod namespace. It also checks the warrior
 * villager's default attributes, its spawn placement and the game-bus subscribers, then captures
 * what StandInLauncher.print writes. The second test builds the creative tab and compares its
 * items in exact order. The third checks the client side: the thrown mobdelo renderer, the gay
 * explosion particle provider and the armor toggle key mapping. Every test reads state left by the
 * static load.
 */
package net.telvirio.startermod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.neoforged.fml.loading.StandInLauncher;
import net.telvirio.startermod.block.ModBlocks;
import net.telvirio.startermod.client.renderer.ThrownMobdeloRenderer;
import net.telvirio.startermod.entity.ModEntities;
import net.telvirio.startermod.item.ModCreativeModeTabs;
import net.telvirio.startermod.item.ModItems;
import net.telvirio.startermod.particle.GayExplosionParticle;
import net.telvirio.startermod.particle.ModParticles;
import org.junit.jupiter.api.Test;

class StartTest {
    /**
     * load() runs once when the class initializes, before any test method. Its result supplies the
     * mod instance and the list of game-bus subscribers.
     */
    private static final StandInLauncher.LoadedMod MOD = StandInLauncher.load();

    /**
     * Keeps only ids in the catastrophimod namespace and returns their paths, so vanilla entries
     * never affect the counts. Comparisons against List.of also depend on the order keySet()
     * yields them in.
     */
    private static List<String> ids(net.minecraft.core.Registry<?> registry) {
        return registry.keySet().stream().filter(id -> id.getNamespace().equals("catastrophimod")).map(ResourceLocation::getPath).toList();
    }

    @Test
    void loadRegistersEverythingAndPrintsIt() {
        // The loaded mod instance must be the mod's main class.
        assertInstanceOf(TelvirioMod.class, MOD.mod());
        List<String> blocks = ids(BuiltInRegistries.BLOCK);
        // 22 blocks: seven gay ones (the iron block, four ores, the crystal cluster and the
        // crystal block) plus fifteen matchawood ones.
        assertEquals(22, blocks.size());
        // Each registered block must have an item form. asItem() returning AIR means it has no
        // block item, and the failure message names the block.
        for (Block block : ModBlocks.BLOCKS.getEntries().stream().map(h -> h.value()).toList()) {
            assertNotEquals(Items.AIR, block.asItem(), block + " has no block item");
        }
        List<String> items = ids(BuiltInRegistries.ITEM);
        // Block items share their block's path, so every block id must also appear among the item
        // ids.
        assertTrue(items.containsAll(blocks));
        assertTrue(items.containsAll(List.of("gay_iron_ingot", "gay_raw_iron", "gay_crystal_shard", "rainbow_dust",
                "mobdelo_especial", "mobdelo_throwable", "gay_sword", "gay_pickaxe", "gay_axe", "gay_shovel", "gay_hoe",
                "gay_hammer", "gay_helmet", "gay_chestplate", "gay_leggings", "gay_boots", "strange_mask", "strange_heels",
                "chase_music_disc", "white_room_music_disc", "cats_choice_smithing_template", "wokeium_bow",
                "warrior_villager_spawn_egg")));
        // 45 item ids in all: one per block plus the 23 named above. An extra item fails here even
        // though containsAll passed.
        assertEquals(22 + 23, items.size());
        assertEquals(List.of("craftastrophi_emporium"), ids(BuiltInRegistries.CREATIVE_MODE_TAB));
        // Only the number of sound events is fixed, not their names.
        assertEquals(21, ids(BuiltInRegistries.SOUND_EVENT).size());
        assertEquals(List.of("thrown_mobdelo", "warrior_villager", "sword_projectile"), ids(BuiltInRegistries.ENTITY_TYPE));
        assertEquals(List.of("gay_explosion"), ids(BuiltInRegistries.PARTICLE_TYPE));
        assertEquals(List.of("gay_crystal_feature"), ids(BuiltInRegistries.FEATURE));

        // Read from the default attribute supplier registered for the entity type, not from a
        // spawned entity.
        assertEquals(90.0, DefaultAttributes.getSupplier(ModEntities.WARRIOR_VILLAGER.get()).getValue(Attributes.MAX_HEALTH));
        assertEquals(5.0, DefaultAttributes.getSupplier(ModEntities.WARRIOR_VILLAGER.get()).getValue(Attributes.ATTACK_DAMAGE));
        assertTrue(SpawnPlacements.get(ModEntities.WARRIOR_VILLAGER.get()) != null);
        // Both lists are sorted, so the order in which subscribers are found doesn't matter. A
        // duplicate or missing class still fails.
        assertEquals(List.of("ModEvents", "CommonEvents", "ModLootEvents", "ModClientEvents").stream().sorted().toList(),
                MOD.gameBusSubscribers().stream().map(Class::getSimpleName).sorted().toList());

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The PrintStream autoflushes, so out already holds everything printed when toString()
        // runs.
        StandInLauncher.print(MOD, new PrintStream(out, true));
        String printed = out.toString();
        assertTrue(printed.contains("catastrophimod:matchawood_trapdoor"));
        assertTrue(printed.contains("catastrophimod:warrior_villager_spawn_egg"));
        // The printed report must include the max-health value of 90.0 checked above.
        assertTrue(printed.contains("minecraft:generic.max_health = 90.0"));
    }

    @Test
    void creativeTabListsItsItemsInAcceptOrder() {
        CreativeModeTab tab = ModCreativeModeTabs.CRAFTASTROPHI_EMPORIUM.get();
        // Contents are built before getDisplayItems is read, so the list reflects what the tab
        // accepts.
        tab.buildContents(new CreativeModeTab.ItemDisplayParameters(false));
        List<Item> shown = tab.getDisplayItems().stream().map(ItemStack::getItem).toList();
        // Expected order: the seven gay blocks, then shard, raw iron and ingot, mobdelo, tools,
        // armor, mask and heels, discs, template, bow and spawn egg, then all fifteen matchawood
        // blocks. rainbow_dust, mobdelo_throwable and gay_hammer are registered but are not in
        // this list.
        List<Item> expected = List.of(ModBlocks.GAY_IRON_BLOCK.asItem(), ModBlocks.GAY_IRON_ORE.asItem(),
                ModBlocks.GAY_DEEPSLATE_IRON_ORE.asItem(), ModBlocks.GAY_END_IRON_ORE.asItem(), ModBlocks.GAY_NETHER_IRON_ORE.asItem(),
                ModBlocks.GAY_CRYSTAL_CLUSTER.asItem(), ModBlocks.GAY_CRYSTAL_BLOCK.asItem(), ModItems.GAY_CRYSTAL_SHARD.get(),
                ModItems.GAY_RAW_IRON.get(), ModItems.GAY_IRON_INGOT.get(), ModItems.MOBDELO_ESPECIAL.get(), ModItems.GAY_SWORD.get(),
                ModItems.GAY_PICKAXE.get(), ModItems.GAY_AXE.get(), ModItems.GAY_SHOVEL.get(), ModItems.GAY_HOE.get(),
                ModItems.GAY_HELMET.get(), ModItems.GAY_CHESTPLATE.get(), ModItems.GAY_LEGGINGS.get(), ModItems.GAY_BOOTS.get(),
                ModItems.STRANGE_MASK.get(), ModItems.STRANGE_HEELS.get(), ModItems.CHASE_MUSIC_DISC.get(),
                ModItems.WHITE_ROOM_MUSIC_DISC.get(), ModItems.CATS_CHOICE_SMITHING_TEMPLATE.get(), ModItems.WOKEIUM_BOW.get(),
                ModItems.WARRIOR_VILLAGER_SPAWN_EGG.get(), ModBlocks.MATCHAWOOD_LOG.asItem(), ModBlocks.MATCHAWOOD_WOOD.asItem(),
                ModBlocks.STRIPPED_MATCHAWOOD_LOG.asItem(), ModBlocks.STRIPPED_MATCHAWOOD_WOOD.asItem(),
                ModBlocks.MATCHAWOOD_PLANKS.asItem(), ModBlocks.MATCHAWOOD_SAPLING.asItem(), ModBlocks.MATCHAWOOD_LEAVES.asItem(),
                ModBlocks.MATCHAWOOD_STAIRS.asItem(), ModBlocks.MATCHAWOOD_SLAB.asItem(), ModBlocks.MATCHAWOOD_FENCE.asItem(),
                ModBlocks.MATCHAWOOD_FENCE_GATE.asItem(), ModBlocks.MATCHAWOOD_PRESSURE_PLATE.asItem(),
                ModBlocks.MATCHAWOOD_BUTTON.asItem(), ModBlocks.MATCHAWOOD_DOOR.asItem(), ModBlocks.MATCHAWOOD_TRAPDOOR.asItem());
        // List equality fails on any reordering, duplicate or missing entry.
        assertEquals(expected, shown);
    }

    @Test
    void clientSetupRegistersRendererParticleProviderAndKey() {
        EntityRendererProvider<?> renderer = EntityRenderers.getProvider(ModEntities.THROWN_MOBDELO.get());
        // The registered provider is checked by building a renderer from a fresh Context and
        // testing its class.
        assertInstanceOf(ThrownMobdeloRenderer.class, renderer.create(new EntityRendererProvider.Context()));

        var provider = Minecraft.getInstance().particleEngine.getProvider(ModParticles.GAY_EXPLOSION.get());
        assertInstanceOf(GayExplosionParticle.class,
                provider.createParticle(ModParticles.GAY_EXPLOSION.get(), new ClientLevel(Level.OVERWORLD), 0, 64, 0, 0, 0, 0));

        // A match needs both the mod's key name and its category key on the same mapping.
        assertTrue(Minecraft.getInstance().keyMappings.stream().anyMatch(key -> key.getName().equals("key.catastrophimod.toggle_armor")
                && key.getCategory().equals("key.categories.catastrophimod")));
    }
}
