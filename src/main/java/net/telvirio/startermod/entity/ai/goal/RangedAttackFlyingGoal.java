/*
 * AI goal that makes the warrior villager shoot arrows at its current target while the target
 * stays within a set radius. canUse requires a living target within attackRange. Each tick then
 * aims at the target, equips a bow and counts attackTime down, calling fireArrow when it runs out
 * and resetting it to attackCooldown. The goal claims only the LOOK flag, so movement goals can
 * run at the same time.
 */
package net.telvirio.startermod.entity.ai.goal;

import java.util.EnumSet;

import net.telvirio.startermod.entity.custom.WarriorVillagerEntity;
import net.telvirio.startermod.item.ModItems;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class RangedAttackFlyingGoal extends Goal {
    private final WarriorVillagerEntity warrior;
    /**
     * Compared against squared distance in canUse, so a range of 16 admits targets up to 256
     * squared blocks away.
     */
    private final float attackRange;
    private final int attackCooldown;
    /**
     * Starts at 0, so the first tick with a target in range fires at once.
     */
    private int attackTime = 0;

    public RangedAttackFlyingGoal(WarriorVillagerEntity warrior, float attackRange, int attackCooldown) {
        this.warrior = warrior;
        this.attackRange = attackRange;
        this.attackCooldown = attackCooldown;
        this.setFlags(EnumSet.of(Flag.LOOK));
    }

    @Override
    public boolean canUse() {
        LivingEntity target = warrior.getTarget();
        return target != null && target.isAlive() && target.position().distanceToSqr(warrior.position()) <= attackRange * attackRange;
    }

    @Override
    public void tick() {
        LivingEntity target = warrior.getTarget();
        if (target == null) return;

        warrior.getLookControl().setLookAt(target, 30.0F, 30.0F);
        // Re-equipped every tick because WarriorAttackGoal also writes the main hand, and
        // fireArrow reads the bow back from that slot.
        warrior.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(ModItems.WOKEIUM_BOW.get()));

        // Post-decrement: with a cooldown of 20, this returns on 20 ticks (values 20 down to 1)
        // and fires on the 21st, giving one arrow every 21 ticks.
        if (attackTime-- > 0) return;
        fireArrow(target);
        attackTime = attackCooldown;
    }

    private void fireArrow(LivingEntity target) {
        Level level = warrior.level();
        if (level.isClientSide()) return;

        ItemStack bow = warrior.getMainHandItem();
        if (bow.isEmpty()) return;

        double dx = target.getX() - warrior.getX();
        // Aims from 1.5 blocks above the warrior's feet to the target's eyes; shoot normalizes the
        // vector, so distance does not change arrow speed.
        double dy = target.getEyeY() - (warrior.getY() + 1.5);
        double dz = target.getZ() - warrior.getZ();

        float velocity = 1.6F;
        float inaccuracy = 0.5F;

        AbstractArrow arrow = ProjectileUtil.getMobArrow(warrior, bow, velocity, bow);
        arrow.shoot(dx, dy, dz, velocity, inaccuracy);
        // Triples whatever base damage getMobArrow set, and only creative-mode players can pick
        // the arrow up.
        arrow.setBaseDamage(arrow.getBaseDamage() * 3.0);
        arrow.pickup = AbstractArrow.Pickup.CREATIVE_ONLY;

        level.addFreshEntity(arrow);
    }
}
