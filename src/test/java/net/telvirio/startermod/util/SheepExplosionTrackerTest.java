/*
 * Schedules two player deaths with delays of 0 and 60_000 and runs the handler once for each
 * player. The zero delay is due at once and kills with the catastrophimod:sheep_touch damage type;
 * the longer one is not yet due, so that player stays alive.
 */
package net.telvirio.startermod.util;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.neoforged.fml.loading.StandInLauncher;
import org.junit.jupiter.api.Test;

class SheepExplosionTrackerTest {
    static { StandInLauncher.load(); }

    @Test
    void aDueDeathKillsBySheepTouchAndOneNotYetDueWaits() {
        ServerLevel level = new MinecraftServer().overworld();
        ServerPlayer due = new ServerPlayer(level), later = new ServerPlayer(level);
        SheepExplosionTracker.schedulePlayerDeath(due, 0);
        SheepExplosionTracker.schedulePlayerDeath(later, 60_000);
        // The handler is called for each player separately and acts only on that player's
        // scheduled death.
        SheepExplosionTracker.handleScheduledDeaths(due);
        SheepExplosionTracker.handleScheduledDeaths(later);
        assertFalse(due.isAlive());
        assertTrue(due.getLastDamageSource().is(ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.fromNamespaceAndPath("catastrophimod", "sheep_touch"))));
        assertTrue(later.isAlive());
    }
}
