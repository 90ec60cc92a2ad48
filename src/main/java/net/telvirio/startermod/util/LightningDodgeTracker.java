/*
 * Drops a burst of lightning on a player. start queues 15 strikes with independent countdowns, and
 * the handler for the post-tick player event counts every pending strike down once per server tick
 * of that player. It spawns the due strikes at the player's current position and removes the map
 * entry once the queue is empty. Calling start again replaces any queue still pending, and since
 * each delay is drawn separately, several strikes can land in the same tick.
 */
package net.telvirio.startermod.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

public class LightningDodgeTracker {
    private static final Random random = new Random();
    private static final Map<UUID, List<ScheduledLightning>> lightningMap = new HashMap<>();

    public static void start(ServerPlayer player) {
        UUID playerId = player.getUUID();
        List<ScheduledLightning> queue = new ArrayList<>();

        for (int i = 0; i < 15; i++) {
            // nextInt(31) returns 0 to 30, so each delay is 10 to 40 ticks.
            int delayTicks = 10 + random.nextInt(31); // between 0.5 and 2 seconds
            queue.add(new ScheduledLightning(player, delayTicks));
        }

        lightningMap.put(playerId, queue);
    }

    @SubscribeEvent
    public static void tick(PlayerTickEvent.Post event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        UUID playerId = player.getUUID();

        List<ScheduledLightning> queue = lightningMap.get(playerId);
        if (queue == null || queue.isEmpty()) return;

        // Due strikes are collected and removed after the loop, because removing from the list
        // inside the for-each would throw ConcurrentModificationException.
        List<ScheduledLightning> toRemove = new ArrayList<>();

        for (ScheduledLightning sl : queue) {
            sl.ticksRemaining--;
            if (sl.ticksRemaining <= 0) {
                sl.spawn(player);
                toRemove.add(sl);
            }
        }

        queue.removeAll(toRemove);

        if (queue.isEmpty()) {
            lightningMap.remove(playerId);
        }
    }

    /**
     * Holds one pending strike with its own tick countdown.
     */
    private static class ScheduledLightning {
        private final ServerPlayer player;
        private int ticksRemaining;

        public ScheduledLightning(ServerPlayer player, int ticks) {
            this.player = player;
            this.ticksRemaining = ticks;
        }

        public void spawn(ServerPlayer player) {
            // The position is read at strike time from the player entity now ticking, so each
            // strike lands where the player is now, also after a respawn or a rejoin.
            if (!(player.level() instanceof ServerLevel world)) return;

            LightningBolt lightning = new LightningBolt(EntityType.LIGHTNING_BOLT, world);
            lightning.setPos(player.getX(), player.getY(), player.getZ());
            world.addFreshEntity(lightning);
        }
    }
}
