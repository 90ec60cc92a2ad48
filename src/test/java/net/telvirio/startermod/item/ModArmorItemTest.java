/*
 * Checks the effects that armor grants on server ticks, and how the strange mask acts on nearby
 * mobs. wear() writes straight into the armor list by slot, from 0 for boots to 3 for the helmet,
 * so changes are seen only after the next tickServer. The second test runs four ticks from a fixed
 * random state, with a cow moved between ticks, to check fleeing and the repulsion sound.
 */
package net.telvirio.startermod.item;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.loading.StandInLauncher;
import net.telvirio.startermod.sound.ModSounds;
import org.junit.jupiter.api.Test;

class ModArmorItemTest {
    static { StandInLauncher.load(); }

    private final MinecraftServer server = new MinecraftServer();
    private final ServerLevel level = server.overworld();
    private final ServerPlayer player = new ServerPlayer(level);

    /**
     * Setting the slot directly skips any equip handling, so effects come only from the per-tick
     * check.
     */
    private void wear(int slot, net.neoforged.neoforge.registries.DeferredItem<?> item) {
        player.getInventory().armor.set(slot, new ItemStack(item.get()));
    }

    @Test
    void fullSetGivesTheEffectsOfTheMaterialsWorn() {
        level.addFreshEntity(player);
        wear(0, ModItems.GAY_BOOTS);
        wear(1, ModItems.GAY_LEGGINGS);
        wear(2, ModItems.GAY_CHESTPLATE);
        server.tickServer();
        // Three gay pieces out of four give nothing, so glowing is absent.
        assertFalse(player.hasEffect(MobEffects.GLOWING));
        wear(3, ModItems.GAY_HELMET);
        server.tickServer();
        // The full gay set gives health boost 2, glowing for 200 ticks, speed 1 and jump 2.
        assertEquals(2, player.getEffect(MobEffects.HEALTH_BOOST).getAmplifier());
        assertEquals(200, player.getEffect(MobEffects.GLOWING).getDuration());
        assertEquals(1, player.getEffect(MobEffects.MOVEMENT_SPEED).getAmplifier());
        assertEquals(2, player.getEffect(MobEffects.JUMP).getAmplifier());
        assertFalse(player.hasEffect(MobEffects.HEAL)); // the strange material's effect needs a strange piece
        // The set is now three gay pieces and a mask, and HEAL appears on the next tick.
        wear(3, ModItems.STRANGE_MASK);
        server.tickServer();
        assertTrue(player.hasEffect(MobEffects.HEAL));
    }

    @Test
    void strangeMaskScaresPassiveMobsAndWarnsOncePerArrival() {
        level.addFreshEntity(player);
        wear(3, ModItems.STRANGE_MASK);
        Mob cow = EntityType.COW.create(level), zombie = EntityType.ZOMBIE.create(level);
        cow.moveTo(2, 0, 0, 0, 0);
        zombie.moveTo(-2, 0, 0, 0, 0);
        level.addFreshEntity(cow);
        level.addFreshEntity(zombie);
        // Searches for the first seed whose first nextInt(100) is 0; reseeding the level's random
        // with it before each tick starts every tick from that same state.
        long seed = 0;
        while (RandomSource.create(seed).nextInt(100) != 0) seed++;
        // The cow starts near, stays near, moves away to x = 50, and then comes back near.
        double[] cowX = {2, 2, 50, 2};
        // The game time jumps from 1000 to 1200 at the third tick, so the cow's return comes 200
        // ticks after the first warning.
        level.setGameTime(1000);
        for (int i = 0; i < 4; i++) {
            if (i == 2) level.setGameTime(1200);
            cow.moveTo(cowX[i], 0, 0, 0, 0);
            level.random.setSeed(seed);
            server.tickServer();
            if (i == 0) {
                // The cow at x = 2 is sent to (12, 0, 0), ten blocks further from the player along
                // +x, and sped up at amplifier 1; the hostile zombie gets no target.
                assertEquals(new BlockPos(12, 0, 0), cow.getNavigation().getTargetPos());
                assertEquals(1, cow.getEffect(MobEffects.MOVEMENT_SPEED).getAmplifier());
                assertNull(zombie.getNavigation().getTargetPos());
            }
            // staying near or leaving plays nothing; coming back after the cooldown warns again
            assertEquals(i < 3 ? 1 : 2, level.sounds.stream().filter(s -> s.sound() == ModSounds.REPULSION.get()).count());
        }
    }
}
