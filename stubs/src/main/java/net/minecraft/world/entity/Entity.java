// Stand-in for the host's Entity: id, UUID, position, rotation, motion, box, ticks, removal, persistent data, names and dimension change.
package net.minecraft.world.entity;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.*;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.*;
import net.minecraft.world.level.portal.DimensionTransition;
import net.minecraft.world.phys.*;
import org.jetbrains.annotations.Nullable;

public abstract class Entity {
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);
    private final EntityType<?> type;
    private Level level;
    private final int id = NEXT_ID.getAndIncrement();
    private UUID uuid = UUID.randomUUID();
    private Vec3 position = Vec3.ZERO;
    private Vec3 deltaMovement = Vec3.ZERO;
    private float yRot;
    private float xRot;
    private AABB bb;
    private RemovalReason removalReason;
    private final CompoundTag persistentData = new CompoundTag();
    private Component customName;
    private boolean customNameVisible;
    private boolean onGround;
    private boolean shiftKeyDown;
    private int remainingFireTicks;
    protected final RandomSource random = RandomSource.create();
    protected final SynchedEntityData entityData;
    public int tickCount;
    public boolean noPhysics;
    public boolean hurtMarked;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        SynchedEntityData.Builder builder = new SynchedEntityData.Builder(this);
        defineSynchedData(builder);
        this.entityData = builder.build();
        setPos(0, 0, 0);
    }

    protected abstract void defineSynchedData(SynchedEntityData.Builder builder);
    protected abstract void readAdditionalSaveData(CompoundTag tag);
    protected abstract void addAdditionalSaveData(CompoundTag tag);

    public EntityType<?> getType() { return type; }
    public Level level() { return level; }
    public void setLevel(Level level) { this.level = level; }
    public int getId() { return id; }
    public UUID getUUID() { return uuid; }
    public void setUUID(UUID uuid) { this.uuid = uuid; }
    public RandomSource getRandom() { return random; }
    public DamageSources damageSources() { return level.damageSources(); }

    public void tick() { baseTick(); }

    public void baseTick() {
        tickCount++;
        // Burning only counts down here; the game's baseTick also deals fire damage and puts fire
        // out in water or rain.
        if (remainingFireTicks > 0) remainingFireTicks--;
    }

    // Position, rotation and motion
    public double getX() { return position.x; }
    public double getY() { return position.y; }
    public double getZ() { return position.z; }
    public Vec3 position() { return position; }
    public BlockPos blockPosition() { return BlockPos.containing(position.x, position.y, position.z); }
    public float getEyeHeight() { return type.getHeight() * 0.85F; }
    public double getEyeY() { return position.y + getEyeHeight(); }
    public Vec3 getEyePosition() { return new Vec3(getX(), getEyeY(), getZ()); }
    public float getBbWidth() { return type.getWidth(); }
    public float getBbHeight() { return type.getHeight(); }
    public AABB getBoundingBox() { return bb; }

    public void setPos(Vec3 pos) { setPos(pos.x, pos.y, pos.z); }
    public void setPos(double x, double y, double z) {
        position = new Vec3(x, y, z);
        double w = getBbWidth() / 2.0;
        bb = new AABB(x - w, y, z - w, x + w, y + getBbHeight(), z + w);
    }
    public void moveTo(double x, double y, double z, float yRot, float xRot) {
        setYRot(yRot);
        setXRot(xRot);
        setPos(x, y, z);
    }
    public void teleportTo(double x, double y, double z) { setPos(x, y, z); }

    public float getYRot() { return yRot; }
    public float getXRot() { return xRot; }
    public void setYRot(float yRot) { this.yRot = yRot; }
    public void setXRot(float xRot) { this.xRot = xRot; }

    /** The unit vector the entity looks along: yaw 0 faces south (+z), pitch 90 faces down. */
    public Vec3 getLookAngle() {
        float pitch = xRot * ((float) Math.PI / 180F);
        float yaw = -yRot * ((float) Math.PI / 180F);
        float cosYaw = Mth.cos(yaw), sinYaw = Mth.sin(yaw), cosPitch = Mth.cos(pitch), sinPitch = Mth.sin(pitch);
        return new Vec3(sinYaw * cosPitch, -sinPitch, cosYaw * cosPitch);
    }

    /** The first block along the look direction within the distance. */
    public HitResult pick(double distance, float partialTicks, boolean fluids) {
        // partialTicks and fluids are ignored here, and fluids never stop the ray; the game
        // interpolates by partialTicks and stops at fluids when fluids is true.
        Vec3 eye = getEyePosition();
        return level.clip(new ClipContext(eye, eye.add(getLookAngle().scale(distance)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, this));
    }

    public Vec3 getDeltaMovement() { return deltaMovement; }
    public void setDeltaMovement(Vec3 motion) { deltaMovement = motion; }
    public void setDeltaMovement(double x, double y, double z) { setDeltaMovement(new Vec3(x, y, z)); }
    public void push(double x, double y, double z) {
        setDeltaMovement(deltaMovement.add(x, y, z));
        // The game sets hasImpulse here, not hurtMarked.
        hurtMarked = true;
    }

    public boolean onGround() { return onGround; }
    public void setOnGround(boolean onGround) { this.onGround = onGround; }
    public boolean isShiftKeyDown() { return shiftKeyDown; }
    public void setShiftKeyDown(boolean shiftKeyDown) { this.shiftKeyDown = shiftKeyDown; }
    /**
     * Crouching here mirrors the shift key; the game reads the crouching pose.
     */
    public boolean isCrouching() { return shiftKeyDown; }
    public boolean isSpectator() { return false; }
    public boolean isPickable() { return false; }

    public double distanceToSqr(double x, double y, double z) { return position.distanceToSqr(new Vec3(x, y, z)); }
    public double distanceToSqr(Vec3 pos) { return position.distanceToSqr(pos); }
    public double distanceToSqr(Entity other) { return distanceToSqr(other.position); }
    public float distanceTo(Entity other) { return (float) Math.sqrt(distanceToSqr(other)); }

    public double getRandomX(double scale) { return getX() + getBbWidth() * (2.0 * random.nextDouble() - 1.0) * scale; }
    public double getRandomY() { return getY() + getBbHeight() * random.nextDouble(); }
    public double getRandomZ(double scale) { return getZ() + getBbWidth() * (2.0 * random.nextDouble() - 1.0) * scale; }

    // Removal and life
    public boolean isRemoved() { return removalReason != null; }
    public void remove(RemovalReason reason) { removalReason = reason; }
    public void discard() { remove(RemovalReason.DISCARDED); }
    public void kill() { remove(RemovalReason.KILLED); }
    public boolean isAlive() { return !isRemoved(); }
    public boolean hurt(DamageSource source, float amount) { return false; }
    public void setRemainingFireTicks(int ticks) { remainingFireTicks = ticks; }

    public CompoundTag getPersistentData() { return persistentData; }
    public void setCustomName(@Nullable Component name) { customName = name; }
    @Nullable public Component getCustomName() { return customName; }
    public void setCustomNameVisible(boolean visible) { customNameVisible = visible; }

    /**
     * Always false here; the game treats teammates on a scoreboard team as allied.
     */
    public boolean isAlliedTo(Entity other) { return false; }
    public void handleEntityEvent(byte id) {}
    public InteractionResult interact(Player player, InteractionHand hand) { return InteractionResult.PASS; }

    @Nullable public ItemEntity spawnAtLocation(ItemLike item) { return spawnAtLocation(new ItemStack(item)); }

    @Nullable public ItemEntity spawnAtLocation(ItemStack stack) {
        if (stack.isEmpty() || level.isClientSide) return null;
        ItemEntity entity = new ItemEntity(level, getX(), getY(), getZ(), stack);
        level.addFreshEntity(entity);
        return entity;
    }

    public boolean canChangeDimensions(Level from, Level to) { return isAlive(); }

    /** Moves this entity into the transition's level, at its position. */
    @Nullable public Entity changeDimension(DimensionTransition transition) {
        // This same instance moves and is returned here; the game instead creates a new entity in
        // the target level, copies this one into it, removes this one as CHANGED_DIMENSION and
        // returns the copy.
        ServerLevel target = transition.newLevel();
        level.removeEntity(this);
        setLevel(target);
        moveTo(transition.pos().x, transition.pos().y, transition.pos().z, transition.yRot(), transition.xRot());
        setDeltaMovement(transition.speed());
        target.addFreshEntity(this);
        transition.postDimensionTransition().onTransition(this);
        return this;
    }

    // Saving
    public CompoundTag saveWithoutId(CompoundTag tag) {
        // Only subclass data is saved or loaded here; the game also stores position, motion,
        // rotation, UUID, custom name and persistent data.
        addAdditionalSaveData(tag);
        return tag;
    }

    public void load(CompoundTag tag) { readAdditionalSaveData(tag); }

    @Override public String toString() { return getClass().getSimpleName() + "#" + id + position; }

    public enum RemovalReason { KILLED, DISCARDED, UNLOADED_TO_CHUNK, UNLOADED_WITH_PLAYER, CHANGED_DIMENSION }
}
