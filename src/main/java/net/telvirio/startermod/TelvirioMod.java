/*
 * Entry point that wires the mod into the loader. The constructor hands the mod event bus to each
 * registry holder so their deferred entries are created during registration. It subscribes two
 * static handler classes to the game-wide bus and adds mod-bus listeners that give the warrior
 * villager its attributes and spawn rules. On the client it also registers client events and a
 * setup listener that binds entity renderers. The constructor runs once and only registers
 * listeners; the real work happens later, when the bus fires each event.
 */
package net.telvirio.startermod;

import org.slf4j.Logger;

import com.mojang.logging.LogUtils;

import net.telvirio.startermod.block.ModBlocks;
import net.telvirio.startermod.client.ModClientSetup;
import net.telvirio.startermod.entity.ModEntities;
import net.telvirio.startermod.entity.custom.WarriorVillagerEntity;
import net.telvirio.startermod.event.LavaMagmaArmorHandler;
import net.telvirio.startermod.event.client.ModClientEvents;
import net.telvirio.startermod.item.ModCreativeModeTabs;
import net.telvirio.startermod.item.ModItems;
import net.telvirio.startermod.particle.ModParticles;
import net.telvirio.startermod.sound.ModSounds;
import net.telvirio.startermod.util.LightningDodgeTracker;
import net.telvirio.startermod.worldgen.feature.ModFeatures;
import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

/**
 * The class the host constructs for the "catastrophimod" mod id, with the mod event bus.
 */
@Mod("catastrophimod")
public class TelvirioMod {
    public static final Logger LOGGER = LogUtils.getLogger();

    public TelvirioMod(IEventBus modEventBus, ModContainer modContainer) {
        // Loading ModBlocks here already adds its block items to ModItems.ITEMS, so those entries
        // are in place before ModItems.register attaches that register to the bus.
        ModBlocks.register(modEventBus);
        ModItems.register(modEventBus);
        ModCreativeModeTabs.register(modEventBus);
        ModSounds.register(modEventBus);
        ModEntities.register(modEventBus);
        ModParticles.register(modEventBus);
        ModFeatures.register(modEventBus);

        // These two have static listeners but no @EventBusSubscriber, so they are registered here.
        NeoForge.EVENT_BUS.register(LavaMagmaArmorHandler.class);
        NeoForge.EVENT_BUS.register(LightningDodgeTracker.class);

        // Both listeners fire on the mod bus during startup; a living entity type needs an
        // attribute set before it can be created, so the warrior villager depends on the first
        // one.
        modEventBus.addListener(this::registerAttributes);
        modEventBus.addListener(this::registerSpawnPlacements);

        // Client-only classes are reached only behind this check, so a dedicated server never
        // loads them.
        if (FMLEnvironment.dist.isClient()) {
            ModClientEvents.register(modEventBus);
            modEventBus.addListener(this::clientSetup);
        }
    }

    /**
     * Pairs the registered warrior villager type with the attribute set built by its own
     * createAttributes.
     */
    private void registerAttributes(EntityAttributeCreationEvent event) {
        event.put(ModEntities.WARRIOR_VILLAGER.get(), WarriorVillagerEntity.createAttributes().build());
    }

    /**
     * REPLACE overrides any placement already registered for this type; spawns stand on the ground
     * at the highest motion-blocking non-leaf block, and checkNetherVillagerSpawnRules decides
     * each attempt.
     */
    private void registerSpawnPlacements(RegisterSpawnPlacementsEvent event) {
        event.register(ModEntities.WARRIOR_VILLAGER.get(), SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                WarriorVillagerEntity::checkNetherVillagerSpawnRules, RegisterSpawnPlacementsEvent.Operation.REPLACE);
    }

    private void clientSetup(FMLClientSetupEvent event) {
        ModClientSetup.registerEntityRenderers();
    }
}
