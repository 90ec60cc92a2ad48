/*
 * On use, plays a throw sound for everyone nearby and, on the server, spawns a ThrownMobdelo
 * showing the held item, shot along the player's view. The held stack then loses one item on both
 * sides.
 */
package net.telvirio.startermod.item.custom;

import net.telvirio.startermod.entity.custom.ThrownMobdelo;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Thrown like a snowball: using it launches a ThrownMobdelo from the player.
 */
public class MobdeloThrowableItem extends Item {
    public MobdeloThrowableItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // A null player means the thrower hears the sound too; it plays at volume 0.5 and pitch
        // 0.4.
        level.playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.SPLASH_POTION_THROW, SoundSource.PLAYERS, 0.5F, 0.4F);

        if (!level.isClientSide) {
            ThrownMobdelo bottle = new ThrownMobdelo(level, player);
            // Gives the projectile this item to show in flight.
            bottle.setItem(stack);
            // Speed 1.5 with inaccuracy 1.0 and no extra pitch; the thrower's own motion is added
            // to the projectile.
            bottle.shootFromRotation(player, player.getXRot(), player.getYRot(), 0.0F, 1.5F, 1.0F);
            level.addFreshEntity(bottle);
        }

        // Creative players keep the bottle.
        stack.consume(1, player);
        // sidedSuccess gives SUCCESS on the client, which swings the arm, and CONSUME on the
        // server.
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
    }
}
