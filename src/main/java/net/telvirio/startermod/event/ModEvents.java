/*
 * Game-bus event handlers that change how the mod's custom gear, mobs and items behave in the
 * world, plus extra wandering trader offers. Joining mobs may receive custom weapons and armour,
 * listed hostiles get a goal to attack WarriorVillagerEntity, and two tick handlers occasionally
 * place warrior villagers near a Nether player. Combat and movement handlers give the custom hoe,
 * bow and armour set their effects: onPlayerTick keeps crouch and ground state in cancelBounceMap
 * for onPlayerFall, and NBT flags written on arrows by onArrowSpawn are read by onArrowHit.
 * Crystal shard clicks cycle blocks and villager professions or rename sheep, an end-rod hit
 * queues a sheep in sheepExplosionQueue for onServerTick, and hammer breaks spread to nearby
 * blocks, guarded by HARVESTED_BLOCKS.
 */
package net.telvirio.startermod.event;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Random;
import java.util.Set;
import java.util.WeakHashMap;

import net.telvirio.startermod.block.ModBlocks;
import net.telvirio.startermod.entity.ModEntities;
import net.telvirio.startermod.entity.custom.WarriorVillagerEntity;
import net.telvirio.startermod.item.ModArmorMaterials;
import net.telvirio.startermod.item.ModItems;
import net.telvirio.startermod.item.custom.HammerItem;
import net.telvirio.startermod.particle.ModParticles;
import net.telvirio.startermod.sound.ModSounds;
import net.minecraft.core.BlockPos;
import net.minecraft.core.GlobalPos;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.DustColorTransitionOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.animal.Cat;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.animal.Parrot;
import net.minecraft.world.entity.animal.Sheep;
import net.minecraft.world.entity.animal.SnowGolem;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.animal.axolotl.Axolotl;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.monster.AbstractSkeleton;
import net.minecraft.world.entity.monster.Blaze;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Drowned;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.monster.Ghast;
import net.minecraft.world.entity.monster.Husk;
import net.minecraft.world.entity.monster.Pillager;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.entity.monster.Stray;
import net.minecraft.world.entity.monster.Vindicator;
import net.minecraft.world.entity.monster.Witch;
import net.minecraft.world.entity.monster.WitherSkeleton;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.monster.ZombieVillager;
import net.minecraft.world.entity.monster.hoglin.Hoglin;
import net.minecraft.world.entity.monster.piglin.Piglin;
import net.minecraft.world.entity.monster.piglin.PiglinBrute;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerData;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.entity.npc.WanderingTrader;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.DoublePlantBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.block.state.properties.Property;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.BasicItemListing;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingFallEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.level.BlockEvent;
import net.neoforged.neoforge.event.tick.LevelTickEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.neoforged.neoforge.event.village.WandererTradesEvent;

import org.joml.Vector3f;

@EventBusSubscriber(modid = "catastrophimod", bus = EventBusSubscriber.Bus.GAME)
public class ModEvents {
    /**
     * Per-player flag written by onPlayerTick and read by onPlayerFall: true means the next heavy
     * landing is absorbed without the slam. A WeakHashMap lets the entry vanish once the Player
     * object is no longer referenced elsewhere, and a missing entry reads as false through
     * getOrDefault.
     */
    private static final Map<Player, Boolean> cancelBounceMap = new WeakHashMap<>();


    // SPAWN OVERRIDES ------------------------------------------------------------

    @SubscribeEvent
    public static void onMobSpawn(EntityJoinLevelEvent event) {
        // EntityJoinLevelEvent fires whenever a mob is added to the level, not only at natural
        // spawn. A mob reloaded from disk keeps the gear it was saved with.
        if (!(event.getEntity() instanceof Mob mob)) return;
        // Client-side joins are ignored so the random rolls happen once, on the server.
        if (mob.level().isClientSide()) return;
        if (event.loadedFromDisk()) return;

        // Base spawn chance scaled by world difficulty
        Difficulty difficulty = mob.level().getDifficulty();
        // Peaceful and any other value fall to the default 0.5%. Combined with the later rolls, a
        // qualifying mob on HARD gets the full set 0.10 × 0.10 = 1% of the time.
        float baseChance = switch (difficulty) {
            case EASY -> 0.005f;      //0.5%
            case NORMAL -> 0.04f;     // 4%
            case HARD -> 0.10f;       // 10%
            default -> 0.005f;
        };

        // Only proceed if spawn chance is met
        if (mob.level().random.nextFloat() < baseChance) {

            // Used by the weapon roll below; each roll draws a fresh float in [0, 1).
            float roll;

            // Every mob that passes the chance starts with the sword; only the three skeleton
            // types below reroll it.
            ItemStack weapon = new ItemStack(ModItems.GAY_SWORD.get());

            // Distinguish bows between Wokeium, sword, and Hoe
            if (mob instanceof Skeleton || mob instanceof Stray || mob instanceof WitherSkeleton) {
                // One roll split into bands: below 0.75 gives the bow (75%), 0.75 up to 0.95 the
                // sword (20%), the rest the hoe (5%). A roll of 0.80, for example, lands in the
                // sword band.
                roll = mob.level().random.nextFloat();
                if (roll < .75f) {
                    weapon = new ItemStack(ModItems.WOKEIUM_BOW.get());
                } else if (roll < .95f) {
                    weapon = new ItemStack(ModItems.GAY_SWORD.get());
                } else {
                    weapon = new ItemStack(ModItems.GAY_HOE.get());
                }
            }


            // Stacks are built for every mob that passed the chance, even one that is not in the
            // gear list below; only slots chosen by the roll receive them.
            ItemStack helmet = new ItemStack(ModItems.GAY_HELMET.get());
            ItemStack chestplate = new ItemStack(ModItems.GAY_CHESTPLATE.get());
            ItemStack leggings = new ItemStack(ModItems.GAY_LEGGINGS.get());
            ItemStack boots = new ItemStack(ModItems.GAY_BOOTS.get());

            // Equip only mobs that generally spawn with gear

            if (mob instanceof Zombie ||
                    mob instanceof Piglin ||
                    mob instanceof PiglinBrute ||
                    mob instanceof Skeleton ||
                    mob instanceof WitherSkeleton ||
                    mob instanceof Stray) {

                // Determine how much gear they wear
                // Roll again: full set chance vs. single piece chance
                float equipChance = mob.level().random.nextFloat();

                // Bands of one roll: under 0.10 the full set (10%), 0.10 up to 0.45 two or three
                // random pieces (35%), otherwise one random piece (55%). In the partial cases the
                // weapon counts as one of the pieces.
                if (equipChance < 0.10f) {
                    // 10% chance: full gay set
                    mob.setItemSlot(EquipmentSlot.MAINHAND, weapon);
                    mob.setItemSlot(EquipmentSlot.HEAD, helmet);
                    mob.setItemSlot(EquipmentSlot.CHEST, chestplate);
                    mob.setItemSlot(EquipmentSlot.LEGS, leggings);
                    mob.setItemSlot(EquipmentSlot.FEET, boots);
                } else if (equipChance < 0.45f) {
                    // nextInt(2) yields 0 or 1, so the count is 2 or 3; equipRandomPieces fills
                    // that many distinct slots out of the five.
                    equipRandomPieces(mob, weapon, helmet, chestplate, leggings, boots, 2 + mob.level().random.nextInt(2)); // 2-3 pieces
                } else {
                    equipRandomPieces(mob, weapon, helmet, chestplate, leggings, boots, 1); // 1 piece
                }

            }

        }
    }

    /**
     * When a mob holding the custom hoe damages something, replaces the damage with a flat 8,
     * flings the target away from the mob and plays particles and a launch sound. The Pre stage
     * fires before health is reduced, which is why setNewDamage can still change the amount.
     */
    @SubscribeEvent
    public static void onMobAttack(LivingDamageEvent.Pre event) {
        LivingEntity target = event.getEntity();
        DamageSource source = event.getSource();
        Entity attacker = source.getEntity();

        // Only mob attackers count; getEntity is the entity credited with the damage, so player
        // hits and sources with no entity exit here.
        if (!(attacker instanceof Mob mob)) return;
        if (mob.level().isClientSide()) return;

        ItemStack weapon = mob.getMainHandItem();
        // The attacker's main hand is read at damage time, so a mob that no longer holds the hoe
        // gets no effect.
        if (weapon.getItem() != ModItems.GAY_HOE.get()) return;

        Level level = mob.level();

        // --- Damage Modifier ---
        float damage = 8.0F;
        // Fixed at 8 whatever amount the hit would otherwise have dealt.
        event.setNewDamage(damage);

        // === Launch Target Upward & Away ===
        double launchStrength = 20.0;
        // Horizontal direction from mob to target, divided by its length. With the target 3 blocks
        // east and 4 north (dx 3, dz -4) the distance is 5 and the push is (12, 0.6, -16). The 0.1
        // floor keeps the division finite when both stand in the same column.
        double dx = target.getX() - mob.getX();
        double dz = target.getZ() - mob.getZ();
        double distance = Math.max(0.1, Math.sqrt(dx * dx + dz * dz));
        target.push((dx / distance) * launchStrength, 0.6, (dz / distance) * launchStrength);

        // === Gay Explosion Particles ===
        if (level instanceof ServerLevel serverLevel) {
            // Rainbow burst
            serverLevel.sendParticles(
                    ModParticles.GAY_EXPLOSION.get(),
                    target.getX(),
                    target.getY() + target.getBbHeight() * 0.5,
                    target.getZ(),
                    3, 0.2, 0.2, 0.2, 0.01
            );

            // Lingering smoke
            serverLevel.sendParticles(
                    ParticleTypes.LARGE_SMOKE,
                    target.getX(),
                    target.getY() + 0.2,
                    target.getZ(),
                    15, 0.3, 0.2, 0.3, 0.01
            );

            // === Circular Shockwave Ring ===
            int shockwaveParticles = 20;
            // Twenty points spaced 2π/20, that is 18°, apart on a 3-block circle at the target's
            // feet; each point gets one poof and one cloud particle, 40 in all.
            double shockwaveRadius = 3.0D;
            for (int i = 0; i < shockwaveParticles; i++) {
                double angle = 2 * Math.PI * i / shockwaveParticles;
                double offsetX = Math.cos(angle) * shockwaveRadius;
                double offsetZ = Math.sin(angle) * shockwaveRadius;

                serverLevel.sendParticles(
                        ParticleTypes.POOF,
                        target.getX() + offsetX,
                        target.getY() + 0.1,
                        target.getZ() + offsetZ,
                        1, 0, 0, 0, 0.01
                );
                serverLevel.sendParticles(
                        ParticleTypes.CLOUD,
                        target.getX() + offsetX,
                        target.getY() + 0.1,
                        target.getZ() + offsetZ,
                        1, 0, 0, 0, 0.01
                );
            }
        }
        // A null player means the sound goes to everyone in range; the pitch is randomised between
        // 0.8 and 1.2.
        level.playSound(
        null,
        target.getX(), target.getY(), target.getZ(),
        ModSounds.HOE_LAUNCH.get(),
        SoundSource.PLAYERS,
        0.8f,
        0.8F + (level.getRandom().nextFloat() * 0.4F)
                );
    }

