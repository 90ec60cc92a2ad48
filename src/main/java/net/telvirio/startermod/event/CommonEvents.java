/*
 * Routes player events to DrinkTracker: every player tick, after the player updates, goes to
 * DrinkTracker.tick, and both death and respawn wipe that player's tracked data by UUID.
 */
package net.telvirio.startermod.event;

import java.util.UUID;

import net.telvirio.startermod.util.DrinkTracker;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber
public class CommonEvents {

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        DrinkTracker.tick(event.getEntity());
    }

    /**
     * Respawn clears the data again even though death already did, so a respawn reached without a
     * death event still starts fresh.
     */
    @SubscribeEvent
    public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
        UUID playerId = event.getEntity().getUUID();
        DrinkTracker.clearPlayerData(playerId);
    }

    /**
     * LivingDeathEvent fires for every living entity, so the pattern match keeps mob deaths away
     * from the tracker.
     */
    @SubscribeEvent
    public static void onPlayerDeath(LivingDeathEvent event) {
        if (event.getEntity() instanceof Player player) {
            DrinkTracker.clearPlayerData(player.getUUID());
        }
    }
}
