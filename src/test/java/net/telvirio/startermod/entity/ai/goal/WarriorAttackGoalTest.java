/*
 * Ticks warrior villagers directly to check their melee and ranged attacks. A nearby target is
 * approached with the gay sword. At close range it is struck together with a mob in a cone in
 * front, while a mob behind is spared. It is struck again only after a cooldown. A far target
 * draws a volley of tridents thrown at fixed intervals, then a long random wait.
 */
package net.telvirio.startermod.entity.ai.goal;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrownTrident;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.neoforged.fml.loading.StandInLauncher;
import net.telvirio.startermod.entity.ModEntities;
import net.telvirio.startermod.entity.custom.WarriorVillagerEntity;
import net.telvirio.startermod.item.ModItems;
import org.junit.jupiter.api.Test;

class WarriorAttackGoalTest {
    private static final StandInLauncher.LoadedMod MOD = StandInLauncher.load();
    private final ServerLevel level = new MinecraftServer().overworld();

    /**
     * Places the entity at y 64 and adds it to the level; the cone checks rely on the yaw-0
     * facing.
     */
    private <T extends Entity> T add(T entity, double x, double z) {
        entity.moveTo(x, 64, z, 0, 0); // yaw 0 looks along +z
        level.addFreshEntity(entity);
        return entity;
    }

    /**
     * Calls tick() on the entity itself, so only that entity advances, not the whole level.
     */
    private static void tick(Entity entity, int times) {
        for (int i = 0; i < times; i++) entity.tick();
    }

    private long tridents() {
        return level.getAllEntities().stream().filter(ThrownTrident.class::isInstance).count();
    }

    @Test
    void closesInStrikesAndSweepsTheConeThenThrowsTridentVolleysFromAfar() {
        // Warrior at the origin; zombie 5 ahead, one cow ahead and to the side, another cow 2
        // behind.
        WarriorVillagerEntity warrior = add(ModEntities.WARRIOR_VILLAGER.get().create(level), 0, 0);
        LivingEntity zombie = add(EntityType.ZOMBIE.create(level), 0, 5);
        LivingEntity inCone = add(EntityType.COW.create(level), 1, 1.5);
        LivingEntity behind = add(EntityType.COW.create(level), 0, -2);
        warrior.setTarget(zombie);
        warrior.tick();
        assertTrue(warrior.getMainHandItem().is(ModItems.GAY_SWORD.get()));
        // At 5 blocks the warrior only sets its navigation to the zombie's block and doesn't hit.
        assertEquals(new BlockPos(0, 64, 5), warrior.getNavigation().getTargetPos());
        assertEquals(20, zombie.getHealth());

        zombie.moveTo(0, 64, 2, 0, 0);
        warrior.tick();
        // One hit of 5: 20 - 5 = 15. The cow in the cone takes the same.
        assertEquals(15, zombie.getHealth());
        assertEquals(15, inCone.getHealth());
        assertEquals(20, behind.getHealth());
        // Event 20 is the one that starts the swing animation on a client in
        // WarriorVillagerEntityTest.
        assertTrue(level.entityEvents.contains(new Level.EntityEvent(warrior, (byte) 20)));
        tick(warrior, 20);
        // Twenty more ticks bring no hit; the twenty-first does: 15 - 5 = 10.
        assertEquals(15, zombie.getHealth());
        warrior.tick();
        assertEquals(10, zombie.getHealth());

        // Placed at x 200, far from the first fight. Seed 3 fixes the random wait after the
        // volley.
        WarriorVillagerEntity thrower = add(ModEntities.WARRIOR_VILLAGER.get().create(level), 200, 0);
        thrower.getRandom().setSeed(3);
        thrower.setTarget(add(EntityType.ZOMBIE.create(level), 200, 12));
        thrower.tick();
        // With the target 12 ahead, the thrower switches to a trident and throws on its first
        // tick.
        assertTrue(thrower.getMainHandItem().is(Items.TRIDENT));
        ThrownTrident first = (ThrownTrident) level.getAllEntities().stream().filter(ThrownTrident.class::isInstance).findFirst().orElseThrow();
        assertSame(thrower, first.getOwner());
        assertTrue(first.getDeltaMovement().z > 1.5);
        tick(thrower, 20);
        // Throws come 21 ticks apart: ticks 1, 22 and 43.
        assertEquals(1, tridents());
        tick(thrower, 1);
        assertEquals(2, tridents());
        tick(thrower, 21);
        assertEquals(3, tridents());
        // tick 44 ends the volley with a wait of 400-619 ticks, so the next volley starts at tick 445-664
        int tick = 43;
        // tick holds the number of ticks done so far. The loop stops on the first tick that adds a
        // fourth trident, or at 700.
        for (; tridents() == 3 && tick < 700; tick++) thrower.tick();
        assertTrue(tick >= 445 && tick <= 664, "next volley at tick " + tick);
    }
}
