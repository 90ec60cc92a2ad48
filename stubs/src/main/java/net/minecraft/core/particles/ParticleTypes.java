// Stand-in for the host's ParticleTypes: the vanilla particles the mod names, registered under minecraft ids.
package net.minecraft.core.particles;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

/**
 * Only these seventeen particle types are registered here, where the host's class registers every
 * vanilla particle type, so other vanilla particle ids resolve to nothing in this registry.
 */
public final class ParticleTypes {
    public static final SimpleParticleType SOUL = simple("soul");
    public static final SimpleParticleType LARGE_SMOKE = simple("large_smoke");
    public static final SimpleParticleType POOF = simple("poof");
    public static final SimpleParticleType CLOUD = simple("cloud");
    public static final SimpleParticleType FLAME = simple("flame");
    public static final SimpleParticleType SOUL_FIRE_FLAME = simple("soul_fire_flame");
    public static final SimpleParticleType HEART = simple("heart");
    public static final SimpleParticleType CRIT = simple("crit");
    public static final SimpleParticleType PORTAL = simple("portal");
    public static final SimpleParticleType LAVA = simple("lava");
    public static final SimpleParticleType END_ROD = simple("end_rod");
    public static final SimpleParticleType FIREWORK = simple("firework");
    public static final SimpleParticleType EXPLOSION = simple("explosion");
    public static final SimpleParticleType EXPLOSION_EMITTER = simple("explosion_emitter");
    public static final ParticleType<ItemParticleOption> ITEM = register("item", new ParticleType<>(false) {});
    public static final ParticleType<ColorParticleOption> ENTITY_EFFECT = register("entity_effect", new ParticleType<>(false) {});
    public static final ParticleType<DustColorTransitionOptions> DUST_COLOR_TRANSITION = register("dust_color_transition", new ParticleType<>(false) {});

    private static SimpleParticleType simple(String name) {
        return register(name, new SimpleParticleType(false));
    }

    private static <T extends ParticleType<?>> T register(String name, T type) {
        Registry.register(BuiltInRegistries.PARTICLE_TYPE, ResourceLocation.withDefaultNamespace(name), type);
        return type;
    }

    private ParticleTypes() {}
}
