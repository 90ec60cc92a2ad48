/*
 * Drinks one Mobdelo Especial from a stack of two and checks the item's two effects. It then shows
 * that the drink counts toward DrinkTracker, by adding drinks directly with recordDrink until
 * nausea appears.
 */
package net.telvirio.startermod.item;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.loading.StandInLauncher;
import net.telvirio.startermod.util.DrinkTracker;
import org.junit.jupiter.api.Test;

class MobdeloEspecialItemTest {
    static { StandInLauncher.load(); }

    @Test
    void drinkingGivesResistanceAndStrengthAndCountsOneDrink() {
        ServerLevel level = new MinecraftServer().overworld();
        ServerPlayer player = new ServerPlayer(level);
        ItemStack drink = new ItemStack(ModItems.MOBDELO_ESPECIAL.get(), 2);
        player.setItemInHand(InteractionHand.MAIN_HAND, drink);
        // use() only starts the drinking; isUsingItem confirms this, and the effects come from
        // finishUsingItem.
        drink.use(level, player, InteractionHand.MAIN_HAND);
        assertTrue(player.isUsingItem());
        drink.finishUsingItem(level, player);
        // One item of the two is consumed.
        assertEquals(1, drink.getCount());
        // Resistance at amplifier 1 and strength at amplifier 0 both last 400 ticks.
        assertEquals(1, player.getEffect(MobEffects.DAMAGE_RESISTANCE).getAmplifier());
        assertEquals(400, player.getEffect(MobEffects.DAMAGE_RESISTANCE).getDuration());
        assertEquals(0, player.getEffect(MobEffects.DAMAGE_BOOST).getAmplifier());
        assertEquals(400, player.getEffect(MobEffects.DAMAGE_BOOST).getDuration());
        // the 4th drink in the window brings nausea: the item's drink plus two is not yet four, plus three is
        DrinkTracker.recordDrink(player);
        DrinkTracker.recordDrink(player);
        assertFalse(player.hasEffect(MobEffects.CONFUSION));
        DrinkTracker.recordDrink(player);
        assertTrue(player.hasEffect(MobEffects.CONFUSION));
    }
}
