package net.telvirio.startermod.event.client;

import net.telvirio.startermod.particle.GayExplosionParticle;
import net.telvirio.startermod.particle.ModParticles;
import net.minecraft.client.Minecraft;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.entity.monster.WitherSkeleton;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;

/**
 * Registered on the game bus, on the client only, so client tick events arrive here; onClientSetup
 * is a mod-bus event and is attached separately through register.
 */
@EventBusSubscriber(modid = "catastrophimod", bus = EventBusSubscriber.Bus.GAME, value = Dist.CLIENT)
public class ModClientEvents {

    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        // With no world loaded there are no entities to scan, so the tick does nothing.
        if (mc.level == null) return;

        // Scans every arrow within 50 blocks of the local player's box on every client tick.
        for (AbstractArrow arrow : mc.level.getEntitiesOfClass(AbstractArrow.class, mc.player.getBoundingBox().inflate(50))) {

            // 1. Check the arrow's stored flag first
            boolean isWitherArrow = false;

            // Once the key exists its value decides, even when false, and the owner fallback is
            // skipped.
            if (arrow.getPersistentData().contains("is_wither_arrow")) {
                isWitherArrow = arrow.getPersistentData().getBoolean("is_wither_arrow");
            }
            // 2. Without the flag, fall back to the owner known on the client
            else if (arrow.getOwner() instanceof WitherSkeleton) {
                isWitherArrow = true;
            }

            if (!isWitherArrow) continue;


            // 3. Spawn a soul particle at the arrow's position
            mc.level.addParticle(ParticleTypes.SOUL, arrow.getX(), arrow.getY(), arrow.getZ(), 0, 0, 0);
        }
    }

    public static void onClientSetup(FMLClientSetupEvent event) {
        // Pairs the GAY_EXPLOSION type with its provider so the client can create and render those
        // particles.
        Minecraft.getInstance().particleEngine.register(
                ModParticles.GAY_EXPLOSION.get(),
                GayExplosionParticle.Provider::new
        );
    }

    /**
     * Pass the mod event bus here, because the setup event is only posted on that bus.
     */
    public static void register(IEventBus modEventBus) {
        modEventBus.addListener(ModClientEvents::onClientSetup);
    }
}
