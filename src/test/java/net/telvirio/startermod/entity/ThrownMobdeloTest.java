/*
 * Throws a mobdelo bottle from a server player at a zombie 3 blocks ahead. The throw must use up
 * one bottle and make the player its owner. On impact it must deal 6 damage, play two glass breaks
 * and then a splash potion break, spawn 8 item particles and 25 entity effect particles, and
 * remove the bottle.
 */
package net.telvirio.startermod.entity;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.loading.StandInLauncher;
import net.telvirio.startermod.entity.custom.ThrownMobdelo;
import net.telvirio.startermod.item.ModItems;
import org.junit.jupiter.api.Test;

class ThrownMobdeloTest {
    static { StandInLauncher.load(); }

    @Test
    void thrownBottleHitsAMobForSixWithSoundsAndParticlesAndBreaks() {
        MinecraftServer server = new MinecraftServer();
        ServerLevel level = server.overworld();
        ServerPlayer player = new ServerPlayer(level);
        level.addFreshEntity(player);
        Zombie zombie = EntityType.ZOMBIE.create(level);
        zombie.moveTo(0, 0, 3, 0, 0);
        level.addFreshEntity(zombie);
        ItemStack bottles = new ItemStack(ModItems.MOBDELO_THROWABLE.get(), 2);
        player.setItemInHand(InteractionHand.MAIN_HAND, bottles);

        bottles.use(level, player, InteractionHand.MAIN_HAND);
        // A stack of 2 leaves 1 after one throw.
        assertEquals(1, bottles.getCount());
        // The bottle is looked for next to the thrower, inside its bounding box grown by one
        // block.
        ThrownMobdelo bottle = level.getEntitiesOfClass(ThrownMobdelo.class, player.getBoundingBox().inflate(1)).get(0);
        assertSame(player, bottle.getOwner());
        // The throw's own sounds are cleared, so only impact sounds are compared.
        level.sounds.clear();
        // Five ticks are enough to cover the 3 blocks to the zombie.
        for (int i = 0; i < 5 && !bottle.isRemoved(); i++) server.tickServer();

        assertTrue(bottle.isRemoved());
        // 20 - 6 = 14.
        assertEquals(14, zombie.getHealth());
        // List equality also checks that the two glass breaks come before the splash.
        assertEquals(List.of(SoundEvents.GLASS_BREAK, SoundEvents.GLASS_BREAK, SoundEvents.SPLASH_POTION_BREAK),
                level.sounds.stream().map(s -> s.sound()).toList());
        assertEquals(8, level.particles.stream().filter(p -> p.options().getType() == ParticleTypes.ITEM).count());
        assertEquals(25, level.particles.stream().filter(p -> p.options().getType() == ParticleTypes.ENTITY_EFFECT).count());
    }
}
