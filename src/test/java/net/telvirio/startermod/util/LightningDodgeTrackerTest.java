/*
 * Starts the lightning sequence on a player at (7.5, 70, -3.5) and ticks the server, checking that
 * no bolt appears before the tenth tick and that exactly 15 appear by the fortieth.
 */
package net.telvirio.startermod.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.neoforged.fml.loading.StandInLauncher;
import org.junit.jupiter.api.Test;

class LightningDodgeTrackerTest {
    static { StandInLauncher.load(); }

    @Test
    void fifteenBoltsStrikeAtThePlayerBetweenItsTenthAndFortiethTicks() {
        MinecraftServer server = new MinecraftServer();
        ServerLevel level = server.overworld();
        ServerPlayer player = new ServerPlayer(level);
        player.setPos(7.5, 70, -3.5);
        level.addFreshEntity(player);
        LightningDodgeTracker.start(player);
        for (int tick = 1; tick < 10; tick++) server.tickServer();
        // No bolt exists after ticks 1 to 9.
        assertEquals(List.of(), bolts(level));
        for (int tick = 10; tick <= 40; tick++) server.tickServer();
        // After ticks 10 to 40 there are exactly 15 bolts, each at the player's exact position;
        // the player never moves.
        assertEquals(java.util.Collections.nCopies(15, List.of(7.5, 70.0, -3.5)), bolts(level));
    }

    static List<List<Double>> bolts(ServerLevel level) {
        return level.getAllEntities().stream().filter(e -> e instanceof LightningBolt).map(e -> List.of(e.getX(), e.getY(), e.getZ())).toList();
    }
}