    /**
     * Adds a targeting goal so the listed hostile types hunt WarriorVillagerEntity. Unlike
     * onMobSpawn there is no loadedFromDisk check, so mobs reloaded from a save get the goal again
     * on join, which matters because AI goals are rebuilt rather than saved with the entity.
     */
    @SubscribeEvent
    public static void onMobJoin(EntityJoinLevelEvent event) {
        if (!(event.getEntity() instanceof Mob mob)) return;
        // Goals are only added on the server, where mob AI runs.
        if (mob.level().isClientSide()) return;

        // Each matched type gets the goal at priority 3; in the goal selector a lower number wins
        // when goals compete for the same control.
        if (mob instanceof Zombie ||
                mob instanceof Skeleton ||
                mob instanceof Pillager ||
                mob instanceof Vindicator ||
                mob instanceof Husk ||
                mob instanceof Drowned ||
                mob instanceof Stray ||
                mob instanceof WitherSkeleton ||
                mob instanceof PiglinBrute ||
                mob instanceof Piglin ||
                mob instanceof Spider ||
                mob instanceof Blaze ||
                mob instanceof EnderMan ||
                mob instanceof Ghast ||
                mob instanceof Hoglin ||
                mob instanceof Witch ||
                mob instanceof Creeper) {

            // Make them target nearby WarriorVillagerEntity
            mob.targetSelector.addGoal(3, new NearestAttackableTargetGoal<>(
                    mob,
                    WarriorVillagerEntity.class,
                    20, // random interval
                    true, // must see target
                    false, // need not reach target
                    living -> living.distanceTo(mob) <= 20 // filter
            ));
        }
    }

    // TOUGHER ENVIRONMENTAL MOBS -------------------------------------------------------

    @SubscribeEvent
    public static void onArrowSpawn(EntityJoinLevelEvent event) {
        if (!(event.getEntity() instanceof AbstractArrow original)) return;
        // Arrows are only multiplied on the server; client copies of the extra arrows arrive
        // through normal entity spawning.
        if (original.level().isClientSide) return;

        // Only arrows whose owner is a skeleton type holding the custom bow go on; player arrows
        // and ownerless arrows exit here.
        if (!(original.getOwner() instanceof AbstractSkeleton skelly)) return;

        ItemStack weapon = skelly.getMainHandItem();
        if (weapon.getItem() != ModItems.WOKEIUM_BOW.get()) return;

        // Fires for every arrow entering the level, including the two copies this handler adds, so
        // this flag is what stops a copy from spawning more copies of its own.
        CompoundTag data = original.getPersistentData();
        if (data.getBoolean("wokeium_processed")) return;
        data.putBoolean("wokeium_processed", true);

        Level level = original.level();
        boolean isWither = skelly instanceof WitherSkeleton;
        // Marks wither skeleton arrows so onArrowHit can add the Wither effect when they damage
        // something.
        if (isWither) {
            data.putBoolean("is_wither_arrow", true);
        }

        // Get original velocity + yaw
        double vx = original.getDeltaMovement().x;
        double vy = original.getDeltaMovement().y;
        double vz = original.getDeltaMovement().z;
        // Length of the original velocity, reused as the launch power for the copies so they fly
        // as fast as the arrow they flank.
        double speed = Math.sqrt(vx * vx + vy * vy + vz * vz);
        // Yaw comes from the skeleton's body rotation rather than from the arrow's own heading;
        // the pitch below also comes from the skeleton.
        float baseYaw = skelly.getYRot();
        float spreadAngle = 3F; // Degrees to either side

        // Create 2 more arrows (-1, 1 offset)
        for (int i = -1; i <= 1; i++) {
            // i runs -1, 0, 1; skipping 0 leaves two copies, one 3° to each side of baseYaw.
            if (i == 0) continue; // skip the original

            // A new arrow built from the ammunition the skeleton would use with this bow.
            AbstractArrow newArrow = ProjectileUtil.getMobArrow(skelly, skelly.getProjectile(weapon), 1F, weapon);

            // Flags go on before addFreshEntity, so when the copy triggers this handler it already
            // reads as processed and returns.
            CompoundTag newArrowData = newArrow.getPersistentData();
            newArrowData.putBoolean("wokeium_processed", true);
            if (isWither) {
                newArrowData.putBoolean("is_wither_arrow", true);
            }

            // Set position at arrow origin
            newArrow.setPos(original.getX(), original.getY(), original.getZ());

            // Final yaw adjustment
            float finalYaw = baseYaw + (i * spreadAngle);
            // Inaccuracy 1.0 adds a small random scatter on top of the ±3° offset; the 0.1 floor
            // keeps a copy moving even if the original was spawned at rest.
            newArrow.shootFromRotation(
                    skelly,
                    skelly.getXRot(),
                    finalYaw,
                    0.0F,
                    (float) Math.max(0.1, speed),
                    1.0F
            );

            newArrow.setBaseDamage(newArrow.getBaseDamage() * 1.0);
            // Copies can only be picked up in creative mode, so they never add ammunition to a
            // survival inventory.
            newArrow.pickup = AbstractArrow.Pickup.CREATIVE_ONLY;

            level.addFreshEntity(newArrow);
        }
    }

    /**
     * Runs after damage has been applied; only arrows flagged in onArrowSpawn as wither arrows,
     * the original or its copies, add the effect.
     */
    @SubscribeEvent
    public static void onArrowHit(LivingDamageEvent.Post event) {
        if (!(event.getSource().getDirectEntity() instanceof AbstractArrow arrow)) return;

        CompoundTag data = arrow.getPersistentData();
        // getBoolean returns false for a missing key, so arrows without the flag leave here.
        if (!data.getBoolean("is_wither_arrow")) return;

        LivingEntity target = event.getEntity();

        // Apply Wither II for 5 seconds
        target.addEffect(new MobEffectInstance(MobEffects.WITHER, 100, 1));
    }

    // WARRIOR VILLAGER SPAWN

    @SubscribeEvent
    public static void onServerTickForWarriorVillagers(ServerTickEvent.Post event) {
        // Spawns warrior villagers near a random Nether player from the server-wide tick: getLevel
        // fetches the Nether directly and returns null when the server has no such level, in which
        // case nothing happens.
        ServerLevel level = event.getServer().getLevel(Level.NETHER);
        if (level == null) return;
        long time = level.getGameTime();
        RandomSource random = level.random;

        // Game time advances once per tick, so a multiple of 12000 comes round every 12000 ticks,
        // 10 minutes at 20 ticks a second; with the 1 in 8 roll below, this handler alone attempts
        // a spawn every 80 minutes on average.
        if (time % 12000 != 0) return; // every 10 min
        if (random.nextInt(8) != 0) return; // 1 in 8 chance

        List<ServerPlayer> players = level.players();
        if (players.isEmpty()) return;

        // Chosen uniformly among players in the Nether; the list was checked non-empty, so nextInt
        // never receives zero.
        ServerPlayer target = players.get(random.nextInt(players.size()));

        // Column offset of up to 16 blocks each way on X and Z from the chosen player, both ends
        // included.
        int dx = random.nextIntBetweenInclusive(-16, 16);
        int dz = random.nextIntBetweenInclusive(-16, 16);

        BlockPos base = target.blockPosition().offset(dx, 0, dz);
        BlockPos.MutableBlockPos search = new BlockPos.MutableBlockPos(base.getX(), base.getY(), base.getZ());

        boolean spawnReady = false;
        // Searches only downward from the player's height. It stops at the first cell whose block
        // below is valid nether ground and which, with the cell above it, is air.
        for (int y = base.getY(); y > level.getMinBuildHeight() && y < level.getMaxBuildHeight(); y--) {
            // search is the candidate cell; once the loop breaks it holds the spawn cell that the
            // code below uses.
            search.setY(y);
            Block below = level.getBlockState(search.below()).getBlock();
            if (isValidNetherSpawnBlock(below) && level.getBlockState(search).isAir() && level.getBlockState(search.above()).isAir()) {
                spawnReady = true;
                break;
            }
        }

        // If the scan reaches the bottom of the world without a fitting cell, nothing spawns and
        // there is no retry until the next 12000-tick mark.
        if (!spawnReady) return;

        // One or two warriors with equal odds.
        int count = random.nextBoolean() ? 1 : 2;
        for (int i = 0; i < count; i++) {
            WarriorVillagerEntity warrior = new WarriorVillagerEntity(ModEntities.WARRIOR_VILLAGER.get(), level);
            // The pair stands 1.5 blocks apart along a diagonal around the cell centre: for a cell
            // at (10, 64, -5) the first is placed at (9.75, 65, -5.25) and the second at (11.25,
            // 65, -3.75), one block above the found air cell.
            double offsetX = (search.getX() + 0.5) + (i * 1.5) - 0.75;
            double offsetZ = (search.getZ() + 0.5) + (i * 1.5) - 0.75;
            // Random body yaw in [0, 360) and level pitch.
            warrior.moveTo(offsetX, search.getY() + 1, offsetZ, random.nextFloat() * 360F, 0);
            level.addFreshEntity(warrior);
        }

        // Sound and portal particles are sent to players near the cell, centred on the block and
        // raised by one.
        level.playSound(null, search, SoundEvents.ENDERMAN_TELEPORT, SoundSource.HOSTILE, 1.0F, 1.0F);
        level.sendParticles(ParticleTypes.PORTAL,
                search.getX() + 0.5,
                search.getY() + 1.0,
                search.getZ() + 0.5,
                40, 0.6, 0.6, 0.6, 0.05);
    }

