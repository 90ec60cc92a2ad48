/*
 * Makes a food item play the drinking animation instead of eating. When a player finishes one on
 * the server, it records the drink with DrinkTracker before the usual food handling runs.
 */
package net.telvirio.startermod.item.custom;

import net.telvirio.startermod.util.DrinkTracker;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

/**
 * A drink. Besides its food effects, each one a player finishes on the server counts towards DrinkTracker.
 */
public class MobdeloEspecialItem extends Item {
    public MobdeloEspecialItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public UseAnim getUseAnimation(ItemStack stack) {
        return UseAnim.DRINK;
    }

    @Override
    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
        // Only the server side records, so each finished drink is counted once; entities that are
        // not players are ignored.
        if (!level.isClientSide && entity instanceof Player player) {
            DrinkTracker.recordDrink(player);
        }
        // The superclass applies the food and shrinks the stack.
        return super.finishUsingItem(stack, level, entity);
    }
}
