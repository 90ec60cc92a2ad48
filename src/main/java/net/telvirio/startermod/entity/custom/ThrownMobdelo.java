/*
 * Thrown item projectile built on the vanilla throwable-item base and shown as the mobdelo
 * throwable item. An entity hit deals 6 damage credited to the projectile and its thrower. Any hit
 * then makes the server play glass and splash-potion break sounds, broadcast item debris and
 * amber-tinted effect particles, and remove the entity. The effects that reach players all come
 * from the server, as sounds played with no excluded player and particles sent to nearby clients.
 */
package net.telvirio.startermod.entity.custom;

import net.telvirio.startermod.entity.ModEntities;
import net.telvirio.startermod.item.ModItems;
import net.minecraft.core.particles.ColorParticleOption;
import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

public class ThrownMobdelo extends ThrowableItemProjectile {
    public ThrownMobdelo(EntityType<? extends ThrownMobdelo> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * The base constructor takes the spawn position and owner from the thrower.
     */
    public ThrownMobdelo(Level level, LivingEntity thrower) {
        super(ModEntities.THROWN_MOBDELO.get(), thrower, level);
    }

    @Override
    protected Item getDefaultItem() {
        return ModItems.MOBDELO_THROWABLE.get();
    }

    @Override
    protected void onHitEntity(EntityHitResult result) {
        // The base hit handling calls this from within onHit, so on an entity hit the damage and
        // first glass sound here come before onHit's own sounds and particles.
        super.onHitEntity(result);
        if (!level().isClientSide) {
            // Damage is credited to this projectile with the thrower as its cause.
            result.getEntity().hurt(damageSources().thrown(this, getOwner()), 6.0F);
            level().playSound(null, this.blockPosition(), SoundEvents.GLASS_BREAK, SoundSource.PLAYERS, 1.0F, 1.0F);
            discard();
        }

    }

    @Override
    protected void onHit(HitResult result) {
        // super.onHit dispatches entity hits to onHitEntity before the server-side effects below
        // run.
        super.onHit(result);
        if (!this.level().isClientSide()) {
            // The cast holds because the client side is excluded just above.
            ServerLevel serverLevel = (ServerLevel) level();

            // Play break sounds
            serverLevel.playSound(null, this.blockPosition(), SoundEvents.GLASS_BREAK, SoundSource.PLAYERS, 1.0F, 1.0F);
            serverLevel.playSound(null, this.blockPosition(), SoundEvents.SPLASH_POTION_BREAK, SoundSource.PLAYERS, 0.7F, 1.0F);


            // Spawn item debris and beer splash particles
            spawnServerParticles(serverLevel);

            this.discard();
        }
    }

    private void spawnGlassParticles() {
        for (int i = 0; i < 8; i++) {
            this.level().addParticle(
                    new ItemParticleOption(ParticleTypes.ITEM, new ItemStack(ModItems.MOBDELO_THROWABLE.get())),
                    this.getX() + (this.random.nextDouble() - 0.5),
                    this.getY() + (this.random.nextDouble() - 0.5),
                    this.getZ() + (this.random.nextDouble() - 0.5),
                    0.0, 0.0, 0.0
            );
        }
    }

    private void spawnBeerParticles() {
        if (!level().isClientSide()) return;

        float red = 0.9F;
        float green = 0.7F;
        float blue = 0.1F;

        ColorParticleOption beerColor = ColorParticleOption.create(ParticleTypes.ENTITY_EFFECT, red, green, blue);

        for (int i = 0; i < 25; i++) {
            double dx = this.getX() + (this.random.nextDouble() - 0.5);
            double dy = this.getY() + (this.random.nextDouble() - 0.5);
            double dz = this.getZ() + (this.random.nextDouble() - 0.5);

            this.level().addParticle(beerColor, dx, dy, dz, 0.0, 0.0, 0.0);
        }
    }

    /**
     * Sends 8 single debris particles scattered with 0.25 offsets and 25 single splash particles
     * with 0.3 offsets around the impact point; the entity-effect particles take the RGB color
     * 0.9, 0.7, 0.1.
     */
    private void spawnServerParticles(ServerLevel serverLevel) {
        // Spawn item debris particles
        for (int i = 0; i < 8; i++) {
            serverLevel.sendParticles(
                    new ItemParticleOption(ParticleTypes.ITEM, new ItemStack(ModItems.MOBDELO_THROWABLE.get())),
                    this.getX(), this.getY(), this.getZ(),
                    1, // number of particles
                    0.25D, 0.25D, 0.25D, // spread
                    0.05D // speed
            );
        }

        // Spawn beer splash particles
        float red = 0.9F, green = 0.7F, blue = 0.1F;
        ColorParticleOption beerColor = ColorParticleOption.create(ParticleTypes.ENTITY_EFFECT, red, green, blue);

        for (int i = 0; i < 25; i++) {
            serverLevel.sendParticles(
                    beerColor,
                    this.getX(), this.getY(), this.getZ(),
                    1,     // count
                    0.3D, 0.3D, 0.3D, // spread
                    0.01D  // speed
            );
        }
    }



}