    /**
     * Same spawn rule as onServerTickForWarriorVillagers, but driven by the per-level tick and
     * filtered to the Nether dimension, so it also runs once per server tick. Both handlers read
     * the same game time and draw from the same level random, each rolling its own 1 in 8.
     */
    @SubscribeEvent
    public static void onNetherTick(LevelTickEvent.Post event) {
        // LevelTickEvent also fires for client levels; the ServerLevel test limits this to the
        // server.
        if (!(event.getLevel() instanceof ServerLevel level)) return;
        if (level.dimension() != Level.NETHER) return;

        long time = level.getGameTime();
        RandomSource random = level.random;

        if (time % 12000 != 0) return; // every 10 minutes
        if (random.nextInt(8) != 0) return; // 1 in 8 chance

        List<ServerPlayer> players = level.players();
        if (players.isEmpty()) return;

        ServerPlayer target = players.get(random.nextInt(players.size()));

        int dx = random.nextIntBetweenInclusive(-16, 16);
        int dz = random.nextIntBetweenInclusive(-16, 16);

        BlockPos base = target.blockPosition().offset(dx, 0, dz);
        BlockPos.MutableBlockPos search = new BlockPos.MutableBlockPos(base.getX(), base.getY(), base.getZ());

        boolean spawnReady = false;
        // Same downward scan as in the server tick handler: the first cell with a listed Nether
        // block beneath it and air in both it and the cell above wins.
        for (int y = base.getY(); y > level.getMinBuildHeight() && y < level.getMaxBuildHeight(); y--) {
            search.setY(y);
            if (isValidNetherSpawnBlock(level.getBlockState(search.below()).getBlock())
                    && level.getBlockState(search).isAir() && level.getBlockState(search.above()).isAir()) {
                spawnReady = true;
                break;
            }
        }

        if (!spawnReady) return;

        int count = random.nextBoolean() ? 1 : 2;
        for (int i = 0; i < count; i++) {
            WarriorVillagerEntity warrior = new WarriorVillagerEntity(ModEntities.WARRIOR_VILLAGER.get(), level);
            double offsetX = (search.getX() + 0.5) + (i * 1.5) - 0.75;
            double offsetZ = (search.getZ() + 0.5) + (i * 1.5) - 0.75;
            warrior.moveTo(offsetX, search.getY() + 1, offsetZ, random.nextFloat() * 360F, 0);
            level.addFreshEntity(warrior);
        }

        level.playSound(null, search, SoundEvents.ENDERMAN_TELEPORT, SoundSource.HOSTILE, 1.0F, 1.0F);
        level.sendParticles(ParticleTypes.PORTAL,
                search.getX() + 0.5,
                search.getY() + 1.0,
                search.getZ() + 0.5,
                40, 0.6, 0.6, 0.6, 0.05);
    }

    /**
     * Compared by identity against the ten listed blocks; slabs, stairs and other variants of
     * these materials do not qualify.
     */
    private static boolean isValidNetherSpawnBlock(Block block) {
        return block == Blocks.NETHERRACK
                || block == Blocks.CRIMSON_NYLIUM
                || block == Blocks.WARPED_NYLIUM
                || block == Blocks.NETHER_BRICKS
                || block == Blocks.RED_NETHER_BRICKS
                || block == Blocks.SOUL_SAND
                || block == Blocks.SOUL_SOIL
                || block == Blocks.BLACKSTONE
                || block == Blocks.BASALT
                || block == Blocks.POLISHED_BASALT;
    }

    // PORCINE PRECAUTION ----------------------------------------------------------

    @SubscribeEvent
    public static void onPlayerFall(LivingFallEvent event) {

        // Only players wearing the full armour set take the custom landing path; everyone else
        // falls normally.
        if (!(event.getEntity() instanceof Player player)) return;
        if (player.level().isClientSide) return;

        // Check for full gay armor
        if (!hasFullGayArmor(player)) return;


        // Read before any exit so the crouch state recorded by onPlayerTick decides this landing.
        boolean shouldCancel = cancelBounceMap.getOrDefault(player, false);

        // Calculate fall damage
        float fallDist = event.getDistance();
        float damageMultiplier = event.getDamageMultiplier();
        // Plain product of distance and multiplier, used both for the threshold and as the slam
        // strength; a 10-block fall with multiplier 1 gives 10.
        float finalDamage = damageMultiplier * fallDist;

        // Below 3 the event is left alone and normal fall handling runs.
        if (finalDamage < 3.0f) return;

        // Cancelling removes the fall damage of every landing that reaches the threshold, whether
        // or not the slam follows.
        event.setCanceled(true);

        // A crouch-armed player therefore lands with no damage and no slam.
        if (shouldCancel) {
            return;
        }


        // Trigger rainbow slam AoE
        doFallAoE(player, finalDamage);
    }

    // RAINBOW SLAM LOGIC -----------------------------------------------------------

    private static void scheduleMagmaRevert(ServerLevel serverLevel, BlockPos pos, int delay, int secondsBeforeRevert) {
        // Schedules a self-repeating task on the server executor that turns the magma block at pos
        // into lava. counter counts task runs, not seconds: each run adds one, the run numbered
        // delay - secondsBeforeRevert shows a lava warning, and run delay performs the swap and
        // stops. With delay 100 and secondsBeforeRevert 20, the warning comes on run 80 and the
        // swap on run 100.
        MinecraftServer minecraftServer = serverLevel.getServer();
        // A one-element array because the anonymous Runnable may only capture effectively final
        // locals; the array reference stays fixed while its element changes.
        int[] counter = {0};

        Runnable task = new Runnable() {
            @Override
            public void run() {
                counter[0]++;

                // Warn punishment (lava pre-reveal particles)
                if (counter[0] == (delay - secondsBeforeRevert)) {
                    serverLevel.sendParticles(
                            ParticleTypes.LAVA,
                            pos.getX() + 0.5,
                            pos.getY() + 1.0,
                            pos.getZ() + 0.5,
                            15, 0.5, 0.2, 0.5,
                            0.05
                    );
                    serverLevel.playSound(null, pos, SoundEvents.LAVA_POP, SoundSource.BLOCKS, 0.8F, 1.3F);
                }

                // Revert to lava block
                if (counter[0] >= delay) {
                    // The swap only happens if the block is still magma; anything placed or broken
                    // there meanwhile is left as it is, and the task ends either way.
                    if (serverLevel.getBlockState(pos).is(Blocks.MAGMA_BLOCK)) {
                        serverLevel.setBlock(pos, Blocks.LAVA.defaultBlockState(), 3);

                        serverLevel.sendParticles(
                                ParticleTypes.LAVA,
                                pos.getX() + 0.5,
                                pos.getY() + 1.0,
                                pos.getZ() + 0.5,
                                10, 0.4, 0.2, 0.4,
                                0.05
                        );
                        serverLevel.playSound(null, pos, SoundEvents.LAVA_AMBIENT, SoundSource.BLOCKS, 0.6F, 1.0F);
                    }
                    return;
                }

                // Run again through the server executor
                minecraftServer.execute(this);
            }
        };

        // Submits the first run; each later run is submitted by the task itself until it returns
        // at the revert step.
        minecraftServer.execute(task);
    }

