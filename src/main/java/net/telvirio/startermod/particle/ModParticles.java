/*
 * Registers one particle type in the catastrophimod namespace through a DeferredRegister. register
 * has to be handed the mod event bus, or the entry is never added and the GAY_EXPLOSION supplier
 * cannot resolve.
 */
package net.telvirio.startermod.particle;

import java.util.function.Supplier;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModParticles {
    public static final DeferredRegister<ParticleType<?>> PARTICLE_TYPES =
            DeferredRegister.create(BuiltInRegistries.PARTICLE_TYPE, "catastrophimod");

    public static final Supplier<SimpleParticleType> GAY_EXPLOSION =
            PARTICLE_TYPES.register("gay_explosion", () -> new SimpleParticleType(true));

    public static void register(IEventBus eventBus) {
        PARTICLE_TYPES.register(eventBus);
    }
}
