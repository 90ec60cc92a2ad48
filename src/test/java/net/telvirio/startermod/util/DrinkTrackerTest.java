/*
 * Drives DrinkTracker through the drink item and events. The first test checks the tiers of
 * effects per drink count and a death set off by the seventh drink. The second checks that death
 * and respawn clear the count. drink() finishes a fresh one-item stack of the drink. effects()
 * prints each present effect kind as path, amplifier and "/duration", in the order of the given
 * list. player() adds a server player to the overworld, so it takes part in server ticks.
 */
package net.telvirio.startermod.util;

import static net.minecraft.world.effect.MobEffects.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.fml.loading.StandInLauncher;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.telvirio.startermod.item.ModItems;
import org.junit.jupiter.api.Test;

class DrinkTrackerTest {
    static { StandInLauncher.load(); }
    final MinecraftServer server = new MinecraftServer();

    static void drink(ServerPlayer player) {
        new ItemStack(ModItems.MOBDELO_ESPECIAL.get()).finishUsingItem(player.level(), player);
    }

    static String effects(ServerPlayer player, List<Holder<MobEffect>> kinds) {
        // Absent kinds are skipped, so after the fourth drink the string is "[nausea0/400,
        // slowness0/400]".
        return kinds.stream().filter(player::hasEffect).map(k -> k.unwrapKey().orElseThrow().location().getPath() + player.getEffect(k).getAmplifier()
                + "/" + player.getEffect(k).getDuration()).toList().toString();
    }

    ServerPlayer player() {
        ServerPlayer player = new ServerPlayer(server.overworld());
        server.overworld().addFreshEntity(player);
        return player;
    }

    @Test
    void drinksRaiseTheTiersAndTheSeventhKillsByAlcoholPoisoningFifteenSecondsLater() throws InterruptedException {
        ServerPlayer player = player();
        List<Holder<MobEffect>> kinds = List.of(CONFUSION, MOVEMENT_SLOWDOWN, POISON, BLINDNESS, WEAKNESS, HUNGER);
        // The first three drinks give none of these kinds; each drink from the fourth to the
        // seventh raises the tier, with durations of 400, 600, 800 and then 1200 ticks, and poison
        // stays at 0/300.
        List<String> tiers = List.of("[]", "[]", "[]", "[nausea0/400, slowness0/400]", "[nausea1/600, slowness1/600, poison0/300]",
                "[nausea2/800, slowness2/800, poison0/300, blindness0/800, weakness1/800]",
                "[nausea3/1200, slowness3/1200, poison0/300, blindness0/1200, weakness2/1200, hunger2/1200]");
        for (String tier : tiers) {
            drink(player);
            assertEquals(tier, effects(player, kinds));
        }
        // The deadline is measured on the wall clock, 15 seconds after the seventh drink, not in
        // ticks.
        long deadline = System.currentTimeMillis() + 15_000;
        server.tickServer();
        // A tick before the deadline leaves the player alive.
        assertTrue(player.isAlive());
        // Sleeps until 50 ms past the deadline.
        Thread.sleep(deadline - System.currentTimeMillis() + 50);
        Player client = new Player(new ClientLevel(Level.OVERWORLD)); // single player: the client's tick may come first
        // The client player shares the server player's UUID; the server tick afterwards still
        // kills, so the client tick leaves the pending death in place.
        client.setUUID(player.getUUID());
        NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(client));
        server.tickServer();
        assertFalse(player.isAlive());
        // The death must come from the catastrophimod:alcohol_poisoning damage type.
        assertTrue(player.getLastDamageSource().is(ResourceKey.create(Registries.DAMAGE_TYPE,
                ResourceLocation.fromNamespaceAndPath("catastrophimod", "alcohol_poisoning"))));
    }

    @Test
    void deathAndRespawnClearTheCount() {
        ServerPlayer dead = player(), respawned = player();
        // Each player gets three drinks, one short of the fourth that brings nausea.
        for (int i = 0; i < 3; i++) { drink(dead); drink(respawned); }
        dead.kill();
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(respawned, false));
        drink(dead);
        drink(respawned);
        // After the reset the next drink counts as the first, so neither player has nausea.
        assertFalse(dead.hasEffect(CONFUSION));
        assertFalse(respawned.hasEffect(CONFUSION));
    }
}
