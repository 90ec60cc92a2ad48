/*
 * Releases the bow after a given draw time and collects every arrow in the level. release() equips
 * a fresh bow and passes the use duration minus ticksDrawn as the remaining use time, so
 * ticksDrawn is how long the bow was held drawn. A full draw with arrows in the inventory gives
 * three arrows; a short draw or an empty inventory gives none.
 */
package net.telvirio.startermod.item;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.fml.loading.StandInLauncher;
import org.junit.jupiter.api.Test;

class WokeiumBowItemTest {
    static { StandInLauncher.load(); }

    private final ServerLevel level = new MinecraftServer().overworld();

    private List<Arrow> release(ServerPlayer player, int ticksDrawn) {
        ItemStack bow = new ItemStack(ModItems.WOKEIUM_BOW.get());
        player.setItemInHand(InteractionHand.MAIN_HAND, bow);
        // For example, ticksDrawn = 20 passes getUseDuration - 20, a bow held for 20 ticks.
        bow.releaseUsing(level, player, bow.getUseDuration(player) - ticksDrawn);
        // The collection covers the whole level, not just this release, so it includes arrows left
        // by earlier calls in the same test.
        return level.getAllEntities().stream().filter(e -> e instanceof Arrow).map(e -> (Arrow) e).toList();
    }

    @Test
    void fullDrawShootsTheArrowAndTwoCreativeOnlyBonusArrows() {
        ServerPlayer player = new ServerPlayer(level);
        // The ten arrows sit in slot 5 of the main inventory, not in the hand, and the bow finds
        // them there.
        player.getInventory().items.set(5, new ItemStack(Items.ARROW, 10));
        List<Arrow> arrows = release(player, 20);
        assertEquals(3, arrows.size());
        // The two bonus arrows, CREATIVE_ONLY pickup at 3.0 damage, come before the normal ALLOWED
        // arrow at 2.0 damage, in the order the level lists them.
        assertEquals(List.of(AbstractArrow.Pickup.CREATIVE_ONLY, AbstractArrow.Pickup.CREATIVE_ONLY, AbstractArrow.Pickup.ALLOWED),
                arrows.stream().map(a -> a.pickup).toList());
        assertEquals(List.of(3.0, 3.0, 2.0), arrows.stream().map(AbstractArrow::getBaseDamage).toList());
        // All three arrows belong to the shooter and leave at a speed above 2.9.
        assertTrue(arrows.stream().allMatch(a -> a.getOwner() == player && a.getDeltaMovement().length() > 2.9));
        // Only one arrow is taken from the stack of ten, so the two bonus arrows cost none.
        assertEquals(9, player.getInventory().items.get(5).getCount());
    }

    @Test
    void barelyDrawnOrWithoutArrowsNoBonusArrows() {
        ServerPlayer armed = new ServerPlayer(level);
        armed.getInventory().items.set(5, new ItemStack(Items.ARROW, 10));
        // A one-tick draw fires nothing.
        assertTrue(release(armed, 1).isEmpty());
        // Without arrows even a full draw fires nothing, bonus arrows included.
        assertTrue(release(new ServerPlayer(level), 20).isEmpty());
    }
}
