/*
 * Turns one bow release into three shots. After the charge check, the server spawns two extra
 * arrows, each tilted by a fixed pitch offset plus a small random spread, and then the parent
 * BowItem takes its own normal shot. releaseUsing works out the draw power and picks the ammo
 * stack, then hands each bonus arrow to spawnBonusArrow, which builds, aims and adds the entity.
 */
package net.telvirio.startermod.item.custom;

import java.util.Random;

import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class WokeiumBowItem extends BowItem {
    public WokeiumBowItem(Item.Properties properties) {
        super(properties);
    }

    public boolean isEnchantable(ItemStack stack) {
        return true;
    }

    public int getEnchantmentValue() {
        return 15;
    }

    @Override
    public boolean isValidRepairItem(ItemStack stack, ItemStack repairMaterial) {
        return super.isValidRepairItem(stack, repairMaterial);
    }

    @Override
    public void releaseUsing(ItemStack stack, Level world, LivingEntity shooter, int timeLeft) {
        // Determine how long the bow was charged
        int charge = this.getUseDuration(stack, shooter) - timeLeft;
        // Vanilla getPowerForTime turns ticks held into a power from 0 to 1. Two ticks give (0.01
        // + 0.2) / 3 = 0.07 and return here with no shot at all, three ticks give about 0.11 and
        // fire, and 20 ticks or more give 1.
        float velocity = getPowerForTime(charge);
        if (velocity < 0.1F) {
            return; // Don't shoot if barely drawn
        }

        // Entities are spawned only on the server; the client's run of this method goes straight
        // to the sound and the parent call.
        if (!world.isClientSide) {
            Random random = new Random();

            // Get the actual ammo arrow from the player
            ItemStack arrowStack = ItemStack.EMPTY;
            if (shooter instanceof Player player) {
                // This can be empty when the player has no usable ammo, and spawnBonusArrow then
                // returns without spawning anything.
                arrowStack = player.getProjectile(stack); // Get player arrows
            } else {
                arrowStack = new ItemStack(Items.ARROW); // Mob fallback
            }

            // Fire two bonus arrows
            spawnBonusArrow(world, shooter, arrowStack, velocity, -2.0F, random); // Slightly upward
            spawnBonusArrow(world, shooter, arrowStack, velocity, +1.0F, random); // Slightly downward
        }

        // Play a shooting sound effect
        world.playSound(null, shooter.getX(), shooter.getY(), shooter.getZ(),
                SoundEvents.ARROW_SHOOT, SoundSource.PLAYERS, 1.0F, 1.0F);

        // Runs after the bonus arrows are spawned, so they read the ammo stack before the parent's
        // own shot handles ammo.
        super.releaseUsing(stack, world, shooter, timeLeft);
    }

    private void spawnBonusArrow(Level world, LivingEntity shooter, ItemStack arrowStack, float velocity,
                                 float pitchOffset,Random random) {
        if (arrowStack.isEmpty()) return;

        Arrow bonusArrow = new Arrow(EntityType.ARROW, world);
        bonusArrow.setOwner(shooter);

        // Boost damage for arrow items
        if (arrowStack.is(ItemTags.ARROWS)) {
            // The fresh arrow's base damage, 2.0 by vanilla default, is multiplied by 1.5 to give
            // 3.0.
            bonusArrow.setBaseDamage(bonusArrow.getBaseDamage() * 1.5);

            // Preserve custom name if it exists
            Component customName = arrowStack.get(DataComponents.CUSTOM_NAME);
            if (customName != null) {
                bonusArrow.setCustomName(customName);
            }
        }

        // The arrow starts 0.1 below eye height, at the shooter's x and z.
        bonusArrow.setPos(shooter.getX(), shooter.getEyeY() - 0.1, shooter.getZ());
        // Speed is velocity times 3, so a full draw of 1 gives 3.0, with inaccuracy 1. Each random
        // term adds up to half a degree either way, so the shot with offset -2 leaves between -2.5
        // and -1.5 degrees from the shooter's pitch.
        bonusArrow.shootFromRotation(shooter, shooter.getXRot() + pitchOffset + (random.nextFloat() - 0.5F),
                shooter.getYRot() + (random.nextFloat() - 0.5F), 0.0F, velocity * 3.0F, 1.0F);

        // Outside creative mode, players cannot collect the extra arrows as items.
        bonusArrow.pickup = AbstractArrow.Pickup.CREATIVE_ONLY;
        world.addFreshEntity(bonusArrow);
    }
}
