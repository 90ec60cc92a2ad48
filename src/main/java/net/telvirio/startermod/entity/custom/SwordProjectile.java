/*
 * Flying sword projectile that moves itself by its own velocity each tick, checking first for an
 * entity hit and then for a block hit along that step, and that is removed after about 200 ticks.
 * A hit on a living target damages the target and eligible creatures around it, with damage that
 * grows with the number hit, and heals and feeds a player owner. A creeper that is hit is killed
 * and replaced by a cat of a random registered variant. The fire fields, set from outside through
 * setHasFireAspect and setFireAspectLevel, choose the trail particles, burning time and damage
 * sources.
 */
package net.telvirio.startermod.entity.custom;

import java.util.List;

import net.telvirio.startermod.entity.ModEntities;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.animal.Cat;
import net.minecraft.world.entity.animal.CatVariant;
import net.minecraft.world.entity.animal.axolotl.Axolotl;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class SwordProjectile extends Projectile {
    /**
     * Rolled as 0 or 1 in each constructor and kept out of synced data; read only through
     * getVariant.
     */
    private final int variant;

    public SwordProjectile(EntityType<? extends SwordProjectile> type, Level level) {
        super(type, level);
        this.variant = this.random.nextInt(2);
    }

    public int getVariant() {
        return this.variant;
    }

    /**
     * Spawns 0.4 below the shooter's eyes, moving along the look direction; a desired speed of 1
     * divided by 20 gives 0.05 blocks per tick.
     */
    public SwordProjectile(Level level, LivingEntity shooter) {
        super(ModEntities.SWORD_PROJECTILE.get(), level);
        this.variant = this.random.nextInt(2);
        setOwner(shooter);
        setPos(shooter.getX(), shooter.getEyeY() - 0.4, shooter.getZ());

        Vec3 look = shooter.getLookAngle();
        double desiredSpeed = 1;
        Vec3 motion = look.normalize().scale(desiredSpeed / 20.0);
        setDeltaMovement(motion);
    }

    private DamageSource getDamageSource(LivingEntity owner) {
        // With fire aspect the damage is credited to fire rather than to the thrower; only the
        // creeper kill uses this helper.
        return hasFireAspect
                ? owner.damageSources().onFire()
                : owner.damageSources().thrown(this, owner);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        // No synced data
    }

    @Override
    public void tick() {
        super.tick();

        Vec3 motion = getDeltaMovement();
        Vec3 newPos = position().add(motion);

        // Sweeps this tick's step with a hitbox grown by 1 block on every side, ignoring
        // spectators, non-pickable entities and the owner, so the projectile cannot strike its own
        // shooter at launch.
        EntityHitResult entityHit = ProjectileUtil.getEntityHitResult(
                level(), this, position(), newPos,
                getBoundingBox().expandTowards(motion).inflate(1.0),
                entity -> !entity.isSpectator() && entity.isPickable() && entity != getOwner()
        );

        // Entity hits win: a block lying behind the target in the same step is never tested.
        if (entityHit != null) {
            onHitEntity(entityHit);
            return;
        }

        BlockHitResult hitResult = level().clip(new ClipContext(
                position(), newPos, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this
        ));
        // On a block hit the client puffs particles 0.05 off the struck face, freezes the entity
        // and sets tickCount to 199, so the timeout check removes it within a couple of ticks; the
        // server discards it at once.
        if (hitResult.getType() == HitResult.Type.BLOCK) {
            if (level().isClientSide) {
                Vec3 hitPos = hitResult.getLocation();
                Vec3 normal = Vec3.atLowerCornerOf(hitResult.getDirection().getNormal());
                Vec3 surfacePos = hitPos.add(normal.scale(0.05));
                spawnDespawnParticlesAt(surfacePos);
                setDeltaMovement(Vec3.ZERO);
                this.noPhysics = true;
                // Force cleanup after a short delay
                this.tickCount = 199; // Set to just before timeout to trigger soon
            } else {
                discard();
            }
            return;
        }

        setPos(newPos);

        // Client-only trail: ten flame particles per tick with fire aspect, otherwise one slowly
        // rising soul particle.
        if (level().isClientSide) {
            if (hasFireAspect) {
                for (int f = 0; f < 10; f++) {
                    double offsetX = (random.nextDouble() - 0.5) * 0.2;
                    double offsetY = (random.nextDouble() - 0.5) * 0.2;
                    double offsetZ = (random.nextDouble() - 0.5) * 0.2;
                    level().addParticle(ParticleTypes.FLAME, getX() + offsetX, getY() + offsetY, getZ() + offsetZ, 0.0, 0.1, 0.0);
                }
            } else {
                for (int i = 0; i < 1; i++) {
                    double offsetX = (random.nextDouble() - 0.5) * 0.1;
                    double offsetY = (random.nextDouble() - 0.5) * 0.1;
                    double offsetZ = (random.nextDouble() - 0.5) * 0.1;
                    level().addParticle(ParticleTypes.SOUL, getX() + offsetX, getY() + offsetY, getZ() + offsetZ, 0.0, 0.005, 0.0);
                }
            }
        }

        // Apply slight gravity
        setDeltaMovement(getDeltaMovement().add(0, -0.001, 0));

        // Discard after 200 ticks (10 seconds)
        if (this.tickCount > 200) {
            spawnDespawnParticles();
            discard();
        }
    }

    @Override
    protected void onHitEntity(EntityHitResult hitResult) {
        // Only server-side hits on living entities deal damage, and the method ends in discard, so
        // each projectile hits at most once.
        if (!level().isClientSide && hitResult.getEntity() instanceof LivingEntity target) {
            // The owner is cast to LivingEntity; with an owner the creeper takes Float.MAX_VALUE
            // damage, without one it is killed directly.
            if (target instanceof Creeper creeper) {
                LivingEntity owner = (LivingEntity) getOwner();
                if (owner != null) {
                    creeper.hurt(getDamageSource(owner), Float.MAX_VALUE);
                } else {
                    creeper.kill();
                }

                Cat cat = EntityType.CAT.create(level());
                if (cat != null) {
                    List<Holder.Reference<CatVariant>> variants = cat.level()
                            .registryAccess()
                            .registryOrThrow(Registries.CAT_VARIANT)
                            .holders()
                            .toList();

                    // Picks uniformly from every registered cat variant; with 11 variants, nextInt
                    // returns an index from 0 to 10.
                    Holder<CatVariant> randomVariant = variants.get(random.nextInt(variants.size()));
                    cat.setVariant(randomVariant);

                    // The cat takes the creeper's position and yaw, with pitch 0.
                    cat.moveTo(creeper.getX(), creeper.getY(), creeper.getZ(), creeper.getYRot(), 0);
                    level().addFreshEntity(cat);
                }

                if (level().isClientSide) {
                    spawnDespawnParticles();
                }

                discard();
            }

            // Area damage runs only with an owner: the target plus each creature within 10 blocks
            // of its hitbox that passes isValidTarget (the owner excluded) takes 4.5 times the
            // number hit, so three victims take 13.5 each.
            LivingEntity owner = (LivingEntity) getOwner();
            if (owner != null) {
                double radius = 10.0;
                List<LivingEntity> nearby = level().getEntitiesOfClass(
                        LivingEntity.class, target.getBoundingBox().inflate(radius),
                        e -> e != owner && e != target && !e.isSpectator() && isValidTarget(e)
                );

                // The target is added after filtering, so it is hit whatever isValidTarget says,
                // and is counted once because the filter excluded it.
                nearby.add(target);

                int enemiesHit = nearby.size();

                for (LivingEntity entity : nearby) {
                    if (fireAspectLevel > 0) {
                        // Fire level L burns for 4·L seconds (80·L ticks, 160 at level 2), and the
                        // damage is credited to fire rather than to the owner.
                        entity.setRemainingFireTicks(4 * fireAspectLevel * 20);
                        entity.hurt(owner.damageSources().inFire(), 4.5f * enemiesHit);
                    } else {
                        entity.hurt(owner.damageSources().thrown(this, owner), 4.5f * enemiesHit);
                    }

                    for (int i = 0; i < 5; i++) {
                        double offsetX = (random.nextDouble() - 0.5) * 0.5;
                        double offsetY = (random.nextDouble() - 0.5) * 1.0;
                        double offsetZ = (random.nextDouble() - 0.5) * 0.5;

                        Vec3 particlePos = new Vec3(
                                entity.getX() + offsetX,
                                entity.getY() + offsetY,
                                entity.getZ() + offsetZ
                        );

                        // Particles drift at 0.1 per tick toward a point one block above the
                        // owner's feet. Sent from the server with a count of 0, so dir is their
                        // motion.
                        Vec3 dir = owner.position().add(0, 1, 0).subtract(particlePos).normalize().scale(0.1);

                        ((ServerLevel) level()).sendParticles(ParticleTypes.SOUL_FIRE_FLAME, particlePos.x, particlePos.y, particlePos.z, 0, dir.x, dir.y, dir.z, 1.0);
                    }
                }

                // A player owner heals 2 per victim and eats 1 nutrition with a saturation
                // modifier equal to the number hit; three victims give 6 health.
                if (owner instanceof Player player) {
                    player.heal(2.0f * enemiesHit);
                    player.getFoodData().eat(1, 1.0f * enemiesHit);
                }
            }
        }

        if (level().isClientSide) {
            spawnDespawnParticles();
        }

        discard();
    }

    /**
     * Client-only puff of ten particles within 0.25 blocks of the entity; spawnDespawnParticlesAt
     * does the same around a given point.
     */
    private void spawnDespawnParticles() {
        if (level().isClientSide) {
            for (int i = 0; i < 10; i++) {
                double offsetX = (random.nextDouble() - 0.5) * 0.5;
                double offsetY = (random.nextDouble() - 0.5) * 0.5;
                double offsetZ = (random.nextDouble() - 0.5) * 0.5;
                level().addParticle(ParticleTypes.POOF, getX() + offsetX, getY() + offsetY, getZ() + offsetZ, 0.0, 0.05, 0.0);
            }
        }
    }

    private void spawnDespawnParticlesAt(Vec3 pos) {
        if (level().isClientSide) {
            for (int i = 0; i < 10; i++) {
                double offsetX = (random.nextDouble() - 0.5) * 0.5;
                double offsetY = (random.nextDouble() - 0.5) * 0.5;
                double offsetZ = (random.nextDouble() - 0.5) * 0.5;
                level().addParticle(ParticleTypes.POOF, pos.x() + offsetX, pos.y() + offsetY, pos.z() + offsetZ, 0.0, 0.05, 0.0);
            }
        }
    }

    /**
     * Rejects villagers, horses and their kin, axolotls and every tamable animal, tame or not;
     * anything else counts as a target.
     */
    private boolean isValidTarget(LivingEntity entity) {
        if (entity instanceof Villager || entity instanceof AbstractHorse || entity instanceof Axolotl) return false;
        if (entity instanceof TamableAnimal tamable && (tamable.isTame() || !tamable.isTame())) {
            return false;
        }
        return true;
    }

    /**
     * fireAspectLevel sets burn time and fire damage in onHitEntity; hasFireAspect separately
     * picks the trail particles and the creeper kill's damage source.
     */
    private int fireAspectLevel = 0;
    private boolean hasFireAspect = false;

    public void setHasFireAspect(boolean value) {
        this.hasFireAspect = value;
    }

    public void setFireAspectLevel(int level) {
        this.fireAspectLevel = level;
    }
}
