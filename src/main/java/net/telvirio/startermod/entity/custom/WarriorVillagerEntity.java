/*
 * Defines a villager-like mob that trades for diamonds, fights monsters and hoglins, drinks to
 * heal when low, can be hired with crystal shards and breeds when fed emeralds. The goals added in
 * registerGoals drive its behaviour each tick, while the entity's own tick counts down the shared
 * timers healCooldownTicks, inLoveTime and breedCooldownTicks and runs the client animation
 * states. The server starts the nope and swing animations on clients by broadcasting entity event
 * bytes 19 and 20, which handleEntityEvent turns into AnimationState starts. The hired flag and
 * contract id are synced to clients through entity data and saved to NBT. Breeding with emeralds
 * and diamond trades are handled in mobInteract, and trades draw on the offers list that the
 * constructor fills once.
 */
package net.telvirio.startermod.entity.custom;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import net.telvirio.startermod.TelvirioMod;
import net.telvirio.startermod.entity.ModEntities;
import net.telvirio.startermod.entity.ai.goal.WarriorAttackGoal;
import net.telvirio.startermod.item.ModItems;
import net.telvirio.startermod.sound.ModSounds;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.WrappedGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.hoglin.Hoglin;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.trading.ItemCost;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Portal;
import net.minecraft.world.level.portal.DimensionTransition;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;

import org.jetbrains.annotations.Nullable;

/**
 * Extends AbstractVillager, so offers, random and the navigation and goal selectors come from the
 * vanilla base classes.
 */
public class WarriorVillagerEntity extends AbstractVillager {

    public final AnimationState idleAnimationState = new AnimationState();
    /**
     * Client-side countdown. setupIdleAnimation restarts the idle animation each time this reaches
     * zero, which happens once every 61 ticks: 60 ticks of counting down plus the tick that
     * restarts it.
     */
    private int idleAnimationTimeout = 0;
    public final AnimationState nopeAnimationState = new AnimationState();
    /**
     * Only counts together with inLoveTime, because isWillingToBreed also requires inLoveTime > 0.
     */
    private boolean willingToBreed = false;

    /**
     * Set to 6000 on both partners when attemptBreed pairs them and counted down by one per tick
     * in tick(). While it is above zero, emerald feeding is refused and attemptBreed will not use
     * this entity as a partner.
     */
    private int breedCooldownTicks = 0;
    private int nopeAnimationTimeout = 0;
    /**
     * Guards setupNopeAnimation so that a repeated event 19 does not restart an animation that is
     * already playing; tick clears it once nopeAnimationTimeout runs out.
     */
    private boolean isNopeAnimationPlaying = false;
    public final AnimationState swingAnimationState = new AnimationState();
    /**
     * Shared between HealSelfGoal and the entity. finishHealing sets it to 200 or 600, tick()
     * lowers it on the server, and canUse refuses to start a heal until it reaches zero.
     */
    public int healCooldownTicks = 0;
    private final List<VillagerTrades.ItemListing> customTrades = new ArrayList<>();
    /**
     * Ticks of breeding readiness. mobInteract sets it to BREED_DURATION, tick() counts it down,
     * and attemptBreed sets it to zero on both partners once they pair.
     */
    int inLoveTime;

public WarriorVillagerEntity(EntityType<? extends AbstractVillager> entityType, Level level) {
    super(entityType, level);
    // The base offers are replaced before addCustomTrades runs, so the list holds only the trades
    // built there: 2 fixed offers plus 1 or 2 optional ones.
    this.offers = new MerchantOffers();
    this.addCustomTrades(); // <-- your custom trades
}


    public boolean shouldDespawnInPeaceful() {
        return false; // They won't despawn in peaceful mode
    }


    /**
     * Spawn predicate that refuses on the client and otherwise depends only on the block under pos
     * being solid. It does not check the dimension, light or the biome.
     */
    public static boolean checkNetherVillagerSpawnRules(EntityType<WarriorVillagerEntity> type, LevelAccessor world, MobSpawnType reason, BlockPos pos, RandomSource random) {
        if (world.isClientSide()) return false;
        TelvirioMod.LOGGER.debug("Warrior Villager - Checking spawn at {}", pos);

        // Allow on solid ground in the nether
        return world.getBlockState(pos.below()).isSolid();
    }


    @Override
        protected void dropCustomDeathLoot(ServerLevel level, DamageSource source, boolean recentlyHit) {
        super.dropCustomDeathLoot(level, source, recentlyHit);

        // Guaranteed drop
        spawnAtLocation(ModItems.GAY_SWORD.get());

        // 50% chance to drop 1-3 emeralds
        if (random.nextFloat() < 0.5f) {
            int emeraldCount = 1 + random.nextInt(3); // Random count: 1 to 3
            spawnAtLocation(new ItemStack(Items.EMERALD, emeraldCount));
        }

        if (random.nextFloat() < 0.05f) {
        spawnAtLocation(ModItems.GAY_HELMET.get());
        }

        // A float draw below 0.02 happens on about 2 deaths in 100.
        if (random.nextFloat() < (0.02)) {
        spawnAtLocation(ModItems.WOKEIUM_BOW.get());
        }

        if (random.nextFloat() < (0.8)) {
            // nextInt(6) gives 0 to 5, so 3 to 8 dust drop, for example 3 + 4 = 7.
            int RainbowDustCount = 3 + random.nextInt(6);
            spawnAtLocation(new ItemStack(ModItems.RAINBOW_DUST.get(), RainbowDustCount));
        }


        }

