/*
 * Attacks a gay iron ore block while holding different items and reads the sounds the level
 * recorded. On a server, an iron pickaxe must play the fail sound once, at half volume. Diamond,
 * netherite and gay pickaxes and an iron sword must play nothing, and so must an iron pickaxe on a
 * client level.
 */
package net.telvirio.startermod.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.neoforged.fml.loading.StandInLauncher;
import net.telvirio.startermod.item.ModItems;
import net.telvirio.startermod.sound.ModSounds;
import org.junit.jupiter.api.Test;

class BaseGayOreBlockTest {
    static { StandInLauncher.load(); }
    private static final BlockPos POS = new BlockPos(0, 64, 0);

    /**
     * Puts the item in the main hand, places the ore at POS with flag 3, then attacks it. It
     * returns the level's whole sound list, so a fresh level is needed for the list to hold only
     * this attack's sounds.
     */
    private static List<Level.PlayedSound> hit(Level level, Player player, Item held) {
        player.setItemInHand(net.minecraft.world.InteractionHand.MAIN_HAND, new ItemStack(held));
        level.setBlock(POS, ModBlocks.GAY_IRON_ORE.get().defaultBlockState(), 3);
        level.getBlockState(POS).attack(level, POS, player);
        return level.sounds;
    }

    @Test
    void ironPickaxePlaysTheFailSoundOnce() {
        ServerLevel level = new MinecraftServer().overworld();
        List<Level.PlayedSound> sounds = hit(level, new ServerPlayer(level), Items.IRON_PICKAXE);
        assertEquals(1, sounds.size());
        assertEquals(ModSounds.GAY_ORE_FAIL.get(), sounds.get(0).sound());
        // 0.5f is the volume the fail sound must be played at.
        assertEquals(0.5f, sounds.get(0).volume());
    }

    @Test
    void strongPickaxesOtherToolsAndTheClientPlayNothing() {
        for (Item held : List.of(Items.DIAMOND_PICKAXE, Items.NETHERITE_PICKAXE, ModItems.GAY_PICKAXE.get(), Items.IRON_SWORD)) {
            // A new server for each item keeps sounds from earlier items out of the list.
            ServerLevel level = new MinecraftServer().overworld();
            assertTrue(hit(level, new ServerPlayer(level), held).isEmpty(), held.toString());
        }
        ClientLevel client = new ClientLevel(Level.OVERWORLD);
        // Same tool as in the first test, but the attack on a client level plays no sound.
        assertTrue(hit(client, new Player(client), Items.IRON_PICKAXE).isEmpty());
    }
}
