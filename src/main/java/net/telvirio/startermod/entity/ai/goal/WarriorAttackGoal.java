/*
 * Runs the warrior villager's combat, switching between a sword and trident volleys by distance to
 * the target. Each tick chooses melee within 8 blocks, swaps the main-hand item to match, steers
 * navigation, and, once attackTime is zero, calls doMeleeAttack or doRangedAttack. A volley spans
 * many ticks: isThrowingTridents, tridentShotCount and tridentShotTimer carry over between calls,
 * and only when the volley ends does doRangedAttack load a long cooldown into attackTime. The goal
 * claims MOVE and LOOK, so it blocks other goals that need either.
 */
package net.telvirio.startermod.entity.ai.goal;

import java.util.EnumSet;

import net.telvirio.startermod.entity.custom.WarriorVillagerEntity;
import net.telvirio.startermod.item.ModItems;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.projectile.ThrownTrident;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class WarriorAttackGoal extends Goal {
    private final WarriorVillagerEntity warrior;
    private final double speed;
    private final float rangedRange;
    private final int attackCooldown;
    private int attackTime = 0;
    /**
     * Distance that switches the goal to sword mode; doMeleeAttack separately needs 2.5 blocks
     * before a swing lands.
     */
    private final float meleeRange = 8.0F;
    private int tridentShotCount = 0;
    private int tridentShotTimer = 0;
    private boolean isThrowingTridents = false;

    public WarriorAttackGoal(WarriorVillagerEntity warrior, double speed, int attackCooldown, float rangedRange) {
        this.warrior = warrior;
        this.speed = speed;
        this.attackCooldown = attackCooldown;
        this.rangedRange = rangedRange;
        this.setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean canUse() {
        LivingEntity target = warrior.getTarget();
        return target != null && target.isAlive();
    }

    @Override
    public void tick() {
        LivingEntity target = warrior.getTarget();
        double distance = warrior.distanceTo(target);

        boolean useMelee = distance <= meleeRange;

        warrior.setItemSlot(EquipmentSlot.MAINHAND,
                useMelee ? new ItemStack(ModItems.GAY_SWORD.get()) : new ItemStack(Items.TRIDENT));

        warrior.getLookControl().setLookAt(target, 30.0F, 30.0F);

        // In melee the warrior closes in at 1.2x speed. At range it keeps approaching until within
        // 80% of rangedRange (16 gives 12.8 blocks) or while a volley is underway, and otherwise
        // stops to throw.
        if (useMelee) {
            warrior.getNavigation().moveTo(target, speed * 1.2);
        } else if (distance > rangedRange * 0.8F || isThrowingTridents) {
            warrior.getNavigation().moveTo(target, speed * 1.1);
        } else {
            warrior.getNavigation().stop();
        }

        // Nothing below runs until attackTime reaches 0, so during a cooldown only movement and
        // item swaps happen.
        if (attackTime > 0) {
            attackTime--;
            return;
        }

        if (useMelee) {
            doMeleeAttack(target);
        } else {
            doRangedAttack(target);
        }

        // When a volley has just ended and loaded the cooldown, the warrior resumes its approach
        // in the same tick.
        if (!useMelee && attackTime > 0) {
            warrior.getNavigation().moveTo(target, speed * 1.1);
        }
    }

    private void doRangedAttack(LivingEntity target) {
        Level level = warrior.level();
        if (level.isClientSide()) return;

        // Starts a three-throw volley only when none is running; because attackTime stays 0, tick
        // keeps calling this method every tick until the volley finishes.
        if (!isThrowingTridents) {
            isThrowingTridents = true;
            tridentShotCount = 3;
            tridentShotTimer = 0;
        }

        if (tridentShotCount > 0) {
            // A throw sets the timer to 20, the next 20 calls count it down, and the 21st throws
            // again, so throws land on ticks 0, 21 and 42, and the volley closes on tick 43.
            if (tridentShotTimer <= 0) {
                double dx = target.getX() - warrior.getX();
                double dy = target.getEyeY() - (warrior.getY() + 1.5);
                double dz = target.getZ() - warrior.getZ();

                float velocity = 1.6F;
                float inaccuracy = 0.3F;

                ThrownTrident trident = new ThrownTrident(level, warrior, new ItemStack(Items.TRIDENT));
                trident.setOwner(warrior);
                // Spawns the trident 1.5 blocks above the warrior's feet, the same height the aim
                // vector is measured from.
                trident.setPos(warrior.getX(), warrior.getY() + 1.5, warrior.getZ());

                Vec3 dir = new Vec3(dx, dy, dz).normalize();
                trident.shoot(dir.x, dir.y, dir.z, velocity, inaccuracy);

                level.addFreshEntity(trident);

                tridentShotCount--;
                tridentShotTimer = 20;
            } else {
                tridentShotTimer--;
            }
            return;
        }

        isThrowingTridents = false;
        // nextInt(220) yields 0 to 219, so the post-volley cooldown is 400 to 619 ticks.
        attackTime = 400 + warrior.getRandom().nextInt(220);
    }

    private void doMeleeAttack(LivingEntity target) {
        Level level = warrior.level();
        if (level.isClientSide()) return;

        double distance = warrior.distanceTo(target);
        // Beyond 2.5 blocks nothing happens and attackTime stays 0, so the swing is retried on the
        // next tick as the warrior closes in.
        if (distance <= 2.5) {
            // Ensure server-side logic
            if (!level.isClientSide) {
                warrior.doHurtTarget(target); // Apply damage to target

                double radius = 2.5;
                // Sweep: other living, non-allied entities within 2.5 blocks of the hitbox are
                // also struck if they lie within 50 degrees of the look direction (half of this
                // 100-degree cone); acos of the dot product of two unit vectors gives that angle.
                double cone = Math.toRadians(100);
                Vec3 look = warrior.getLookAngle().normalize();

                for (LivingEntity nearby : level.getEntitiesOfClass(LivingEntity.class, warrior.getBoundingBox().inflate(radius))) {
                    if (nearby != warrior && nearby != target && nearby.isAlive() && !nearby.isAlliedTo(warrior)) {
                        Vec3 dir = nearby.position().subtract(warrior.position()).normalize();
                        double angle = Math.acos(look.dot(dir));
                        if (angle < cone / 2) {
                            warrior.doHurtTarget(nearby); // Use doHurtTarget for AOE attacks as well
                        }
                    }
                }

                // Broadcast entity event for animation
                warrior.level().broadcastEntityEvent(warrior, (byte) 20);
            }

            // Trigger client-side animation
            if (level.isClientSide) {
                warrior.startSwing();
            }

            // The cooldown resets only after a swing has landed.
            attackTime = attackCooldown;
        }
    }
}
