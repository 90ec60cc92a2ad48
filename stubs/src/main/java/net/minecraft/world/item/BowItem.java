// Stand-in for the host's BowItem: on release a player shoots one arrow from its ammo at the drawn power.
package net.minecraft.world.item;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.*;
import net.minecraft.world.level.Level;

public class BowItem extends Item {
    public BowItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public void releaseUsing(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
        if (!(entity instanceof Player player)) return;
        ItemStack ammo = player.getProjectile(stack);
        if (ammo.isEmpty()) return;
        float power = getPowerForTime(getUseDuration(stack, entity) - timeLeft);
        if (power < 0.1F) return;
        if (!level.isClientSide) {
            // Unlike Minecraft's bow, this plays no sound, makes no critical arrow at full draw,
            // applies no enchantments and does not wear the bow.
            Arrow arrow = new Arrow(level, player, ammo.copyWithCount(1), stack);
            arrow.shootFromRotation(player, player.getXRot(), player.getYRot(), 0.0F, power * 3.0F, 1.0F);
            if (player.isCreative()) {
                arrow.pickup = AbstractArrow.Pickup.CREATIVE_ONLY;
            } else {
                ammo.shrink(1);
            }
            level.addFreshEntity(arrow);
        }
    }

    /** Ticks drawn to power: a full draw (20 ticks or more) gives 1. */
    public static float getPowerForTime(int charge) {
        float f = charge / 20.0F;
        f = (f * f + f * 2.0F) / 3.0F;
        return Math.min(f, 1.0F);
    }

    @Override public int getUseDuration(ItemStack stack, LivingEntity entity) { return 72000; }
    @Override public UseAnim getUseAnimation(ItemStack stack) { return UseAnim.BOW; }
    @Override public int getEnchantmentValue() { return 1; }
}
