/*
 * Declares the mod's three entity types in a deferred register for the entity-type registry under
 * the "catastrophimod" namespace, with a hook that attaches that register to a mod event bus. Each
 * supplier resolves only after the register has fired, so code such as the projectile constructors
 * calls get() at runtime rather than at class load.
 */
package net.telvirio.startermod.entity;

import java.util.function.Supplier;

import net.telvirio.startermod.entity.custom.SwordProjectile;
import net.telvirio.startermod.entity.custom.ThrownMobdelo;
import net.telvirio.startermod.entity.custom.WarriorVillagerEntity;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModEntities {
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(BuiltInRegistries.ENTITY_TYPE, "catastrophimod");

    public static final Supplier<EntityType<ThrownMobdelo>> THROWN_MOBDELO = ENTITY_TYPES.register("thrown_mobdelo", () -> EntityType.Builder.of(ThrownMobdelo::new, MobCategory.MISC).sized(0.25F, 0.25F).build("thrown_mobdelo"));

    public static final Supplier<EntityType<WarriorVillagerEntity>> WARRIOR_VILLAGER = ENTITY_TYPES.register("warrior_villager", () -> EntityType.Builder.of(WarriorVillagerEntity::new, MobCategory.CREATURE).sized(0.6F, 1.95F).build("warrior_villager"));

    /**
     * Sword projectiles are tracked by clients within 8 chunks and send position updates every 2
     * ticks; the other two types keep the builder defaults.
     */
    public static final Supplier<EntityType<SwordProjectile>> SWORD_PROJECTILE = ENTITY_TYPES.register(
            "sword_projectile",
            () -> EntityType.Builder.of(SwordProjectile::new, MobCategory.MISC)
                    .sized(0.75F, 0.75F)
                    .clientTrackingRange(8)
                    .updateInterval(2)
                    .build("sword_projectile")
    );

    /**
     * Must be called while the mod is being constructed, before registries freeze, or the
     * suppliers above never resolve.
     */
    public static void register(IEventBus eventBus) {
        ENTITY_TYPES.register(eventBus);
    }

}