    /**
     * True only when all four armour slots hold ArmorItems of the set's material: helmet and boots
     * may be either GAY_IRON_ARMOR_MATERIAL or STRANGE_ARMOR_MATERIAL, while chest and legs must
     * be GAY_IRON_ARMOR_MATERIAL. Called every tick by onPlayerTick and on each fall.
     */
    private static boolean hasFullGayArmor(Player player) {
        for (ItemStack armourStack : player.getArmorSlots()) {
            // An empty slot's item is not an ArmorItem, so any missing piece fails here, and the
            // casts below rely on this check having passed for all four slots.
            if (!(armourStack.getItem() instanceof ArmorItem)) {
                return false;
            }
        }

        // Check material by comparing armor materials
        ArmorItem boots = (ArmorItem) player.getInventory().getArmor(0).getItem();
        // Armour inventory indices run from feet at 0 to head at 3.
        ArmorItem leggings = (ArmorItem) player.getInventory().getArmor(1).getItem();
        ArmorItem chest = (ArmorItem) player.getInventory().getArmor(2).getItem();
        ArmorItem helm = (ArmorItem) player.getInventory().getArmor(3).getItem();

        Holder<ArmorMaterial> bootsMat = boots.getMaterial();
        Holder<ArmorMaterial> leggingsMat = leggings.getMaterial();
        Holder<ArmorMaterial> chestMat = chest.getMaterial();
        Holder<ArmorMaterial> helmMat = helm.getMaterial();

        boolean helmMatches = helmMat.equals(ModArmorMaterials.GAY_IRON_ARMOR_MATERIAL)
                || helmMat.equals(ModArmorMaterials.STRANGE_ARMOR_MATERIAL);
        boolean bootsMatches = bootsMat.equals(ModArmorMaterials.GAY_IRON_ARMOR_MATERIAL)
                || bootsMat.equals(ModArmorMaterials.STRANGE_ARMOR_MATERIAL);

        boolean chestMatches = chestMat.equals(ModArmorMaterials.GAY_IRON_ARMOR_MATERIAL);
        boolean leggingsMatches = leggingsMat.equals(ModArmorMaterials.GAY_IRON_ARMOR_MATERIAL);

        return helmMatches && bootsMatches && chestMatches && leggingsMatches;
    }