    @Override
    public boolean hurt(DamageSource source, float amount) {
        // Ignore friendly fire from other warrior villagers
        if (source.getEntity() instanceof WarriorVillagerEntity) {
            return false;
        }

        // Interrupt healing on hit
        for (WrappedGoal g : this.goalSelector.getAvailableGoals()) {
            Goal goal = g.getGoal();
            if (goal instanceof HealSelfGoal healGoal) {
                healGoal.interruptHealing();
            }
        }

        // Retaliate: set target if attacker is a valid entity
        Entity attacker = source.getEntity();
        // The same attacker checked at the top is retargeted here, which covers players and any
        // mob that is not a vanilla Villager.
        if (attacker instanceof LivingEntity livingAttacker && !(attacker instanceof Villager)) {
            this.setTarget(livingAttacker);
        }

        return super.hurt(source, amount);
    }


    /**
     * Runs a 20-tick drink. start puts the drink item in the main hand, tick counts it down, and
     * at zero the warrior heals 15 and goes on a 600-tick cooldown. Being hit, or having a target
     * come within 3 blocks, interrupts the drink instead, which breaks the glass and sets only a
     * 200-tick cooldown. Because the goal holds MOVE and LOOK, lower-priority goals that need
     * either flag are held off while it runs.
     */
    public class HealSelfGoal extends Goal {
        private final WarriorVillagerEntity villager;
        private int cooldown = 0;
        private int healTimer = 0;
        boolean wasInterrupted = false;


        public HealSelfGoal(WarriorVillagerEntity villager) {
            this.villager = villager;
            this.setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
        }

        @Override
        public boolean canUse() {
            // With the 90 max health from createAttributes, a heal can start only below 45 health,
            // and only when no drink is running and the shared cooldown is at zero.
            return healCooldownTicks <= 0 && healTimer <= 0 && villager.getHealth() < (villager.getMaxHealth() * 0.50f);

        }

        @Override
        public boolean canContinueToUse() {
            // A drink continues only while ticks remain and nothing has interrupted it.
            // interruptHealing and finishHealing both zero healTimer, so this condition turns
            // false on the next check.
            return healTimer > 0 && !wasInterrupted;
        }

