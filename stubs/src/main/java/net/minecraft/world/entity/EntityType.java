// Stand-in for the host's EntityType: a factory with a category and a size; the vanilla types the mod names, each
// registered under its lower-case field name.
package net.minecraft.world.entity;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.*;
import net.minecraft.world.entity.animal.axolotl.Axolotl;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.*;
import net.minecraft.world.entity.monster.hoglin.Hoglin;
import net.minecraft.world.entity.monster.piglin.*;
import net.minecraft.world.entity.npc.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.*;
import net.minecraft.world.level.Level;
import org.jetbrains.annotations.Nullable;

public class EntityType<T extends Entity> {
    /**
     * create here builds a Player; the game's player type has no factory, so its create returns
     * null.
     */
    public static final EntityType<Player> PLAYER = of((type, level) -> new Player(level), 0.6F, 1.8F);
    public static final EntityType<ItemEntity> ITEM = of(ItemEntity::new, 0.25F, 0.25F);
    public static final EntityType<ExperienceOrb> EXPERIENCE_ORB = of(ExperienceOrb::new, 0.5F, 0.5F);
    public static final EntityType<LightningBolt> LIGHTNING_BOLT = of(LightningBolt::new, 0.0F, 0.0F);
    public static final EntityType<Arrow> ARROW = of(Arrow::new, 0.5F, 0.5F);
    public static final EntityType<ThrownTrident> TRIDENT = of(ThrownTrident::new, 0.5F, 0.5F);
    /**
     * Every living type here is MISC and 0.6 by 1.95; in the game each has its own size and
     * category, such as CREATURE for cows and MONSTER for zombies.
     */
    public static final EntityType<Sheep> SHEEP = of(Sheep::new);
    public static final EntityType<Cow> COW = of(Cow::new);
    public static final EntityType<Cat> CAT = of(Cat::new);
    public static final EntityType<Wolf> WOLF = of(Wolf::new);
    public static final EntityType<Parrot> PARROT = of(Parrot::new);
    public static final EntityType<Horse> HORSE = of(Horse::new);
    public static final EntityType<Axolotl> AXOLOTL = of(Axolotl::new);
    public static final EntityType<IronGolem> IRON_GOLEM = of(IronGolem::new);
    public static final EntityType<SnowGolem> SNOW_GOLEM = of(SnowGolem::new);
    public static final EntityType<Villager> VILLAGER = of(Villager::new);
    public static final EntityType<WanderingTrader> WANDERING_TRADER = of(WanderingTrader::new);
    public static final EntityType<Zombie> ZOMBIE = of(Zombie::new);
    public static final EntityType<Husk> HUSK = of(Husk::new);
    public static final EntityType<Drowned> DROWNED = of(Drowned::new);
    public static final EntityType<ZombieVillager> ZOMBIE_VILLAGER = of(ZombieVillager::new);
    public static final EntityType<Skeleton> SKELETON = of(Skeleton::new);
    public static final EntityType<Stray> STRAY = of(Stray::new);
    public static final EntityType<WitherSkeleton> WITHER_SKELETON = of(WitherSkeleton::new);
    public static final EntityType<Creeper> CREEPER = of(Creeper::new);
    public static final EntityType<Blaze> BLAZE = of(Blaze::new);
    public static final EntityType<EnderMan> ENDERMAN = of(EnderMan::new);
    public static final EntityType<Ghast> GHAST = of(Ghast::new);
    public static final EntityType<Pillager> PILLAGER = of(Pillager::new);
    public static final EntityType<Spider> SPIDER = of(Spider::new);
    public static final EntityType<Vindicator> VINDICATOR = of(Vindicator::new);
    public static final EntityType<Witch> WITCH = of(Witch::new);
    public static final EntityType<Hoglin> HOGLIN = of(Hoglin::new);
    public static final EntityType<Piglin> PIGLIN = of(Piglin::new);
    public static final EntityType<PiglinBrute> PIGLIN_BRUTE = of(PiglinBrute::new);

    private final EntityFactory<T> factory;
    private final MobCategory category;
    private final float width;
    private final float height;

    private EntityType(EntityFactory<T> factory, MobCategory category, float width, float height) {
        this.factory = factory;
        this.category = category;
        this.width = width;
        this.height = height;
    }

    static {
        for (java.lang.reflect.Field field : EntityType.class.getFields()) {
            try {
                Registry.register(BuiltInRegistries.ENTITY_TYPE, ResourceLocation.withDefaultNamespace(field.getName().toLowerCase(java.util.Locale.ROOT)), (EntityType<?>) field.get(null));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** A vanilla type, registered under its lower-case field name; living ones share one plain size. */
    private static <T extends Entity> EntityType<T> of(EntityFactory<T> factory) { return of(factory, 0.6F, 1.95F); }
    private static <T extends Entity> EntityType<T> of(EntityFactory<T> factory, float width, float height) {
        return new EntityType<>(factory, MobCategory.MISC, width, height);
    }

    /**
     * Never null here; the game returns null when the type is not enabled by the level's feature
     * flags.
     */
    @Nullable public T create(Level level) { return factory.create(this, level); }
    public MobCategory getCategory() { return category; }
    public float getWidth() { return width; }
    public float getHeight() { return height; }

    @Override public String toString() {
        Object id = BuiltInRegistries.ENTITY_TYPE.getKey(this);
        return id != null ? "EntityType{" + id + "}" : super.toString();
    }

    /** The type is taken raw, so a constructor reference infers its entity type even when the class has several constructors. */
    @FunctionalInterface
    @SuppressWarnings("rawtypes")
    public interface EntityFactory<T extends Entity> {
        T create(EntityType type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private final MobCategory category;
        private float width = 0.6F;
        private float height = 1.8F;

        private Builder(EntityFactory<T> factory, MobCategory category) {
            this.factory = factory;
            this.category = category;
        }

        public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory, category); }

        public Builder<T> sized(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }
        /**
         * Both settings are dropped here; the game keeps them to decide how far away and how often
         * the entity is sent to clients.
         */
        public Builder<T> clientTrackingRange(int range) { return this; }
        public Builder<T> updateInterval(int interval) { return this; }
        public EntityType<T> build(String id) { return new EntityType<>(factory, category, width, height); }
    }
}
