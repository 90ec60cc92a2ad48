/*
 * Counts each player's recent drinks and escalates effects, using two static maps keyed by player
 * UUID that last for the whole game process. recordDrink keeps only timestamps from the last two
 * minutes and applies cumulative effect tiers by that count. At the seventh drink in the window it
 * sets a death deadline 15 seconds out, which tick, called per player tick, carries out on the
 * server once due. clearPlayerData drops both entries. Times are wall-clock milliseconds, so
 * windows and deadlines keep running while the game is paused.
 */
package net.telvirio.startermod.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;

public class DrinkTracker {
    private static final Map<UUID, List<Long>> drinkHistory = new HashMap<>();
    private static final Map<UUID, Long> scheduledDeath = new HashMap<>();

    public static void recordDrink(Player player) {
        long now = System.currentTimeMillis();
        UUID id = player.getUUID();
        drinkHistory.putIfAbsent(id, new ArrayList<>());

        List<Long> times = drinkHistory.get(id);
        // An entry is dropped only when it is more than 120000 ms old. Drinks at 0 s, 60 s and 130
        // s leave two entries after the third one.
        times.removeIf(t -> now - t > 2 * 60 * 1000);
        times.add(now);

        // Apply effects based on drinks in last 2 minutes
        if (times.size() > 3) {
            // The tiers stack. A fifth drink in the window first applies these level-0 effects,
            // then the stronger ones below take over. 400 ticks is 20 seconds.
            player.addEffect(new MobEffectInstance(MobEffects.CONFUSION, 400, 0));
            player.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 400, 0));
        }
        if (times.size() > 4) {
            player.addEffect(new MobEffectInstance(MobEffects.CONFUSION, 600, 1));
            player.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 600, 1));
            player.addEffect(new MobEffectInstance(MobEffects.POISON, 300, 0));
        }
        if (times.size() > 5) {
            player.addEffect(new MobEffectInstance(MobEffects.CONFUSION, 800, 2));
            player.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 800, 0));
            player.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 800, 2));
            player.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 800, 1));
        }

        // Heavy effects and death scheduling if 7+ drinks
        if (times.size() > 6 && !scheduledDeath.containsKey(id)) {
            // The containsKey check means later drinks never push an existing deadline back; the
            // deadline is 15000 ms after the drink that set it.
            scheduledDeath.put(id, now + 15 * 1000);
            // 20 * 60 gives 1200 ticks, which is one minute at 20 ticks a second.
            player.addEffect(new MobEffectInstance(MobEffects.CONFUSION, 20 * 60, 3));
            player.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 20 * 60, 0));
            player.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 20 * 60, 2));
            player.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 20 * 60, 3));
            player.addEffect(new MobEffectInstance(MobEffects.HUNGER, 20 * 60, 2));
        }
    }

    public static void tick(Player player) {
        UUID id = player.getUUID();
        // Only the server's tick reads the maps: in single player the client's tick shares them
        // and would otherwise take the death away first.
        if (!player.level().isClientSide && scheduledDeath.containsKey(id)) {
            long now = System.currentTimeMillis();
            if (now >= scheduledDeath.get(id)) {
                // Kill the player
                ResourceKey<DamageType> damageKey = ResourceKey.create(Registries.DAMAGE_TYPE,
                        ResourceLocation.fromNamespaceAndPath("catastrophimod", "alcohol_poisoning"));

                // The alcohol_poisoning damage type has to exist in the damage type registry for
                // source to find it.
                player.hurt(player.damageSources().source(damageKey), Float.MAX_VALUE);
                // The entry is removed, so each scheduled death fires at most once.
                scheduledDeath.remove(id);
            }
        }
    }

    /**
     * Removing both entries also cancels any pending death for that player.
     */
    public static void clearPlayerData(UUID playerId) {
        drinkHistory.remove(playerId);
        scheduledDeath.remove(playerId);
    }
}