        @Override
        public void start() {
            // Resetting wasInterrupted here is needed because the same goal instance is reused for
            // later drinks.
            healTimer = 20; // 1 second = 20 ticks
            wasInterrupted = false;
            villager.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItems.MOBDELO_ESPECIAL.get()));
            villager.swing(InteractionHand.MAIN_HAND);
            villager.level().playSound(null, villager.blockPosition(), SoundEvents.GENERIC_DRINK, SoundSource.NEUTRAL, 0.8f, 1.0f);
            }

        @Override
        public void tick() {
            if (healCooldownTicks > 0) {
                healCooldownTicks--;
            }

            if (healTimer > 0) {
                healTimer--;

                // Play sound every 2 ticks (slower repetition)
                if (healTimer > 0 && healTimer % 2 == 0) {
                    villager.level().playSound(null, villager.blockPosition(), SoundEvents.GENERIC_DRINK, SoundSource.NEUTRAL, 0.8f, 1.0f);
                }

                // Interrupt if too close to target
                if (villager.getTarget() != null && villager.distanceTo(villager.getTarget()) < 3.0f) {
                    interruptHealing();
                }

                // Reached only when this tick took the timer from 1 to 0 without an interrupt, so
                // each finished drink heals exactly once.
                if (healTimer == 0 && !wasInterrupted) {
                    // Heal the villager
                    villager.heal(15.0f);

                    // Final burp sound
                    villager.level().playSound(null, villager.blockPosition(), SoundEvents.PLAYER_BURP, SoundSource.NEUTRAL, 1.0f, 1.0f);

                    // Reset everything
                    finishHealing(false);
                }
            } else {
                // Retry condition if hurt again and cooldown expired
                if (healCooldownTicks <= 0 && villager.getHealth() < (villager.getMaxHealth() * 0.50f)) {
                    villager.goalSelector.addGoal(3, new HealSelfGoal(villager));
                }
            }
            }

        @Override
        public void stop() {
            // Handles the goal being stopped by the selector while the drink is still running. The
            // cooldown then depends on wasInterrupted, so a drink that is preempted without a hit
            // gets the full 600 ticks.
            if (healTimer > 0) {
                finishHealing(wasInterrupted);
            }
        }

        public void interruptHealing() {
            // Public so that hurt() can call it. The healTimer check makes it do nothing outside a
            // drink.
            if (healTimer > 0) {
                wasInterrupted = true;
                villager.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY); // clear mobdeloEspecial from hand
                villager.level().playSound(null, villager.blockPosition(), SoundEvents.GLASS_BREAK, SoundSource.NEUTRAL, 0.8f, 1.2f);

                // Reset everything
                finishHealing(true);
            }
        }

        /**
         * Ends a drink and sets the cooldown. It empties the main hand whatever was held before,
         * and at 20 ticks per second the cooldown lasts 10 seconds when interrupted and 30 seconds
         * otherwise.
         */
        private void finishHealing(boolean interrupted) {
            healTimer = 0;
            villager.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
            healCooldownTicks = interrupted ? 200 : 600; // Refractory 10s or 30s
        }
    }

    /**
     * Only active in the Nether. It walks toward a portal block found within 32 blocks and, once
     * close, steps into it and changes dimension through enterPortal. It never calls setFlags, so
     * it claims no flags and does not block other goals.
     */
    public class FleeToPortalGoal extends Goal {
        private final WarriorVillagerEntity villager;
        private BlockPos portalPos;
        private final double speed;
        private int searchCooldown = 0;

        public FleeToPortalGoal(WarriorVillagerEntity villager, double speed) {
            this.villager = villager;
            this.speed = speed;
        }

        @Override
        public boolean canUse() {
            if (!villager.level().dimension().equals(Level.NETHER)) return false;

            // The goal selector calls canUse only while the goal is idle, so this cooldown counts
            // selector checks rather than ticks while the goal runs.
            if (searchCooldown > 0) {
                searchCooldown--;
                return false;
            }

            searchCooldown = 40; // Search again after 40 ticks

            // The search scans a 65 by 9 by 65 box, up to 38025 block lookups in all, and returns
            // the first portal block in x, then y, then z order rather than the nearest one.
            BlockPos found = findNearbyPortal(32);
            if (found != null) {
                portalPos = found;
                return true;
            }
            return false;
        }

        @Override
        public void start() {
            if (portalPos != null) {
                villager.getNavigation().moveTo(portalPos.getX(), portalPos.getY(), portalPos.getZ(), speed);
            }
        }

        @Override
        public boolean canContinueToUse() {
            // Keeps going while the portal block still exists and the squared distance to its
            // corner is above 2, which is about 1.41 blocks.
            return portalPos != null &&
                    villager.level().getBlockState(portalPos).is(Blocks.NETHER_PORTAL) &&
                    villager.distanceToSqr(portalPos.getX(), portalPos.getY(), portalPos.getZ()) > 2.0;
        }

        @Override
        public void tick() {
            if (portalPos != null) {
                villager.getNavigation().moveTo(portalPos.getX(), portalPos.getY(), portalPos.getZ(), speed);

                double distanceSqr = villager.distanceToSqr(portalPos.getX(), portalPos.getY(), portalPos.getZ());
                // A squared distance of 6 is about 2.45 blocks, so the step-and-enter below fires
                // while the villager is between roughly 1.41 and 2.45 blocks from the portal
                // corner.
                if (distanceSqr < 6.0) {
                    // Manually walk a step into the portal
                    double dx = portalPos.getX() + 0.5 - villager.getX();
                    double dz = portalPos.getZ() + 0.5 - villager.getZ();
                    // Normalises the vector to the block centre so that the step is one block
                    // long. For example, dx = 1.5 and dz = 2 give len = 2.5, and the villager
                    // moves by (0.6, 0.8). The len > 0 check avoids dividing by zero when the
                    // villager is already at the centre.
                    double len = Math.sqrt(dx * dx + dz * dz);
                    if (len > 0) {
                        dx /= len;
                        dz /= len;
                    }

                    // setPos teleports the villager without pathfinding or collision checks,
                    // moving it one block in the horizontal plane.
                    villager.setPos(villager.getX() + dx, villager.getY(), villager.getZ() + dz);

                    // Force entering the portal
                    villager.enterPortal(portalPos);
                }
            }
        }

        private BlockPos findNearbyPortal(int radius) {
            BlockPos villagerPos = villager.blockPosition();
            Level level = villager.level();
            // A single mutable position is reused for every lookup, so a match is returned as an
            // immutable copy before the loop moves it on.
            BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();

            for (int x = -radius; x <= radius; x++) {
                for (int y = -4; y <= 4; y++) {
                    for (int z = -radius; z <= radius; z++) {
                        pos.set(villagerPos.getX() + x, villagerPos.getY() + y, villagerPos.getZ() + z);
                        if (level.getBlockState(pos).is(Blocks.NETHER_PORTAL)) {
                            return pos.immutable();
                        }
                    }
                }
            }
            return null;
        }
    }
    /**
     * Synced to clients. get and set on these two accessors work only because defineSynchedData
     * registers them with the defaults false and the empty string.
     */
    private static final EntityDataAccessor<Boolean> HIRED =
            SynchedEntityData.defineId(WarriorVillagerEntity.class, EntityDataSerializers.BOOLEAN);
    private static final EntityDataAccessor<String> CONTRACT_ID =
            SynchedEntityData.defineId(WarriorVillagerEntity.class, EntityDataSerializers.STRING);

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(HIRED, false);
        builder.define(CONTRACT_ID, "");
    }

    public boolean isHired() {
        return this.entityData.get(HIRED);
    }

    public void setHired(boolean hired) {
        this.entityData.set(HIRED, hired);
    }

    public String getContractId() {
        return this.entityData.get(CONTRACT_ID);
    }

    public void setContractId(String id) {
        this.entityData.set(CONTRACT_ID, id);
    }

    /**
     * Hires the warrior when 5 or more crystal shards lie on the ground beside it. canUse only
     * checks for any item within 4.5 blocks, so the goal can run while no shard is present, and
     * tick then finds nothing to act on.
     */
    public class HireFromPickupGoal extends Goal {
        private final WarriorVillagerEntity villager;

        public HireFromPickupGoal(WarriorVillagerEntity villager) {
            this.villager = villager;
            // It never moves the villager, so it holds no flag and other goals run beside it.
            this.setFlags(EnumSet.noneOf(Goal.Flag.class));
        }

        @Override
        public boolean canUse() {
            if (villager.isHired()) return false;

            List<ItemEntity> nearbyItems = villager.level().getEntitiesOfClass(
                    ItemEntity.class,
                    villager.getBoundingBox().inflate(4.5)
            );
            return !nearbyItems.isEmpty();
        }

        @Override
        public void tick() {
            List<ItemEntity> nearby = villager.level().getEntitiesOfClass(
                    ItemEntity.class,
                    villager.getBoundingBox().inflate(1.5)
            );

            for (ItemEntity itemEntity : nearby) {
                ItemStack stack = itemEntity.getItem();
                // For example, a stack of 7 leaves 2 on the ground, a stack of 5 becomes empty and
                // its entity is removed, and a stack of 4 is ignored.
                if (stack.getItem() == ModItems.GAY_CRYSTAL_SHARD.get() && stack.getCount() >= 5) {
                    stack.shrink(5);
                    if (stack.isEmpty()) {
                        itemEntity.discard();
                    }

                    villager.hireFromPickup(itemEntity);
                    // Stops after one hire. hireFromPickup also returns at once for an already
                    // hired warrior.
                    break;
                }
            }
        }
    }

    /**
     * Follows whichever player is nearest within 32 blocks. The contract id is not consulted, and
     * because Goal's default canContinueToUse calls canUse again, the followed player is picked
     * afresh on every check.
     */
    public class FollowEmployerGoal extends Goal {
        private final WarriorVillagerEntity villager;
        private Player employer;

        public FollowEmployerGoal(WarriorVillagerEntity villager) {
            this.villager = villager;
        }

        @Override
        public boolean canUse() {
            if (!villager.isHired()) return false;

            // Follow the nearest player
            employer = villager.level().getNearestPlayer(villager, 32.0); // Max range 32 blocks
            return employer != null;
        }

        @Override
        public void tick() {
            // Pathing starts only beyond 3 blocks, so the warrior stops close to the player rather
            // than pushing into them.
            if (employer != null && employer.distanceTo(villager) > 3.0) {
                villager.getNavigation().moveTo(employer, 1.1);
            }
        }
    }
    /**
     * Marks the warrior hired even when no player is near. The paper contract and the message are
     * given only when a player is within 6 blocks, while the sound always plays.
     */
    public void hireFromPickup(ItemEntity source) {
        if (this.isHired()) return;

        this.setHired(true);
        // The first 8 characters of a random UUID string are hex digits, since its first hyphen
        // sits at index 8. The id is random per hire and has no link to any player.
        String contractId = java.util.UUID.randomUUID().toString().substring(0, 8);
        this.setContractId(contractId);

        Player nearest = this.level().getNearestPlayer(this, 6.0);
        if (nearest != null) {
            ItemStack contract = new ItemStack(Items.PAPER);
            contract.set(DataComponents.CUSTOM_NAME, net.minecraft.network.chat.Component.literal("Contract #" + contractId));

            CompoundTag tag = new CompoundTag();
            // Uses the same key, "ContractId", that addAdditionalSaveData writes for the entity's
            // own copy.
            tag.putString("ContractId", contractId);
            contract.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));

            this.spawnAtLocation(contract);
            nearest.displayClientMessage(
                    net.minecraft.network.chat.Component.literal("You’ve hired this warrior!"),
                    true
            );
        }

        this.level().playSound(null, this, ModSounds.WARRIOR_VILLAGER_YES.get(), SoundSource.NEUTRAL, 1.0F, 1.0F);
    }

    private void enterPortal(BlockPos pos) {
        // Works only on the server. The target is the Overworld when the warrior is in the Nether
        // and the Nether otherwise, and the move happens only if canChangeDimensions allows it.
        if (!level().isClientSide && level() instanceof ServerLevel currentLevel) {
            ServerLevel targetLevel = currentLevel.getServer().getLevel(
                    currentLevel.dimension() == Level.NETHER ? Level.OVERWORLD : Level.NETHER
            );

            if (targetLevel != null && canChangeDimensions(currentLevel, targetLevel)) {
                // Create a portal instance
                Portal portal = new Portal() {
                    @Override
                    public DimensionTransition getPortalDestination(ServerLevel serverLevel, Entity entity, BlockPos blockPos) {
                        // Destination dimension for the entity
                        return new DimensionTransition(
                                targetLevel, // The dimension the villager will be transported to
                                entity,      // The entity to transport
                                DimensionTransition.DO_NOTHING // No post-transition action
                        );
                    }
                };

                this.setAsInsidePortal(portal); // Set the villager as inside the portal

                // Get the dimension transition from the portal
                DimensionTransition transition = portal.getPortalDestination(currentLevel, this, pos);

                if (transition != null) {
                    changeDimension(transition); // Use the transition to change the dimension
                }
            }
        }
    }

    // Method to set the villager as inside the portal
    private void setAsInsidePortal(Portal portal) {
        this.currentPortal = portal; // Store the portal
    }

    private Portal currentPortal; // The portal the villager is inside




    @SubscribeEvent
        public void onMobSpawn(EntityJoinLevelEvent event) {
            if (event.getEntity() instanceof Monster mob) {
                mob.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(mob, WarriorVillagerEntity.class, true));
            }
        }

    @Override
    protected void registerGoals() {
        this.goalSelector.addGoal(0, new FloatGoal(this));
        this.goalSelector.addGoal(1, new FleeToPortalGoal(this, 1.4)); // Slightly faster fleeing
        this.goalSelector.addGoal(3, new WarriorAttackGoal(this, 1.0, 20, 15f)); // 20 ticks (1 second)
        this.goalSelector.addGoal(5, new FollowEmployerGoal(this));

        this.goalSelector.addGoal(3, new TemptGoal(this, 1.15, stack -> stack.is(Items.EMERALD), false));
        this.goalSelector.addGoal(4, new WaterAvoidingRandomStrollGoal(this, 1.0));
        this.goalSelector.addGoal(5, new LookAtPlayerGoal(this, Player.class, 30.0f));
        this.goalSelector.addGoal(6, new RandomLookAroundGoal(this));

        // setAlertOthers makes other nearby warriors take on the attacker as well.
        this.targetSelector.addGoal(1, new HurtByTargetGoal(this).setAlertOthers(WarriorVillagerEntity.class));

        this.goalSelector.addGoal(2, new HireFromPickupGoal(this));

        this.targetSelector.addGoal(3, new NearestAttackableTargetGoal<>(this, Monster.class, true));
        this.targetSelector.addGoal(4, new NearestAttackableTargetGoal<>(this, Hoglin.class, true));

        this.goalSelector.addGoal(2, new HealSelfGoal(this));


    }

    public static AttributeSupplier.Builder createAttributes() {
        // Built from Animal.createLivingAttributes, with each add setting the base value of one
        // attribute. The MAX_HEALTH of 90 is the value that HealSelfGoal's half-health threshold
        // of 45 comes from.
        return Animal.createLivingAttributes()
                .add(Attributes.MAX_HEALTH, 90)
                .add(Attributes.MOVEMENT_SPEED, 0.3)
                .add(Attributes.FOLLOW_RANGE, 30.0f)
                .add(Attributes.ATTACK_DAMAGE, 5)
                .add(Attributes.ARMOR, 8)
                .add(Attributes.ARMOR_TOUGHNESS, 5)
                .add(Attributes.ATTACK_KNOCKBACK, 3.0);

    }

    private boolean swinging = false;
    private int swingTicks = 0;
    /**
     * Client ticks counted by tick() before the swing animation is stopped.
     */
    private static final int SWING_DURATION = 10;

    /**
     * Does nothing while a swing is in progress, so a repeated event 20 does not restart the
     * animation mid-swing.
     */
    public void startSwing() {
        if (!swinging) {
            this.swinging = true;
            this.swingTicks = 0;
            this.swingAnimationState.start(this.tickCount);
        }
    }

    public boolean isSwinging() {
        return swinging;
    }
    private void setupIdleAnimation() {
        if (idleAnimationTimeout <= 0) {
            idleAnimationTimeout = 60;
            idleAnimationState.start(tickCount);
        } else {
            --idleAnimationTimeout;
        }
    }
    /**
     * Runs on clients from event 19. tick() counts the timeout down from 20 and stops the
     * animation on the next client tick after it reaches zero, so it plays for 21 ticks.
     */
    private void setupNopeAnimation() {
        if (!isNopeAnimationPlaying) {
            nopeAnimationTimeout = 20;
            nopeAnimationState.start(this.tickCount);
            isNopeAnimationPlaying = true;
        }
    }

    /**
     * Broadcasting from the server delivers byte 19 to clients, where handleEntityEvent plays the
     * animation. Calling it on the client does nothing.
     */
    private void startNopeAnimation() {
        if (this.level().isClientSide()) return;
        this.level().broadcastEntityEvent(this, (byte)19);
    }

    @Override
    public void handleEntityEvent(byte id) {
        // Bytes 19 and 20 are handled here and never reach super, and all other ids keep their
        // base behaviour.
        if (id == 19) {
            setupNopeAnimation();

        } else if (id == 20) {
            this.startSwing();
        } else {
            super.handleEntityEvent(id);
        }
    }

    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        // Stores the same two values that are synced, so a reloaded warrior stays hired. Missing
        // keys read back as false and the empty string.
        tag.putBoolean("Hired", this.isHired());
        tag.putString("ContractId", this.getContractId());
    }

    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        this.setHired(tag.getBoolean("Hired"));
        this.setContractId(tag.getString("ContractId"));
    }


    @Override
    public void tick() {
        super.tick();

        // Decrease heal cooldown on server
        if (!level().isClientSide() && level() instanceof ServerLevel serverLevel) {
            if (healCooldownTicks > 0) {
                healCooldownTicks--;

                // Add Minecraft-style sparkle particles every few ticks
                if (healCooldownTicks % 5 == 0) {
                    serverLevel.sendParticles(
                            ParticleTypes.CRIT,
                            this.getX(), this.getY() + 1.0, this.getZ(),
                            3,  // Number of particles
                            0.3, 0.3, 0.3, // Spread
                            0.1 // Speed
                    );
                }
            }
        }

        // Animation states are advanced only on the client, where rendering reads them.
        if (this.level().isClientSide()) {
            setupIdleAnimation();

            if (swinging) {
                swingTicks++;
                if (swingTicks >= SWING_DURATION) {
                    swinging = false;
                    swingTicks = 0;
                    swingAnimationState.stop();
                }
            }

            if (isNopeAnimationPlaying) {
                if (nopeAnimationTimeout > 0) {
                    --nopeAnimationTimeout;
                } else {
                    isNopeAnimationPlaying = false;
                    nopeAnimationState.stop();
                }
            }
        }
            // This block sits outside both side checks and so runs on both sides. Only the
            // server's mobInteract sets inLoveTime, however, and attemptBreed runs on every tick
            // while it is above zero.
            if (this.inLoveTime > 0) {
                this.inLoveTime--;

                if (this.level() instanceof ServerLevel && tickCount % 10 == 0) {
                    this.spawnLoveTickParticles();
                }

                // Attempt to find partner and breed
                if (!this.isBaby()) {
                    attemptBreed();
                }
            }

                if (breedCooldownTicks > 0) {
                    breedCooldownTicks--;
                }

    }

    /**
     * Reads the field named "willing" from Villager by reflection and returns false if any
     * exception is thrown.
     */
    private boolean isVillagerWilling(net.minecraft.world.entity.npc.Villager v) {
        try {
            java.lang.reflect.Field willingField = net.minecraft.world.entity.npc.Villager.class.getDeclaredField("willing");
            willingField.setAccessible(true);
            return willingField.getBoolean(v);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Writes the same reflected "willing" field and only prints the stack trace on failure.
     */
    private void setVillagerWilling(net.minecraft.world.entity.npc.Villager v, boolean willing) {
        try {
            java.lang.reflect.Field willingField = net.minecraft.world.entity.npc.Villager.class.getDeclaredField("willing");
            willingField.setAccessible(true);
            willingField.setBoolean(v, willing);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pairs this warrior with a ready partner within 3 blocks. Only the member of the pair with
     * the lower entity id goes on, so each pair produces one baby rather than two. For example,
     * with ids 41 and 57, the entity with id 41 proceeds and the one with id 57 returns here.
     */
    private void attemptBreed() {
        if (this.inLoveTime <= 0 || this.isBaby()) return;


        List<WarriorVillagerEntity> nearby = this.level().getEntitiesOfClass(
                WarriorVillagerEntity.class,
                this.getBoundingBox().inflate(3.0),
                v -> v != this && v.inLoveTime > 0 && !v.isBaby() && v.isWillingToBreed()
        );

        if (nearby.isEmpty()) return;

        WarriorVillagerEntity partner =  nearby.get(0);

        if (partner.breedCooldownTicks > 0) return;

        boolean iAmInitiator = this.getId() < partner.getId();
        if (!iAmInitiator) return;

        // Pathfinding
        this.getNavigation().moveTo(partner, 0.8);
        partner.getNavigation().moveTo(this, 0.8);

        // Both partners are reset before the baby exists, so neither can pair again until 6000
        // ticks have passed, which is 5 minutes at 20 ticks per second.
        this.inLoveTime = 0;
        this.setWillingToBreed(false);
        this.breedCooldownTicks = 6000;
        partner.inLoveTime = 0;
        partner.setWillingToBreed(false);
        partner.breedCooldownTicks = 6000;


        this.spawnHeartParticles();
        partner.spawnHeartParticles();

        if (this.level() instanceof ServerLevel serverLevel) {
            // Each execute queues its task on the server thread. The inner task is queued only
            // when the outer one runs, so the baby is spawned after the current tick rather than
            // during attemptBreed.
            serverLevel.getServer().execute(() -> {
                serverLevel.getServer().execute(() -> {
                    // Skips the spawn if either parent was removed while the tasks were waiting in
                    // the queue.
                    if (!this.isRemoved() && !partner.isRemoved()) {
                        AgeableMob baby = this.getBreedOffspring(serverLevel, partner);
                        if (baby != null) {
                            baby.setBaby(true);
                            baby.moveTo(this.getX(), this.getY(), this.getZ(), 0.0F, 0.0F);
                            serverLevel.addFreshEntity(baby);

                            // Spawn XP orb manually
                            int xpAmount = 1 + this.random.nextInt(7); // 1-7 XP
                            serverLevel.addFreshEntity(new ExperienceOrb(
                                    serverLevel,
                                    this.getX(),
                                    this.getY(),
                                    this.getZ(),
                                    xpAmount
                            ));

                            spawnHeartParticles();
                            partner.spawnHeartParticles();
                        }
                    }
                });
            });
        }
    }

    private void spawnHeartParticles() {
        if (this.level() instanceof ServerLevel serverLevel) {
            double x = this.getX();
            double y = this.getY() + 1.0;
            double z = this.getZ();

            // sendParticles on a ServerLevel sends the burst to nearby clients, six hearts spread
            // over half a block.
            serverLevel.sendParticles(
                    ParticleTypes.HEART,
                    x, y, z,
                    6, // number of hearts
                    0.5, 0.5, 0.5, // spread
                    0.05 // speed
            );
        }
    }

    private void spawnLoveTickParticles() {
        if (this.level() instanceof ServerLevel serverLevel) {
            double x = this.getX();
            double y = this.getY() + 1.0;
            double z = this.getZ();

            serverLevel.sendParticles(
                    ParticleTypes.HEART,
                    x, y, z,
                    1,      // 1 particle at a time
                    0.3, 0.5, 0.3, // spread
                    0.02    // small speed
            );
        }
    }


    @Override
    public InteractionResult mobInteract(Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);

        // Reject interaction while angry or holding a weapon
        if (this.getTarget() != null && this.getTarget() == player
                || stack.is(Items.BOW) || stack.is(Items.TRIDENT)) {
            return InteractionResult.FAIL;
        }

        // Handle breeding
        if (!this.level().isClientSide && stack.is(Items.EMERALD)
                && !this.isBaby()) {

            // Feeding works only when the warrior is neither in love nor on cooldown. It consumes
            // one emerald except in creative mode and sets 600 ticks of readiness.
            if (this.breedCooldownTicks <= 0 && this.inLoveTime <= 0) {
                if (!player.isCreative()) {
                    stack.shrink(1);
                }

                this.inLoveTime = BREED_DURATION;
                this.setWillingToBreed(true);
                this.level().levelEvent(2005, this.blockPosition(), 0); // Happy particles

                return InteractionResult.SUCCESS;
            } else {
                // On cooldown or already in love — show nope animation
                startNopeAnimation();
                this.level().playSound(null, this.blockPosition(), ModSounds.WARRIOR_VILLAGER_NO.get(), SoundSource.NEUTRAL, 1f, 1f);
                return InteractionResult.CONSUME;
            }
        }



        //DIAMOND TRADE
        if (!this.level().isClientSide && stack.is(Items.DIAMOND)) {
            // Rebuilds the trades only when the offer list is null or empty.
            ensureTrades();

            // Track which offer to use
            MerchantOffer offerToUse = null;
            int matches = 0;


            // Every offer whose cost item matches and whose count the held stack covers takes the
            // pick with a chance of 1 in the matches so far, so each of them is equally likely.
            // Every offer built in addCustomTrades costs 4 diamonds, so a stack of 4 or more can
            // buy any of them.
            for (MerchantOffer offer : offers) {
                // As a worked case, with three matching offers the first is always taken, the
                // second replaces it half the time, and the third replaces whichever is held one
                // time in three.
                if (stack.getItem() == offer.getCostA().getItem() && stack.getCount() >= offer.getCostA().getCount()
                        && this.random.nextInt(++matches) == 0) {
                    offerToUse = offer;
                }
            }

            // Handle valid trade or reject
            if (offerToUse != null) {
                // Takes the cost from the chosen offer. For example, a stack of 10 diamonds with a
                // 4-diamond cost leaves 6.
                int diamondsRequired = offerToUse.getCostA().getCount();

                if (!player.isCreative()) {
                    stack.shrink(diamondsRequired);
                }

                ItemStack result = offerToUse.getResult();
                // If addItem reports failure, a fresh copy of the result is dropped at the warrior
                // instead.
                if (!player.addItem(result.copy())) {
                    this.spawnAtLocation(result.copy());
                }

                this.rewardTradeXp(offerToUse);
                this.notifyTradeUpdated(result);
                this.level().playSound(null, this.blockPosition(), this.getNotifyTradeSound(), SoundSource.NEUTRAL, 1.0f, 1.0f);

                // Trade successful
                return InteractionResult.SUCCESS;
            } else {
                // Reached when no offer's cost is covered, for example when the player holds 3
                // diamonds against a cost of 4. No diamonds are taken.
                startNopeAnimation();
                this.level().playSound(null, this.blockPosition(), ModSounds.WARRIOR_VILLAGER_NO.get(), SoundSource.NEUTRAL, 1f, 1f);
                return InteractionResult.CONSUME;
            }
            }

        return super.mobInteract(player, hand);
        }

    public boolean isWillingToBreed() {

        return willingToBreed && this.inLoveTime > 0;
    }

    public void setWillingToBreed(boolean willing) {
        this.willingToBreed = willing;
    }

    /**
     * 600 ticks, which is 30 seconds of breeding readiness at 20 ticks per second.
     */
    private static final int BREED_DURATION = 600; // Internal timer

    /**
     * Clears the offers, then adds 2 fixed offers and 1 or 2 of the optional ones, so a warrior
     * ends with 3 or 4 offers. Each MerchantOffer takes its cost, result, max uses, xp and price
     * multiplier in that order.
     */
    private void addCustomTrades() {
        // Make sure offers exist
        if (this.offers == null) {
            this.offers = new MerchantOffers();
        }

        // Start from scratch
       this.offers.clear();

        // Fixed trades
        MerchantOffer trade1 = new MerchantOffer(
                new ItemCost(Items.DIAMOND, 4),                 // Input
                new ItemStack(ModItems.WOKEIUM_BOW.get()),      // Output
                12, 10, 0.05f
        );
        MerchantOffer trade2 = new MerchantOffer(
                new ItemCost(Items.DIAMOND, 4),                 // Input
                new ItemStack(Items.MACE),                      // Output
                12, 10, 0.05f
        );

        offers.add(trade1);
        offers.add(trade2);

        // Optional trades
        List<MerchantOffer> optional = new ArrayList<>();
        optional.add(new MerchantOffer(
                new ItemCost(Items.DIAMOND, 4),                 // Input
                new ItemStack(Items.TRIDENT),                   // Output
                6, 15, 0.05f
        ));
        optional.add(new MerchantOffer(
                new ItemCost(Items.DIAMOND, 4),               // Input
                new ItemStack(ModItems.GAY_SWORD.get()),      // Output
                8, 12, 0.05f
        ));

        // Add random subset of optional trades (1 to all)
        java.util.Collections.shuffle(optional);
        // nextInt(2) gives 0 or 1, so 1 or 2 optional offers are taken from the front of the
        // shuffled list.
        int amountToAdd = 1 + this.random.nextInt(optional.size());
        for (int i = 0; i < amountToAdd; i++) {
            offers.add(optional.get(i));
        }
    }

    private void ensureTrades() {
        if (this.offers == null || this.offers.isEmpty()) {
            addCustomTrades();
        }
    }
    /**
     * Takes part of one nearby diamond stack per tick and drops random loot each time. It holds
     * the MOVE flag and uses its own RandomSource, separate from the entity's.
     */
    public class DropLootFromDiamondsGoal extends Goal {
        private final WarriorVillagerEntity villager;
        private final RandomSource random = RandomSource.create();

        public DropLootFromDiamondsGoal(WarriorVillagerEntity villager) {
            this.villager = villager;
            this.setFlags(EnumSet.of(Flag.MOVE));
        }

        @Override
        public boolean canUse() {
            List<ItemEntity> nearbyItems = villager.level().getEntitiesOfClass(
                    ItemEntity.class,
                    villager.getBoundingBox().inflate(2.0),
                    item -> item.getItem().is(Items.DIAMOND)
            );
            return !nearbyItems.isEmpty();
        }

        @Override
        public void tick() {
            List<ItemEntity> nearby = villager.level().getEntitiesOfClass(
                    ItemEntity.class,
                    villager.getBoundingBox().inflate(2.0),
                    item -> item.getItem().is(Items.DIAMOND)
            );

            for (ItemEntity itemEntity : nearby) {
                ItemStack stack = itemEntity.getItem();
                if (stack.isEmpty()) continue;

                // Remove 1 to all of the diamond stack
                int diamondsTaken = 1 + random.nextInt(stack.getCount());
                stack.shrink(diamondsTaken);

                // Kill the stack if it's empty
                if (stack.isEmpty()) {
                    itemEntity.discard();
                }

                // Spawn random loot
                dropRandomLoot(villager, random);

                break; // Only consume one stack at a time
            }
        }

        private void dropRandomLoot(WarriorVillagerEntity villager, RandomSource random) {
            // Each of the eight rolls is independent, so a single pass can drop several items or
            // none at all.
            if (random.nextFloat() < 0.9F) {
                villager.spawnAtLocation(new ItemStack(ModItems.STRANGE_HEELS.get()));
            }
            if (random.nextFloat() < 0.8F) {
                villager.spawnAtLocation(new ItemStack(ModItems.STRANGE_HEELS.get()));
            }
            if (random.nextFloat() < 0.7F) {
                villager.spawnAtLocation(new ItemStack(ModItems.WOKEIUM_BOW.get()));
            }
            if (random.nextFloat() < 0.5F) {
                int count = 1 + random.nextInt(15); // 1–15 emeralds
                villager.spawnAtLocation(new ItemStack(Items.EMERALD, count));
            }
            if (random.nextFloat() < 0.4F) {
                villager.spawnAtLocation(Items.ENDER_CHEST);
            }
            if (random.nextFloat() < 0.3F) {
                villager.spawnAtLocation(Items.TRIDENT);
            }
            if (random.nextFloat() < 0.2F) {
                villager.spawnAtLocation(Items.ENCHANTED_GOLDEN_APPLE);
            }
            if (random.nextFloat() < 0.1F) {
                villager.spawnAtLocation(Items.MACE);
            }
        }
    }

    protected void rewardTradeXp(MerchantOffer merchantOffer) {
        // Adds only positive offer xp. Starting from 45, one bow or mace trade worth 10 xp raises
        // villagerXp to 55.
        int xp = merchantOffer.getXp();
        if (xp > 0) {
            this.villagerXp += xp;
        }
    }


    /**
     * Empty, so a trade calls it without any further effect.
     */
    public void notifyTradeUpdated(ItemStack itemStack) {
    }

    private int villagerXp = 45; // XP tracker

    public int getVillagerXp() {
        return villagerXp;
    }

    /**
     * Replaces the tracked xp outright rather than adding to it.
     */
    public void overrideXp(int i) {
        this.villagerXp = i;
    }

    public boolean showProgressBar() {
        return true; // Show level progress bar
    }

    // Sound for trade success
    public SoundEvent getNotifyTradeSound() {
        return ModSounds.WARRIOR_VILLAGER_YES.get();
    }

    protected void updateTrades() {
        // Trades are static
    }

    @Nullable
    @Override
    protected SoundEvent getAmbientSound() {
        return ModSounds.WARRIOR_VILLAGER_AMBIENT.get();
    }

    @Nullable
    @Override
    protected SoundEvent getHurtSound(DamageSource damageSource) {
        return ModSounds.WARRIOR_VILLAGER_HURT.get();
    }

    @Nullable
    @Override
    protected SoundEvent getDeathSound() {
        return ModSounds.WARRIOR_VILLAGER_DEATH.get();
    }
    @Nullable
    @Override
    public AgeableMob getBreedOffspring(ServerLevel serverLevel, AgeableMob ageableMob) {
        // Returns a new warrior only when the partner is also a warrior, and null otherwise.
        // attemptBreed marks the result as a baby and places it itself.
        if (ageableMob instanceof WarriorVillagerEntity) {
            return ModEntities.WARRIOR_VILLAGER.get().create(serverLevel);
        }
        return null;
    }

}
