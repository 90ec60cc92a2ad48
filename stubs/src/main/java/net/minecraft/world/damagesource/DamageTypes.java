// Stand-in for the host's DamageTypes: the vanilla damage type keys the stand-in uses.
package net.minecraft.world.damagesource;

import java.util.List;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;

public final class DamageTypes {
    public static final ResourceKey<DamageType> GENERIC = key("generic");
    public static final ResourceKey<DamageType> GENERIC_KILL = key("generic_kill");
    public static final ResourceKey<DamageType> FALL = key("fall");
    public static final ResourceKey<DamageType> IN_FIRE = key("in_fire");
    public static final ResourceKey<DamageType> ON_FIRE = key("on_fire");
    public static final ResourceKey<DamageType> LIGHTNING_BOLT = key("lightning_bolt");
    public static final ResourceKey<DamageType> EXPLOSION = key("explosion");
    public static final ResourceKey<DamageType> PLAYER_ATTACK = key("player_attack");
    public static final ResourceKey<DamageType> MOB_ATTACK = key("mob_attack");
    public static final ResourceKey<DamageType> ARROW = key("arrow");
    public static final ResourceKey<DamageType> TRIDENT = key("trident");
    public static final ResourceKey<DamageType> THROWN = key("thrown");
    /**
     * ALL exists only here and lists just these twelve keys, not every vanilla damage type.
     */
    public static final List<ResourceKey<DamageType>> ALL = List.of(GENERIC, GENERIC_KILL, FALL, IN_FIRE, ON_FIRE,
            LIGHTNING_BOLT, EXPLOSION, PLAYER_ATTACK, MOB_ATTACK, ARROW, TRIDENT, THROWN);

    private static ResourceKey<DamageType> key(String name) {
        return ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.withDefaultNamespace(name));
    }

    private DamageTypes() {}
}