    /**
     * Runs each server tick for players wearing the full set and keeps cancelBounceMap and a
     * wasOnGround flag current, so onPlayerFall can tell whether the slam is armed.
     */
    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Pre event) {
        Player player = event.getEntity();
        if (player.level().isClientSide()) return;

        // Check for full gay armor
        if (!hasFullGayArmor(player)) return;

        boolean nowCrouching = player.isShiftKeyDown();
        boolean isOnGround = player.onGround();

        // Crouching disables the bounce
        if (nowCrouching) {
            // Crouching at any moment, on the ground or in the air, arms the cancel; it stays set
            // until the reset below.
            cancelBounceMap.put(player, true);
        }

        // Kept in the player's persistent NBT, so it is stored with the player's saved data; a
        // missing key reads as false.
        boolean wasOnGround = player.getPersistentData().getBoolean("wasOnGround");

        // Player just left the ground without crouching -> re-enable the bounce
        if (wasOnGround && !isOnGround && !nowCrouching) {
            // Only a take-off without crouching clears the cancel, so crouching in mid-air still
            // suppresses the slam on that landing, while a crouch on the ground is forgotten once
            // the player jumps normally.
            cancelBounceMap.put(player, false);
        }

        // Save state for next tick
        player.getPersistentData().putBoolean("wasOnGround", isOnGround);
    }

    /**
     * Performs the landing slam: effects scaled by fallDamage, damage and knockback to nearby
     * living entities that are not on the friendly list, then a jump boost and an upward launch
     * for the player.
     */
    private static void doFallAoE(Player player, float fallDamage) {
        if (!(player.level() instanceof ServerLevel serverLevel)) return;

        // Both grow with the landing value: at 10 the radius is 8 and the count 50; the count caps
        // at 60 from 12.5 upward, while the radius has no cap.
        double radius = 3.0D + (fallDamage / 2.0D);
        int particles = Math.min(60, 10 + (int)(fallDamage * 4));

        // === Sound & Particles ===
        serverLevel.playSound(null, player.getX(), player.getY(), player.getZ(),
                ModSounds.GAY_EXPLOSION.get(), SoundSource.PLAYERS, 1.0F, 1.0F);

        // Half the particle count, spread over a box half the radius wide and a quarter of it
        // tall.
        serverLevel.sendParticles(
                ModParticles.GAY_EXPLOSION.get(),
                player.getX(), player.getY() + 0.5, player.getZ(),
                particles / 2, radius / 2.0, radius / 4.0, radius / 2.0, 0.01
        );

        serverLevel.sendParticles(
                ParticleTypes.LARGE_SMOKE,
                player.getX(), player.getY() + 0.2, player.getZ(),
                15, 0.3, 0.2, 0.3, 0.01
        );

        // Ring of single cloud particles on the radius circle, raised by 0.05 per damage point: at
        // 10 the ring sits 0.6 above the feet.
        for (int i = 0; i < particles; i++) {
            double angle = 2 * Math.PI * i / particles;
            double offsetX = Math.cos(angle) * radius;
            double offsetZ = Math.sin(angle) * radius;
            double offsetY = 0.1 + (fallDamage * 0.05);

            serverLevel.sendParticles(ParticleTypes.CLOUD,
                    player.getX() + offsetX,
                    player.getY() + offsetY,
                    player.getZ() + offsetZ,
                    1, 0, 0, 0, 0.0);
        }

        // === Find valid entities ===
        List<LivingEntity> targets = serverLevel.getEntitiesOfClass(
                LivingEntity.class,
                player.getBoundingBox().inflate(radius),
                e -> e != player && !isFriendlyToPlayer(e)
        );

        // The search area is the player's box grown by radius on every side, so entities near its
        // corners are hit even beyond radius horizontally. Each target takes the same amount the
        // player avoided, credited to the player as an attack.
        for (LivingEntity target : targets) {
            target.hurt(player.damageSources().playerAttack(player), fallDamage);

            double dx = target.getX() - player.getX();
            double dz = target.getZ() - player.getZ();
            // The 0.001 floor avoids dividing by zero for a target standing in the player's
            // column.
            double dist = Math.max(Math.sqrt(dx * dx + dz * dz), 0.001);

            // Knockback scaled by fall damage
            double strength = 1.5 + (fallDamage / 5.0);

            // At landing value 10 the strength is 3.5, applied along the horizontal direction from
            // player to target with a fixed 0.5 upward.
            target.push((dx / dist) * strength, 0.5, (dz / dist) * strength);
        }

        // === Self-launch & Jump Boost ===
        int boostLevel = Math.min((int)(fallDamage / 2.5F), 10);
        // The amplifier is the landing value divided by 2.5 and truncated, capped at 10; at 10
        // this is amplifier 4, Jump Boost V, for 40 + 40 = 80 ticks, 4 seconds.
        int duration = (int)(40 + (fallDamage * 4)); // Longer duration as you fall farther

        // Skipped while crouching; the flags make the effect non-ambient and hide its particles
        // while still showing its icon.
        if (!player.isShiftKeyDown()) {
            player.addEffect(new MobEffectInstance(MobEffects.JUMP, duration, boostLevel, false, false, true));
        }

        // At landing value 10 the upward speed is 1.1; the 1.5 cap applies from 15 upward.
        // Horizontal motion is kept.
        double verticalBoost = Math.min(0.30 + (fallDamage * 0.08), 1.5); // Capped at 1.5
        player.setDeltaMovement(player.getDeltaMovement().x, verticalBoost, player.getDeltaMovement().z);
        // hurtMarked makes the server send the changed velocity to the player's client, which
        // otherwise would not see the launch.
        player.hurtMarked = true;
    }
    /**
     * Entities the slam never hurts: villagers of both kinds, the wandering trader, zombie
     * villagers, common pets, any AbstractHorse subclass, both golems, axolotls and parrots. Other
     * players are not listed, so the slam hits them.
     */
    private static boolean isFriendlyToPlayer(LivingEntity entity) {
        return entity instanceof WarriorVillagerEntity
                || entity instanceof Villager
                || entity instanceof WanderingTrader
                || entity instanceof ZombieVillager
                || entity instanceof Wolf
                || entity instanceof Cat
                || entity instanceof AbstractHorse
                || entity instanceof IronGolem
                || entity instanceof Axolotl
                || entity instanceof Parrot
                || entity instanceof SnowGolem;
    }

    // SHEEP YOUR SHEEP -------------------------------------------------------------

    private static class SheepExplosionData {
        /**
         * Ticks left before the sheep explodes, lowered once per server tick by onServerTick;
         * target is the player the sheep follows until then.
         */
        int ticksLeft;
        Player target;

        SheepExplosionData(int ticksLeft, Player target) {
            this.ticksLeft = ticksLeft;
            this.target = target;
        }
    }


    /**
     * Advances each queued sheep by one tick. Survivors go into a new map that replaces the
     * queue's contents afterwards, which avoids removing entries from the map while iterating over
     * it.
     */
    @SubscribeEvent
    public static void onServerTick(ServerTickEvent.Post event) {
        if (sheepExplosionQueue.isEmpty()) return;

        Map<Sheep, SheepExplosionData> nextQueue = new HashMap<>();

        for (Map.Entry<Sheep, SheepExplosionData> entry : sheepExplosionQueue.entrySet()) {
            Sheep sheep = entry.getKey();
            SheepExplosionData data = entry.getValue();

            // Nothing is copied to nextQueue here, so a dead sheep or a missing or dead target
            // drops the entry without an explosion.
            if (!sheep.isAlive() || data.target == null || !data.target.isAlive()) continue;

            // Keep sheep alive
            sheep.setHealth(sheep.getMaxHealth());

            // Follow the player that hit it
            sheep.teleportTo(data.target.getX(), data.target.getY(), data.target.getZ());

            // Counting down from the 60 set by onSheepIncomingDamage, the sheep rides along with
            // the player for 60 ticks, 3 seconds, before exploding.
            data.ticksLeft--;

            if (data.ticksLeft <= 0) {
                // A sheep not in a server level leaves the queue without exploding.
                if (!(sheep.level() instanceof ServerLevel serverLevel)) continue;

                // Power 50 with the sheep as source; the MOB interaction mode makes block breaking
                // follow the mob-griefing game rule.
                serverLevel.explode(sheep, sheep.getX(), sheep.getY(), sheep.getZ(), 50.0f, Level.ExplosionInteraction.MOB);
                serverLevel.sendParticles(ParticleTypes.EXPLOSION_EMITTER, sheep.getX(), sheep.getY(), sheep.getZ(), 5, 2.0, 2.0, 2.0, 3.0);
                serverLevel.sendParticles(ParticleTypes.EXPLOSION, sheep.getX(), sheep.getY(), sheep.getZ(), 300, 15, 15, 15, 2.5);
                // The sheep is removed after the blast whether or not the blast killed it.
                sheep.discard();
            } else {
                nextQueue.put(sheep, data);
            }
        }

        // The field is final, so the queue is refilled with the survivors instead of being
        // reassigned.
        sheepExplosionQueue.clear();
        sheepExplosionQueue.putAll(nextQueue);
    }

    /**
     * Sheep waiting to explode, keyed by entity; filled by onSheepIncomingDamage and drained by
     * onServerTick. Queuing the same sheep again replaces its entry and restarts its countdown.
     */
    private static final Map<Sheep, SheepExplosionData> sheepExplosionQueue = new HashMap<>();

    /**
     * Right-clicking a sheep with the crystal shard in the main hand names it jeb_ with the name
     * shown, the vanilla name that makes a sheep's wool cycle through colours; on the server it
     * also plays a sound and particles.
     */
    @SubscribeEvent
    public static void onSheepInteract(PlayerInteractEvent.EntityInteract event) {
        if (!(event.getTarget() instanceof Sheep sheep)) return;

        Player player = event.getEntity();
        ItemStack stack = player.getMainHandItem();

        // Check for your custom item
        if (stack.getItem() != ModItems.GAY_CRYSTAL_SHARD.get()) return;

        if (!player.level().isClientSide) {
            sheep.setCustomName(Component.literal("jeb_"));
            sheep.setCustomNameVisible(true);

            if (player.level() instanceof ServerLevel serverLevel) {
                serverLevel.playSound(null, sheep.blockPosition(),
                        ModSounds.GAY_EXPLOSION.get(), SoundSource.PLAYERS, 1.0F, 1.2F);

                serverLevel.sendParticles(
                        ModParticles.GAY_EXPLOSION.get(),
                        sheep.getX(),
                        sheep.getY() + 0.5,
                        sheep.getZ(),
                        3, 0.2, 0.2, 0.2, 0.01
                );
            }
        }

        // Cancelled on both client and server whenever the shard matches, so the sheep's own
        // interaction never runs.
        event.setCanceled(true); // Prevent the default interaction
    }

    // FANCY TITLE SHMANCY TRADES AND TITLES --------------------------------------------------------

    @SubscribeEvent
    public static void onBlockInteract(PlayerInteractEvent.RightClickBlock event) {
        // Right-clicking a block with the shard swaps it for the next member of its family list,
        // or the previous one while crouching. Each helper returns false unless the block is in
        // its list, and the families share no blocks, so at most one matches; the event is then
        // cancelled so normal use of the block does not follow.
        Level level = event.getLevel();
        // holdingShard checks the hand that fired this event, unlike the entity handlers, which
        // check the main hand.
        if (level.isClientSide() || !holdingShard(event)) return;

        BlockPos pos = event.getPos();
        Player player = event.getEntity();

        // --- Definitions ---
        List<Block> flowers = List.of(
                Blocks.DANDELION, Blocks.POPPY, Blocks.BLUE_ORCHID, Blocks.ALLIUM,
                Blocks.AZURE_BLUET, Blocks.RED_TULIP, Blocks.ORANGE_TULIP, Blocks.WHITE_TULIP,
                Blocks.PINK_TULIP, Blocks.OXEYE_DAISY, Blocks.CORNFLOWER, Blocks.LILY_OF_THE_VALLEY,
                Blocks.TORCHFLOWER, Blocks.WITHER_ROSE
        );

        // Lists are rebuilt on every click; order inside each list defines the cycle, and the last
        // entry wraps round to the first.
        List<Block> tallFlowers = List.of(
                Blocks.SUNFLOWER, Blocks.LILAC, Blocks.ROSE_BUSH, Blocks.PEONY, Blocks.PITCHER_PLANT
        );

        List<Block> saplings = List.of(
                Blocks.OAK_SAPLING, Blocks.SPRUCE_SAPLING, Blocks.BIRCH_SAPLING,
                Blocks.JUNGLE_SAPLING, Blocks.ACACIA_SAPLING, Blocks.DARK_OAK_SAPLING,
                Blocks.MANGROVE_PROPAGULE, Blocks.CHERRY_SAPLING
        );

        List<Block> glass = List.of(
                Blocks.GLASS, Blocks.WHITE_STAINED_GLASS, Blocks.ORANGE_STAINED_GLASS, Blocks.MAGENTA_STAINED_GLASS,
                Blocks.LIGHT_BLUE_STAINED_GLASS, Blocks.YELLOW_STAINED_GLASS, Blocks.LIME_STAINED_GLASS,
                Blocks.PINK_STAINED_GLASS, Blocks.GRAY_STAINED_GLASS, Blocks.LIGHT_GRAY_STAINED_GLASS,
                Blocks.CYAN_STAINED_GLASS, Blocks.PURPLE_STAINED_GLASS, Blocks.BLUE_STAINED_GLASS,
                Blocks.BROWN_STAINED_GLASS, Blocks.GREEN_STAINED_GLASS, Blocks.RED_STAINED_GLASS,
                Blocks.BLACK_STAINED_GLASS
        );

        List<Block> glassPanes = List.of(
                Blocks.GLASS_PANE, Blocks.WHITE_STAINED_GLASS_PANE, Blocks.ORANGE_STAINED_GLASS_PANE, Blocks.MAGENTA_STAINED_GLASS_PANE,
                Blocks.LIGHT_BLUE_STAINED_GLASS_PANE, Blocks.YELLOW_STAINED_GLASS_PANE, Blocks.LIME_STAINED_GLASS_PANE,
                Blocks.PINK_STAINED_GLASS_PANE, Blocks.GRAY_STAINED_GLASS_PANE, Blocks.LIGHT_GRAY_STAINED_GLASS_PANE,
                Blocks.CYAN_STAINED_GLASS_PANE, Blocks.PURPLE_STAINED_GLASS_PANE, Blocks.BLUE_STAINED_GLASS_PANE,
                Blocks.BROWN_STAINED_GLASS_PANE, Blocks.GREEN_STAINED_GLASS_PANE, Blocks.RED_STAINED_GLASS_PANE,
                Blocks.BLACK_STAINED_GLASS_PANE
        );

        List<Block> wool = List.of(
                Blocks.WHITE_WOOL, Blocks.ORANGE_WOOL, Blocks.MAGENTA_WOOL, Blocks.LIGHT_BLUE_WOOL,
                Blocks.YELLOW_WOOL, Blocks.LIME_WOOL, Blocks.PINK_WOOL, Blocks.GRAY_WOOL,
                Blocks.LIGHT_GRAY_WOOL, Blocks.CYAN_WOOL, Blocks.PURPLE_WOOL, Blocks.BLUE_WOOL,
                Blocks.BROWN_WOOL, Blocks.GREEN_WOOL, Blocks.RED_WOOL, Blocks.BLACK_WOOL
        );

        List<Block> carpets = List.of(
                Blocks.WHITE_CARPET, Blocks.ORANGE_CARPET, Blocks.MAGENTA_CARPET, Blocks.LIGHT_BLUE_CARPET,
                Blocks.YELLOW_CARPET, Blocks.LIME_CARPET, Blocks.PINK_CARPET, Blocks.GRAY_CARPET,
                Blocks.LIGHT_GRAY_CARPET, Blocks.CYAN_CARPET, Blocks.PURPLE_CARPET, Blocks.BLUE_CARPET,
                Blocks.BROWN_CARPET, Blocks.GREEN_CARPET, Blocks.RED_CARPET, Blocks.BLACK_CARPET
        );

        List<Block> logs = List.of(
                Blocks.OAK_LOG, Blocks.SPRUCE_LOG, Blocks.BIRCH_LOG, Blocks.JUNGLE_LOG,
                Blocks.ACACIA_LOG, Blocks.DARK_OAK_LOG, Blocks.MANGROVE_LOG, Blocks.CHERRY_LOG,
                Blocks.CRIMSON_STEM, Blocks.WARPED_STEM
        );

        List<Block> planks = List.of(
                Blocks.OAK_PLANKS, Blocks.SPRUCE_PLANKS, Blocks.BIRCH_PLANKS, Blocks.JUNGLE_PLANKS,
                Blocks.ACACIA_PLANKS, Blocks.DARK_OAK_PLANKS, Blocks.MANGROVE_PLANKS, Blocks.CHERRY_PLANKS,
                Blocks.CRIMSON_PLANKS, Blocks.WARPED_PLANKS
        );

        List<Block> strippedLogs = List.of(
                Blocks.STRIPPED_OAK_LOG, Blocks.STRIPPED_SPRUCE_LOG, Blocks.STRIPPED_BIRCH_LOG,
                Blocks.STRIPPED_JUNGLE_LOG, Blocks.STRIPPED_ACACIA_LOG, Blocks.STRIPPED_DARK_OAK_LOG,
                Blocks.STRIPPED_MANGROVE_LOG, Blocks.STRIPPED_CHERRY_LOG, Blocks.STRIPPED_CRIMSON_STEM,
                Blocks.STRIPPED_WARPED_STEM
        );

        // Only waxed copper doors are in the list, so an unwaxed copper door is not cycled.
        List<Block> doors = List.of(
                Blocks.OAK_DOOR, Blocks.SPRUCE_DOOR, Blocks.BIRCH_DOOR, Blocks.JUNGLE_DOOR,
                Blocks.ACACIA_DOOR, Blocks.DARK_OAK_DOOR, Blocks.MANGROVE_DOOR, Blocks.CHERRY_DOOR,
                Blocks.CRIMSON_DOOR, Blocks.WARPED_DOOR, Blocks.IRON_DOOR,
                Blocks.WAXED_COPPER_DOOR, Blocks.WAXED_EXPOSED_COPPER_DOOR, Blocks.WAXED_OXIDIZED_COPPER_DOOR, Blocks.WAXED_WEATHERED_COPPER_DOOR
        );

        List<Block> stairs = List.of(
                Blocks.OAK_STAIRS, Blocks.SPRUCE_STAIRS, Blocks.BIRCH_STAIRS, Blocks.JUNGLE_STAIRS,
                Blocks.ACACIA_STAIRS, Blocks.DARK_OAK_STAIRS, Blocks.MANGROVE_STAIRS, Blocks.CHERRY_STAIRS,
                Blocks.CRIMSON_STAIRS, Blocks.WARPED_STAIRS
        );

        List<Block> slabs = List.of(
                Blocks.OAK_SLAB, Blocks.SPRUCE_SLAB, Blocks.BIRCH_SLAB, Blocks.JUNGLE_SLAB,
                Blocks.ACACIA_SLAB, Blocks.DARK_OAK_SLAB, Blocks.MANGROVE_SLAB, Blocks.CHERRY_SLAB,
                Blocks.CRIMSON_SLAB, Blocks.WARPED_SLAB
        );

        List<Block> fences = List.of(
                Blocks.OAK_FENCE, Blocks.SPRUCE_FENCE, Blocks.BIRCH_FENCE, Blocks.JUNGLE_FENCE,
                Blocks.ACACIA_FENCE, Blocks.DARK_OAK_FENCE, Blocks.MANGROVE_FENCE, Blocks.CHERRY_FENCE,
                Blocks.CRIMSON_FENCE, Blocks.WARPED_FENCE
        );

        List<Block> fenceGates = List.of(
                Blocks.OAK_FENCE_GATE, Blocks.SPRUCE_FENCE_GATE, Blocks.BIRCH_FENCE_GATE, Blocks.JUNGLE_FENCE_GATE,
                Blocks.ACACIA_FENCE_GATE, Blocks.DARK_OAK_FENCE_GATE, Blocks.MANGROVE_FENCE_GATE, Blocks.CHERRY_FENCE_GATE,
                Blocks.CRIMSON_FENCE_GATE, Blocks.WARPED_FENCE_GATE
        );

        List<Block> wood = List.of(
                Blocks.OAK_WOOD, Blocks.SPRUCE_WOOD, Blocks.BIRCH_WOOD, Blocks.JUNGLE_WOOD,
                Blocks.ACACIA_WOOD, Blocks.DARK_OAK_WOOD, Blocks.MANGROVE_WOOD, Blocks.CHERRY_WOOD,
                Blocks.CRIMSON_HYPHAE, Blocks.WARPED_HYPHAE
        );

        List<Block> strippedWood = List.of(
                Blocks.STRIPPED_OAK_WOOD, Blocks.STRIPPED_SPRUCE_WOOD, Blocks.STRIPPED_BIRCH_WOOD,
                Blocks.STRIPPED_JUNGLE_WOOD, Blocks.STRIPPED_ACACIA_WOOD, Blocks.STRIPPED_DARK_OAK_WOOD,
                Blocks.STRIPPED_MANGROVE_WOOD, Blocks.STRIPPED_CHERRY_WOOD,
                Blocks.STRIPPED_CRIMSON_HYPHAE, Blocks.STRIPPED_WARPED_HYPHAE
        );

        // --- Cycle Handlers ---
        if (tryCycle(level, pos, player, carpets, 0.5f)) { event.setCanceled(true); return; }
        if (tryCycle(level, pos, player, wool, 0.5f)) { event.setCanceled(true); return; }
        if (tryCycle(level, pos, player, glass, 0.5f)) { event.setCanceled(true); return; }
        // Panes go through tryCyclePanes so their connections and waterlogging carry over to the
        // new colour.
        if (tryCyclePanes(level, pos, player, glassPanes, 0.5f)) { event.setCanceled(true); return; }
        if (tryCycle(level, pos, player, saplings, 0.5f)) { event.setCanceled(true); return; }
        // Tall flowers are tried before single flowers; particles start 1.5 up so they appear
        // around the middle of the two-block plant.
        if (tryCycleDouble(level, pos, player, tallFlowers, 1.5f)) { event.setCanceled(true); return; }
        if (tryCycle(level, pos, player, flowers, 0.5f)) { event.setCanceled(true); return; }
        if (tryCycle(level, pos, player, logs, 0.5f)) { event.setCanceled(true); return; }
        if (tryCycle(level, pos, player, planks, 0.5f)) { event.setCanceled(true); return; }
        if (tryCycle(level, pos, player, strippedLogs, 0.5f)) { event.setCanceled(true); return; }
        if (tryCycle(level, pos, player, wood, 0.5f)) { event.setCanceled(true); return; }
        if (tryCycle(level, pos, player, strippedWood, 0.5f)) { event.setCanceled(true); return; }
        // Doors get their own helper because both halves must change together.
        if (tryCycleDoor(level, pos, player, doors, 0.5f)) { event.setCanceled(true); return; }
        if (tryCycleSlabs(level, pos, player, slabs, 0.5f)) { event.setCanceled(true); return; }
        if (tryCycleFenceGate(level, pos, player, fenceGates)) { event.setCanceled(true); return; }
        // Stairs and fences also use tryCyclePanes, the helper that copies every shared property,
        // so facing, shape and connections stay as they were.
        if (tryCyclePanes(level, pos, player, stairs, 0.5f)) { event.setCanceled(true); return; }
        if (tryCyclePanes(level, pos, player, fences, 0.5f)) { event.setCanceled(true); return; }

    }

    /**
     * Right-clicking a villager with the shard in the main hand steps its profession through a
     * fixed list, backwards while crouching. HIGHEST priority lets this listener run before
     * lower-priority listeners on the same event.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onVillagerInteract(PlayerInteractEvent.EntityInteract event) {
        if (!(event.getTarget() instanceof Villager villager)) return;

        Player player = event.getEntity();
        ItemStack stack = player.getMainHandItem();
        if (stack.getItem() != ModItems.GAY_CRYSTAL_SHARD.get()) return;

        // Cancel default behavior (trading menu)
        event.setCanceled(true);

        // Particles are only sent from the server; the profession change below runs on whichever
        // side delivered the event.
        Level level = villager.level();

        // Particle burst at villager location
        if (level instanceof ServerLevel serverLevel) {
            BlockPos pos = villager.blockPosition();
            playParticlesAndSound(serverLevel, pos, 1.5F);
        }

        // Profession cycling
        VillagerData data = villager.getVillagerData();
        VillagerProfession current = data.getProfession();

        List<VillagerProfession> professions = List.of(
                VillagerProfession.NONE,
                VillagerProfession.NITWIT,
                VillagerProfession.FARMER,
                VillagerProfession.LIBRARIAN,
                VillagerProfession.CLERIC,
                VillagerProfession.MASON,
                VillagerProfession.SHEPHERD,
                VillagerProfession.FLETCHER,
                VillagerProfession.FISHERMAN,
                VillagerProfession.CARTOGRAPHER
        );

        // A profession not in the list, such as ARMORER, gives index -1: stepping forward then
        // lands on 0, NONE, and stepping back on (-1 - 1 + 10) % 10 = 8, FISHERMAN.
        int index = professions.indexOf(current);
        int nextIndex = player.isCrouching()
                ? (index - 1 + professions.size()) % professions.size()
                : (index + 1) % professions.size();

        VillagerProfession next = professions.get(nextIndex);

        villager.setVillagerData(data.setProfession(next));

        // A workstation is placed only for two steps: forward from NITWIT to FARMER, and backward
        // from NONE, which wraps round to CARTOGRAPHER.
        if (professions.get(nextIndex) == VillagerProfession.FARMER && current == VillagerProfession.NITWIT) {ensureFarmerWorkstation(villager);}
        else if (professions.get(nextIndex) == VillagerProfession.CARTOGRAPHER && current == VillagerProfession.NONE) {ensureCartographerWorkstation(villager);}

        player.swing(InteractionHand.MAIN_HAND);
    }


    /**
     * A player hitting a sheep while holding an end rod in either hand cancels the damage and
     * queues the sheep to follow that player for 60 ticks and then explode, as handled in
     * onServerTick.
     */
    @SubscribeEvent
    public static void onSheepIncomingDamage(LivingIncomingDamageEvent event) {
        if (!(event.getEntity() instanceof Sheep sheep)) return;

        // Get the player from the DamageSource
        if (!(event.getSource().getEntity() instanceof Player player)) return;

        // Check if the player is holding an End Rod
        if (player.getMainHandItem().getItem() == Items.END_ROD || player.getOffhandItem().getItem() == Items.END_ROD) {
            // Cancel the damage
            event.setCanceled(true);

            // Queue the sheep for revenge
            sheepExplosionQueue.put(sheep, new SheepExplosionData(60, player));

            // Visual/audio cue
            if (player.level() instanceof ServerLevel serverLevel) {
                // Particles and sound go out only when the player is in a server level.
                serverLevel.sendParticles(ParticleTypes.END_ROD,
                        sheep.getX(), sheep.getY() + 0.5, sheep.getZ(),
                        25, 0.5, 0.5, 0.5, 0.05);
                serverLevel.playSound(null, sheep.blockPosition(),
                        ModSounds.SHEEP_DENIAL.get(), SoundSource.PLAYERS, 1.0F, 1.2F);
            }
        }
    }

    // WANDERING TRADE ADDITIONS
    @SubscribeEvent
    public static void addWanderingTraderTrades(WandererTradesEvent event) {
        // Adds offers to the wandering trader's generic and rare pools. BasicItemListing takes the
        // price, the item sold, the maximum number of trades, the villager XP and the price
        // multiplier, in that order.
        List<VillagerTrades.ItemListing> genericTrades = event.getGenericTrades();
        List<VillagerTrades.ItemListing> rareTrades = event.getRareTrades();


        genericTrades.add(new BasicItemListing(
                new ItemStack(Items.EMERALD, 3),
                new ItemStack(ModItems.GAY_CRYSTAL_SHARD.get(), 1),
                8, 1, 0.05f
        ));

        // One listing object, added six times below, so it fills six entries of the generic pool.
        BasicItemListing mobdelo = new BasicItemListing(
                new ItemStack(Items.EMERALD, 1),
                new ItemStack(ModItems.MOBDELO_ESPECIAL.get(), 6),
                45, 1, .67f);

        for(int i = 0; i < 6; i++) {
            genericTrades.add(mobdelo);
        }

        rareTrades.add(new BasicItemListing(
                new ItemStack(Items.EMERALD, 3),
                new ItemStack(ModBlocks.GAY_CRYSTAL_BLOCK.get(), 1),
                4, 1, 0.20f
        ));

        // One use each, 50 XP and no price multiplier, paid in diamonds rather than emeralds.
        rareTrades.add(new BasicItemListing(
                new ItemStack(Items.DIAMOND, 5),
                new ItemStack(ModItems.STRANGE_MASK.get(), 1),
                1, 50, 0f
        ));

        rareTrades.add(new BasicItemListing(
                new ItemStack(Items.DIAMOND, 5),
                new ItemStack(ModItems.STRANGE_HEELS.get(), 1),
                1, 50, 0f
        ));

        genericTrades.add(new BasicItemListing(
                new ItemStack(ModItems.GAY_CRYSTAL_SHARD.get(), 1),
                new ItemStack(ModItems.RAINBOW_DUST.get(), 5),
                10, 5, 0.2f
        ));
    }

    // HAMMER MODE ---------------------------------------------------------------------

    private static final Set<BlockPos> HARVESTED_BLOCKS = new HashSet<>();

    /**
     * When a player breaks a block with a hammer, also breaks the surrounding positions from
     * HammerItem.getBlocksToBeDestroyed. Each extra destroyBlock fires this event again for that
     * position; HARVESTED_BLOCKS holds the position for that call so the nested event returns at
     * the contains check instead of spreading further.
     */
    @SubscribeEvent
    public static void onHammerUsage(BlockEvent.BreakEvent event) {
        Player player = event.getPlayer();
        ItemStack mainHandItem = player.getMainHandItem();

        if (!(mainHandItem.getItem() instanceof HammerItem hammer)) return;
        // gameMode, used below to break blocks, exists only on ServerPlayer, so client-side
        // players exit here.
        if (!(player instanceof ServerPlayer serverPlayer)) return;

        BlockPos initialBlockPos = event.getPos();

        // Prevent recursive breaking
        if (HARVESTED_BLOCKS.contains(initialBlockPos)) return;

        for (BlockPos pos : HammerItem.getBlocksToBeDestroyed(1, initialBlockPos, serverPlayer)) {
            if (pos == initialBlockPos) continue;

            // Only break blocks the tool is correct for
            if (hammer.isCorrectToolForDrops(mainHandItem, event.getLevel().getBlockState(pos))) {
                // Added just before and removed just after the break, so the set is empty again
                // when the loop ends.
                HARVESTED_BLOCKS.add(pos);
                serverPlayer.gameMode.destroyBlock(pos); // Triggers full drops + XP
                HARVESTED_BLOCKS.remove(pos);
            }
        }
    }

    // HELPER CALLS ------------------------------------------------------------------
    private static void playParticlesAndSound(ServerLevel serverLevel, BlockPos pos, float yOffset) {
        // Shared effect for shard actions: a sound, eight firework particles and twenty rainbow
        // dust particles centred on the block and raised by yOffset.
        serverLevel.playSound(null, pos, ModSounds.FLOWER_CHANGE.get(), SoundSource.PLAYERS, 0.8f, 1.0f);

        serverLevel.sendParticles(
                ParticleTypes.FIREWORK,
                pos.getX() + 0.5,
                pos.getY() + yOffset,
                pos.getZ() + 0.5,
                8,
                0.4, 0.7, 0.2,
                0.1
        );

        // Reusable center point
        double centerX = pos.getX() + 0.5;
        double centerY = pos.getY() + yOffset;
        double centerZ = pos.getZ() + 0.5;

        // Rainbow arc particles
        for (int i = 0; i < 20; i++) {
            // Hue steps by 1/20 around the colour wheel at full saturation and brightness, so each
            // particle gets its own colour; i = 0 gives pure red.
            float t = i / 20.0f;
            int rgb = Color.HSBtoRGB(t, 1.0f, 1.0f);

            // HSBtoRGB packs the colour into an int; shifting and masking extracts each 8-bit
            // channel, and dividing by 255 maps it to the 0 to 1 range the dust colour vectors
            // expect, so a channel of 255 becomes 1.0.
            float r = ((rgb >> 16) & 0xFF) / 255.0f;
            float g = ((rgb >> 8) & 0xFF) / 255.0f;
            float b = (rgb & 0xFF) / 255.0f;

            // Each particle starts within 1.5 blocks of the centre on X and Z.
            double xOffset = (serverLevel.random.nextDouble() - 0.5) * 3.0;
            double zOffset = (serverLevel.random.nextDouble() - 0.5) * 3.0;
            double yVel = 0.4 + serverLevel.random.nextDouble() * 0.4;

            // Start and end colour are the same, so each dust particle keeps its hue; 1.5 is the
            // particle scale.
            serverLevel.sendParticles(
                    new DustColorTransitionOptions(
                            new Vector3f(r, g, b),
                            new Vector3f(r, g, b),
                            1.5f
                    ),
                    centerX + xOffset,
                    centerY + serverLevel.random.nextDouble() * 0.3,
                    centerZ + zOffset,
                    1,
                    0, yVel, 0,
                    0.5
            );
        }
    }

    /**
     * Simplest cycle: replaces the block with its neighbour in the list in that block's default
     * state, so no property of the old block, such as a log's axis, is carried over.
     */
    private static boolean tryCycle(Level level, BlockPos pos, Player player, List<Block> list, float particleYOffset) {
        BlockState state = level.getBlockState(pos);
        Block current = state.getBlock();

        if (!list.contains(current)) return false;

        int index = list.indexOf(current);
        // Crouching steps back; adding list.size() before the modulo keeps the index non-negative.
        // For the 16 wool colours, index 0 while crouching gives (0 - 1 + 16) % 16 = 15, the last
        // entry.
        int newIndex = player.isCrouching()
                ? (index - 1 + list.size()) % list.size()
                : (index + 1) % list.size();

        Block newBlock = list.get(newIndex);
        level.setBlockAndUpdate(pos, newBlock.defaultBlockState());

        if (level instanceof ServerLevel serverLevel) {
            playParticlesAndSound(serverLevel, pos, particleYOffset);
        }

        player.swing(player.getUsedItemHand());
        return true;
    }

    /**
     * Like tryCycle but carries over every property the old and new states share, then pushes the
     * change to clients and neighbours explicitly; used for panes, stairs and fences.
     */
    private static boolean tryCyclePanes(Level level, BlockPos pos, Player player, List<Block> list, float particleYOffset) {
        BlockState oldState = level.getBlockState(pos);
        Block current = oldState.getBlock();

        if (!list.contains(current)) return false;

        int index = list.indexOf(current);
        int newIndex = player.isCrouching()
                ? (index - 1 + list.size()) % list.size()
                : (index + 1) % list.size();

        Block newBlock = list.get(newIndex);
        BlockState newState = newBlock.defaultBlockState();

        // Transfer known states like WATERLOGGED
        for (Property<?> prop : oldState.getProperties()) {
            // Properties the new block lacks are skipped, since setValue rejects a property a
            // state does not have.
            if (newState.hasProperty(prop)) {
                newState = copyPropertyValue(oldState, newState, prop);
            }
        }

        // Flag 3 combines notifying neighbours with sending the change to clients.
        level.setBlock(pos, newState, 3); // Standard block update

        level.sendBlockUpdated(pos, oldState, newState, 3);
        level.updateNeighborsAt(pos, newState.getBlock());

        if (level instanceof ServerLevel serverLevel) {
            playParticlesAndSound(serverLevel, pos, particleYOffset);
        }

        player.swing(player.getUsedItemHand());
        return true;
    }

    /**
     * Swaps a two-block plant for another from the list. A click on the upper half first moves pos
     * down, so from then on pos always names the lower half.
     */
    private static boolean tryCycleDouble(Level level, BlockPos pos, Player player, List<Block> list, float particleYOffset) {
        BlockState state = level.getBlockState(pos);
        if (state.hasProperty(DoublePlantBlock.HALF) && state.getValue(DoublePlantBlock.HALF) == DoubleBlockHalf.UPPER) {
            pos = pos.below();
        }

        Block current = level.getBlockState(pos).getBlock();
        if (!list.contains(current)) return false;

        int index = list.indexOf(current);
        int newIndex = player.isCrouching()
                ? (index - 1 + list.size()) % list.size()
                : (index + 1) % list.size();

        Block newBlock = list.get(newIndex);

        // Both halves are cleared before either new half is placed, and the new halves get
        // explicit LOWER and UPPER values.
        level.removeBlock(pos, false);
        level.removeBlock(pos.above(), false);
        level.setBlock(pos, newBlock.defaultBlockState().setValue(DoublePlantBlock.HALF, DoubleBlockHalf.LOWER), 3);
        level.setBlock(pos.above(), newBlock.defaultBlockState().setValue(DoublePlantBlock.HALF, DoubleBlockHalf.UPPER), 3);

        if (level instanceof ServerLevel serverLevel) {
            playParticlesAndSound(serverLevel, pos, particleYOffset);
        }

        player.swing(player.getUsedItemHand());
        return true;
    }

    /**
     * Swaps a door for the next in the list while keeping shared properties such as facing, hinge
     * and open state, read from the lower half.
     */
    private static boolean tryCycleDoor(Level level, BlockPos pos, Player player, List<Block> list, float particleYOffset) {
        BlockState state = level.getBlockState(pos);
        Block current = state.getBlock();

        if (state.hasProperty(DoorBlock.HALF) && state.getValue(DoorBlock.HALF) == DoubleBlockHalf.UPPER) {
            pos = pos.below();
        }

        // Re-read after any move so state and current describe the lower half.
        state = level.getBlockState(pos);
        current = state.getBlock();

        if (!list.contains(current)) return false;

        int index = list.indexOf(current);
        int newIndex = player.isCrouching()
                ? (index - 1 + list.size()) % list.size()
                : (index + 1) % list.size();

        Block newBlock = list.get(newIndex);

        BlockState newLower = newBlock.defaultBlockState();
        BlockState newUpper = newBlock.defaultBlockState();

        // Both new halves copy from the lower half's state; their own HALF values are set
        // afterwards.
        for (Property<?> prop : state.getProperties()) {
            if (newLower.hasProperty(prop)) {
                newLower = copyPropertyValue(state, newLower, prop);
                newUpper = copyPropertyValue(state, newUpper, prop);
            }
        }

        newLower = newLower.setValue(DoorBlock.HALF, DoubleBlockHalf.LOWER);
        newUpper = newUpper.setValue(DoorBlock.HALF, DoubleBlockHalf.UPPER);

        level.removeBlock(pos, false);
        level.removeBlock(pos.above(), false);
        level.setBlock(pos, newLower, 3);
        level.setBlock(pos.above(), newUpper, 3);

        if (level instanceof ServerLevel serverLevel) {
            playParticlesAndSound(serverLevel, pos, particleYOffset);
        }

        player.swing(player.getUsedItemHand());
        return true;
    }

    /**
     * Slab cycle: always steps forward, crouching or not, and copies shared properties such as
     * slab type and waterlogging. Unlike the other helpers it does not swing the player's arm, and
     * it uses 0.5 for particles in place of particleYOffset.
     */
    private static boolean tryCycleSlabs(Level level, BlockPos pos, Player player, List<Block> list, float particleYOffset) {
        BlockState oldState = level.getBlockState(pos);
        Block current = oldState.getBlock();

        if (!list.contains(current)) return false;

        int index = list.indexOf(current);
        int newIndex = (index + 1) % list.size();
        Block newBlock = list.get(newIndex);

        BlockState newState = newBlock.defaultBlockState();

        // --- Copy all shared properties ---
        for (Property<?> property : oldState.getProperties()) {
            if (newState.hasProperty(property)) {
                // copyProperty takes the target state first and the source second, the reverse of
                // copyPropertyValue.
                newState = copyProperty(newState, oldState, property);
            }
        }

        level.setBlockAndUpdate(pos, newState);

        if (level instanceof ServerLevel serverLevel) {
            playParticlesAndSound(serverLevel, pos, 0.5f);
        }

        return true;
    }

    /**
     * Fence gate cycle that keeps the old gate's shared properties, such as facing and open state,
     * refreshes clients and neighbours, and always swings the main hand.
     */
    public static boolean tryCycleFenceGate(Level level, BlockPos pos, Player player, List<Block> fenceGates) {
        BlockState oldState = level.getBlockState(pos);
        Block current = oldState.getBlock();

        if (!fenceGates.contains(current)) return false;

        int index = fenceGates.indexOf(current);
        int newIndex = player.isCrouching()
                ? (index - 1 + fenceGates.size()) % fenceGates.size()
                : (index + 1) % fenceGates.size();

        Block newBlock = fenceGates.get(newIndex);
        BlockState newState = newBlock.defaultBlockState();

        // Transfer known states like FACING, OPEN, etc.
        for (Property<?> prop : oldState.getProperties()) {
            if (newState.hasProperty(prop)) {
                newState = copyPropertyValue(oldState, newState, prop);
            }
        }

        level.setBlock(pos, newState, 3);
        level.sendBlockUpdated(pos, oldState, newState, 3);
        level.updateNeighborsAt(pos, newState.getBlock());

        if (level instanceof ServerLevel serverLevel) {
            playParticlesAndSound(serverLevel, pos, 0.5f);
        }

        player.swing(InteractionHand.MAIN_HAND);
        return true;
    }

    /**
     * Gives a villager that has just become a farmer a composter when it remembers no job site:
     * the composter goes two blocks east or west, chosen at random, at its feet level, replaces
     * whatever block is there, and is stored as its job site.
     */
    private static void ensureFarmerWorkstation(Villager villager) {
        Level level = villager.level();
        if (!(level instanceof ServerLevel serverLevel)) return;

        BlockPos pos = villager.blockPosition();
        Brain<Villager> brain = villager.getBrain();
        // When a job site is already remembered, nothing is placed.
        Optional<GlobalPos> jobSite = brain.getMemory(MemoryModuleType.JOB_SITE);

        if (jobSite.isEmpty()) {
            int offsetX = Math.random() < 0.5 ? -2 : 2;
            BlockPos composterPos = pos.offset(offsetX, 0, 0);
            level.setBlock(composterPos, Blocks.COMPOSTER.defaultBlockState(), 3);
            brain.setMemory(MemoryModuleType.JOB_SITE, GlobalPos.of(level.dimension(), composterPos));
            villager.setVillagerData(
                    villager.getVillagerData().setProfession(VillagerProfession.FARMER)
            );
        }
    }

    /**
     * Same as ensureFarmerWorkstation but places a cartography table, for the step from NONE to
     * CARTOGRAPHER.
     */
    private static void ensureCartographerWorkstation(Villager villager) {
        Level level = villager.level();
        if (!(level instanceof ServerLevel serverLevel)) return;

        BlockPos pos = villager.blockPosition();
        Brain<Villager> brain = villager.getBrain();
        Optional<GlobalPos> jobSite = brain.getMemory(MemoryModuleType.JOB_SITE);

        if (jobSite.isEmpty()) {
            int offsetX = Math.random() < 0.5 ? -2 : 2;
            BlockPos tablePos = pos.offset(offsetX, 0, 0);
            level.setBlock(tablePos, Blocks.CARTOGRAPHY_TABLE.defaultBlockState(), 3);
            brain.setMemory(MemoryModuleType.JOB_SITE, GlobalPos.of(level.dimension(), tablePos));
            villager.setVillagerData(
                    villager.getVillagerData().setProfession(VillagerProfession.CARTOGRAPHER)
            );
        }
    }

    /**
     * Unchecked cast that lets a Property<?> be passed to setValue: T binds to the property's
     * value type so getValue and setValue agree. Returns state carrying the value from oldState.
     */
    private static <T extends Comparable<T>> BlockState copyProperty(BlockState state, BlockState oldState, Property<?> property) {
        return state.setValue((Property<T>) property, oldState.getValue((Property<T>) property));
    }

    /**
     * Shuffles the five equipment slots and fills the first count of them with the matching
     * stacks, so chosen slots are distinct; a count above five stops at five.
     */
    private static void equipRandomPieces(Mob mob, ItemStack weapon, ItemStack helmet, ItemStack chest, ItemStack legs, ItemStack boots, int count) {
        List<EquipmentSlot> slotsToEquip = new ArrayList<>(List.of(EquipmentSlot.MAINHAND, EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET));
        Collections.shuffle(slotsToEquip, new Random());

        for (int i = 0; i < count && i < slotsToEquip.size(); i++) {
            EquipmentSlot slot = slotsToEquip.get(i);
            switch (slot) {
                case MAINHAND -> mob.setItemSlot(slot, weapon);
                case HEAD -> mob.setItemSlot(slot, helmet);
                case CHEST -> mob.setItemSlot(slot, chest);
                case LEGS -> mob.setItemSlot(slot, legs);
                case FEET -> mob.setItemSlot(slot, boots);
            }
        }
    }

    /**
     * Same cast as copyProperty with arguments in source, target order; returns to carrying from's
     * value for that property.
     */
    private static <T extends Comparable<T>> BlockState copyPropertyValue(BlockState from, BlockState to, Property<?> property) {
        Property<T> typedProperty = (Property<T>) property;
        return to.setValue(typedProperty, from.getValue(typedProperty));
    }

    /**
     * Tests the item in the hand that produced the click, so the shard works from either hand for
     * block cycling.
     */
    private static boolean holdingShard(PlayerInteractEvent.RightClickBlock event) {
        return event.getEntity().getItemInHand(event.getHand()).getItem() == ModItems.GAY_CRYSTAL_SHARD.get();
    }
}
