// Stand-in for the host's AbstractArrow: base damage 2.0, a pickup rule; hitting an entity hurts it by speed × base damage.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;
import org.jetbrains.annotations.Nullable;

public abstract class AbstractArrow extends Projectile {
    public Pickup pickup = Pickup.DISALLOWED;
    private double baseDamage = 2.0;
    private ItemStack pickupItemStack = ItemStack.EMPTY;

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) {
        super(type, level);
    }

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity owner, Level level, ItemStack pickupItemStack, @Nullable ItemStack weapon) {
        this(type, level);
        this.pickupItemStack = pickupItemStack.copy();
        setPos(owner.getX(), owner.getEyeY() - 0.1, owner.getZ());
        setOwner(owner);
        // Any owner makes the arrow pickable here; Minecraft allows pickup only when a player owns
        // it.
        pickup = Pickup.ALLOWED;
    }

    public double getBaseDamage() { return baseDamage; }
    public void setBaseDamage(double baseDamage) { this.baseDamage = baseDamage; }

    @Override
    public void tick() {
        super.tick();
        moveAndHit(0.05);
    }

    @Override
    protected void onHitEntity(EntityHitResult result) {
        float damage = (float) Math.ceil(getDeltaMovement().length() * baseDamage);
        result.getEntity().hurt(damageSources().arrow(this, getOwner()), damage);
        // The arrow is discarded even when the hurt fails, where Minecraft bounces it back.
        discard();
    }

    @Override
    protected void onHitBlock(BlockHitResult result) { setDeltaMovement(0, 0, 0); }

    public enum Pickup { DISALLOWED, ALLOWED, CREATIVE_ONLY }
}
