/*
 * Keeps one wall-clock death deadline per player UUID in a static map. schedulePlayerDeath sets
 * the deadline to now plus the delay, replacing any earlier one. handleScheduledDeaths, given a
 * player, deals Float.MAX_VALUE sheep_touch damage on the server once the deadline has passed and
 * then drops the entry.
 */
package net.telvirio.startermod.util;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.player.Player;

public class SheepExplosionTracker {
    private static final Map<UUID, Long> scheduledDeath = new HashMap<>();

    public static void schedulePlayerDeath(Player player, long delayMillis) {
        // A delay of 3000 ms, for example, puts the deadline three seconds after this call.
        scheduledDeath.put(player.getUUID(), System.currentTimeMillis() + delayMillis);
    }

    public static void handleScheduledDeaths(Player player) {
        UUID id = player.getUUID();
        if (scheduledDeath.containsKey(id)) {
            long now = System.currentTimeMillis();
            if (now >= scheduledDeath.get(id)) {
                // Kill the player
                if (!player.level().isClientSide) {
                    ResourceKey<DamageType> damageKey = ResourceKey.create(Registries.DAMAGE_TYPE,
                            ResourceLocation.fromNamespaceAndPath("catastrophimod", "sheep_touch"));

                    player.hurt(player.damageSources().source(damageKey), Float.MAX_VALUE);
                }
                scheduledDeath.remove(id);
            }
        }
    }
}
