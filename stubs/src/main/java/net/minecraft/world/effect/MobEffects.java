// Stand-in for the host's MobEffects: the vanilla effects the mod names, as registry holders.
package net.minecraft.world.effect;

import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public final class MobEffects {
    public static final Holder<MobEffect> MOVEMENT_SPEED = register("speed", true);
    public static final Holder<MobEffect> MOVEMENT_SLOWDOWN = register("slowness", false);
    public static final Holder<MobEffect> DAMAGE_BOOST = register("strength", true);
    public static final Holder<MobEffect> HEAL = register("instant_health", true);
    public static final Holder<MobEffect> JUMP = register("jump_boost", true);
    public static final Holder<MobEffect> CONFUSION = register("nausea", false);
    public static final Holder<MobEffect> REGENERATION = register("regeneration", true);
    public static final Holder<MobEffect> DAMAGE_RESISTANCE = register("resistance", true);
    public static final Holder<MobEffect> FIRE_RESISTANCE = register("fire_resistance", true);
    public static final Holder<MobEffect> BLINDNESS = register("blindness", false);
    public static final Holder<MobEffect> HUNGER = register("hunger", false);
    public static final Holder<MobEffect> WEAKNESS = register("weakness", false);
    public static final Holder<MobEffect> POISON = register("poison", false);
    public static final Holder<MobEffect> WITHER = register("wither", false);
    public static final Holder<MobEffect> HEALTH_BOOST = register("health_boost", true);
    public static final Holder<MobEffect> SATURATION = register("saturation", true);
    public static final Holder<MobEffect> GLOWING = register("glowing", false);

    /**
     * Effects here hold only a beneficial flag, not the game's category, colour or attribute
     * modifiers.
     */
    private static Holder<MobEffect> register(String name, boolean beneficial) {
        return Registry.registerForHolder(BuiltInRegistries.MOB_EFFECT, ResourceLocation.withDefaultNamespace(name), new MobEffect(beneficial));
    }

    private MobEffects() {}
}
