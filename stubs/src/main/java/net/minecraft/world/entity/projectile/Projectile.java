// Stand-in for the host's Projectile: an owner, shooting, and hits dispatched to entity or block handlers.
package net.minecraft.world.entity.projectile;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
import org.jetbrains.annotations.Nullable;

public abstract class Projectile extends Entity {
    private Entity owner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) {
        super(type, level);
    }

    @Override protected void defineSynchedData(SynchedEntityData.Builder builder) {}
    @Override protected void readAdditionalSaveData(CompoundTag tag) {}
    @Override protected void addAdditionalSaveData(CompoundTag tag) {}

    public void setOwner(@Nullable Entity owner) { this.owner = owner; }
    @Nullable public Entity getOwner() { return owner; }

    /** Sends the projectile along the direction at the velocity; the inaccuracy adds a small random spread. */
    public void shoot(double x, double y, double z, float velocity, float inaccuracy) {
        Vec3 motion = new Vec3(x, y, z).normalize()
                .add(random.nextGaussian() * 0.0075 * inaccuracy, random.nextGaussian() * 0.0075 * inaccuracy, random.nextGaussian() * 0.0075 * inaccuracy)
                .scale(velocity);
        setDeltaMovement(motion);
        setYRot((float) (Math.atan2(motion.x, motion.z) * 180.0 / Math.PI));
        setXRot((float) (Math.atan2(motion.y, motion.horizontalDistance()) * 180.0 / Math.PI));
    }

    public void shootFromRotation(Entity shooter, float xRot, float yRot, float roll, float velocity, float inaccuracy) {
        float rad = (float) Math.PI / 180F;
        float x = -Mth.sin(yRot * rad) * Mth.cos(xRot * rad);
        float y = -Mth.sin((xRot + roll) * rad);
        float z = Mth.cos(yRot * rad) * Mth.cos(xRot * rad);
        // The shooter's own motion is not added to the shot here, as it is in Minecraft.
        shoot(x, y, z, velocity, inaccuracy);
    }

    protected boolean canHitEntity(Entity target) {
        // The owner is never hit here; Minecraft skips the owner only until the projectile has
        // left it.
        return !target.isSpectator() && target.isAlive() && target.isPickable() && target != owner;
    }

    protected void onHit(HitResult result) {
        if (result instanceof EntityHitResult entityHit) onHitEntity(entityHit);
        else if (result instanceof BlockHitResult blockHit) onHitBlock(blockHit);
    }

    protected void onHitEntity(EntityHitResult result) {}
    protected void onHitBlock(BlockHitResult result) {}

    /** One step along the motion: the first entity, else the first block, on the step is hit; otherwise it moves and falls. */
    protected void moveAndHit(double gravity) {
        Vec3 motion = getDeltaMovement();
        Vec3 next = position().add(motion);
        // Entities are searched along the whole step, so one behind a block wins; Minecraft ends
        // the entity search at the block hit.
        HitResult hit = ProjectileUtil.getEntityHitResult(level(), this, position(), next,
                getBoundingBox().expandTowards(motion).inflate(1.0), this::canHitEntity);
        if (hit == null) {
            BlockHitResult blockHit = level().clip(new ClipContext(position(), next, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this));
            if (blockHit.getType() == HitResult.Type.BLOCK) hit = blockHit;
        }
        if (hit != null) {
            onHit(hit);
            return;
        }
        setPos(next);
        setDeltaMovement(motion.scale(0.99).add(0, -gravity, 0));
    }
}
