/*
 * Drives a RangedAttackFlyingGoal directly, with no server loop, to check when it starts and how
 * often it fires. The warrior and zombie are never added to the level, so every entity the level
 * holds afterwards is an arrow the goal shot.
 */
package net.telvirio.startermod.entity.ai.goal;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.neoforged.fml.loading.StandInLauncher;
import net.telvirio.startermod.entity.ModEntities;
import net.telvirio.startermod.entity.custom.WarriorVillagerEntity;
import net.telvirio.startermod.item.ModItems;
import org.junit.jupiter.api.Test;

class RangedAttackFlyingGoalTest {
    static { StandInLauncher.load(); }

    @Test
    void targetInRangeGetsTripleDamageArrowsEveryCooldownPlusOneTicks() {
        ServerLevel level = new MinecraftServer().overworld();
        WarriorVillagerEntity warrior = ModEntities.WARRIOR_VILLAGER.get().create(level);
        Zombie target = EntityType.ZOMBIE.create(level);
        target.moveTo(0, 0, 20, 0, 0);
        warrior.setTarget(target);
        // A target 20 blocks away keeps the goal from starting; moved to 10 blocks, it starts.
        RangedAttackFlyingGoal goal = new RangedAttackFlyingGoal(warrior, 16, 5);
        assertFalse(goal.canUse());
        target.moveTo(0, 0, 10, 0, 0);
        assertTrue(goal.canUse());

        List<Long> arrowsAfterTick = new ArrayList<>();
        for (int tick = 0; tick < 13; tick++) {
            goal.tick();
            arrowsAfterTick.add(level.getAllEntities().stream().filter(e -> e instanceof AbstractArrow).count());
        }
        // Arrows appear after ticks 1, 7 and 13, one shot every 6 ticks, which is the cooldown of
        // 5 plus one.
        assertEquals(List.of(1L, 1L, 1L, 1L, 1L, 1L, 2L, 2L, 2L, 2L, 2L, 2L, 3L), arrowsAfterTick);
        for (var entity : level.getAllEntities()) {
            // The cast holds only because nothing but arrows was added to the level.
            AbstractArrow arrow = (AbstractArrow) entity;
            // 6.0 is three times the vanilla arrow base damage of 2.0.
            assertEquals(6.0, arrow.getBaseDamage());
            assertSame(warrior, arrow.getOwner());
            assertEquals(AbstractArrow.Pickup.CREATIVE_ONLY, arrow.pickup);
            // The arrows fly toward the target along +z at more than 1.5 per tick.
            assertTrue(arrow.getDeltaMovement().z > 1.5);
        }
        assertSame(ModItems.WOKEIUM_BOW.get(), warrior.getMainHandItem().getItem());
    }
}
