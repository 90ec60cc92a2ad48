/*
 * Checks that DropLootFromDiamondsGoal starts only for a diamond item near the warrior. The test
 * then checks that the goal takes the diamond and drops loot. The goal's random source is seeded
 * through reflection so the loot list can be compared exactly.
 */
package net.telvirio.startermod.entity.custom;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.util.List;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.fml.loading.StandInLauncher;
import net.telvirio.startermod.entity.ModEntities;
import org.junit.jupiter.api.Test;

class DropLootFromDiamondsGoalTest {
    static { StandInLauncher.load(); }

    @Test
    void diamondNearTheWarriorIsTakenAndLootDrops() throws Exception {
        ServerLevel level = new MinecraftServer().overworld();
        WarriorVillagerEntity warrior = ModEntities.WARRIOR_VILLAGER.get().create(level);
        ItemEntity far = new ItemEntity(level, 5, 0, 0, new ItemStack(Items.DIAMOND));
        ItemEntity emerald = new ItemEntity(level, 1, 0, 0, new ItemStack(Items.EMERALD));
        level.addFreshEntity(far);
        level.addFreshEntity(emerald);
        // The goal is an inner class, so it is created through the warrior instance.
        WarriorVillagerEntity.DropLootFromDiamondsGoal goal = warrior.new DropLootFromDiamondsGoal(warrior);
        // Neither the diamond 5 away nor the emerald 1 away starts the goal.
        assertFalse(goal.canUse());
        ItemEntity diamond = new ItemEntity(level, 1, 0, 1, new ItemStack(Items.DIAMOND));
        // A diamond at (1, 0, 1) does.
        level.addFreshEntity(diamond);
        assertTrue(goal.canUse());

        Field random = goal.getClass().getDeclaredField("random");
        random.setAccessible(true);
        ((RandomSource) random.get(goal)).setSeed(1);
        goal.tick();
        assertTrue(diamond.isRemoved());
        // Only the nearby diamond is taken; the far diamond and the emerald stay.
        assertFalse(far.isRemoved() || emerald.isRemoved());
        // The warrior isn't in the level, so every other entity is a loot item entity and the cast
        // holds.
        List<String> loot = level.getAllEntities().stream().filter(e -> e != far && e != emerald)
                .map(e -> ((ItemEntity) e).getItem().toString()).toList();
        assertEquals(List.of("1 catastrophimod:strange_heels", "1 catastrophimod:strange_heels", "1 catastrophimod:wokeium_bow",
                "5 minecraft:emerald", "1 minecraft:ender_chest"), loot);
    }
}
