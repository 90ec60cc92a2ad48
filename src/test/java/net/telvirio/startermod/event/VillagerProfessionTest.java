/*
 * Checks what right-clicking a villager with a gay crystal shard does to its profession and
 * workstation. villager() builds a villager at (0.5, 64, 0.5) with a chosen profession. click()
 * has a fresh player hold the shard, crouching or not, and interact with it. It then reads and
 * clears the blocks at x = -2 and x = 2. The tests trace single steps through the profession
 * order: a plain click moves one way, a crouching click the other. Only some steps place a
 * workstation at one of the two spots.
 */
package net.telvirio.startermod.event;

import static net.minecraft.world.entity.npc.VillagerProfession.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.GlobalPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.npc.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.neoforged.fml.loading.StandInLauncher;
import net.telvirio.startermod.item.ModItems;
import org.junit.jupiter.api.Test;

class VillagerProfessionTest {
    static { StandInLauncher.load(); }
    /**
     * JUnit's default lifecycle builds a new instance per test, so each test gets its own level
     * and its own blocks.
     */
    final ServerLevel level = new MinecraftServer().overworld();

    Villager villager(VillagerProfession profession) {
        Villager villager = EntityType.VILLAGER.create(level);
        villager.setPos(0.5, 64, 0.5);
        // The result of setProfession is stored back through setVillagerData; only the data set
        // this way is what the villager then reports.
        villager.setVillagerData(villager.getVillagerData().setProfession(profession));
        return villager;
    }

    /** Clicks the villager with the shard; returns the blocks now at the two workstation spots. */
    List<Block> click(Villager villager, boolean crouching) {
        // A new player for each click means the held item and the crouch state never carry over
        // from an earlier click.
        ServerPlayer player = new ServerPlayer(level);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItems.GAY_CRYSTAL_SHARD.get()));
        player.setShiftKeyDown(crouching);
        player.interactOn(villager, InteractionHand.MAIN_HAND);
        // The spots lie two blocks to either side of the villager; reading both lets a test accept
        // a workstation placed on either side.
        List<Block> spots = List.of(level.getBlockState(new BlockPos(-2, 64, 0)).getBlock(), level.getBlockState(new BlockPos(2, 64, 0)).getBlock());
        // Both spots are cleared so that a later click on the same villager starts from two air
        // blocks again.
        level.removeBlock(new BlockPos(-2, 64, 0), false);
        level.removeBlock(new BlockPos(2, 64, 0), false);
        return spots;
    }

    @Test
    void shardMakesNitwitAFarmerWithAComposterInsteadOfTrading() {
        Villager villager = villager(NITWIT);
        List<Block> spots = click(villager, false);
        assertEquals(FARMER, villager.getVillagerData().getProfession());
        // No trading player is set, so the shard click takes the place of opening trades.
        assertNull(villager.getTradingPlayer());
        // Exactly one spot gets the composter and the other stays air.
        assertTrue(spots.contains(Blocks.COMPOSTER) && spots.contains(Blocks.AIR));
        // The job site is whichever spot holds the composter, for example a composter at index 0
        // gives x = -2, and the remembered position must be that block in the overworld.
        BlockPos site = new BlockPos(spots.get(0) == Blocks.COMPOSTER ? -2 : 2, 64, 0);
        assertEquals(GlobalPos.of(Level.OVERWORLD, site), villager.getBrain().getMemory(MemoryModuleType.JOB_SITE).orElseThrow());
    }

    @Test
    void stepsWrapBothWaysAndOnlyTwoStepsWithoutJobSitePlaceAWorkstation() {
        Villager villager = villager(CARTOGRAPHER);
        // A plain click moves a cartographer to NONE and places nothing.
        assertEquals(List.of(Blocks.AIR, Blocks.AIR), click(villager, false));
        assertEquals(NONE, villager.getVillagerData().getProfession());
        // Crouching from NONE moves back to cartographer, and this step does place a cartography
        // table.
        assertTrue(click(villager, true).contains(Blocks.CARTOGRAPHY_TABLE));
        assertEquals(CARTOGRAPHER, villager.getVillagerData().getProfession());

        villager = villager(FISHERMAN);
        // Fisherman steps forward to cartographer without placing a table, so gaining a profession
        // with a workstation does not by itself bring a block.
        assertEquals(List.of(Blocks.AIR, Blocks.AIR), click(villager, false));
        assertEquals(CARTOGRAPHER, villager.getVillagerData().getProfession());
        villager = villager(LIBRARIAN);
        // A crouching click moves a librarian back to farmer and places nothing.
        assertEquals(List.of(Blocks.AIR, Blocks.AIR), click(villager, true));
        assertEquals(FARMER, villager.getVillagerData().getProfession());
        villager = villager(NITWIT);
        // With a job site already remembered, the nitwit still becomes a farmer, but no composter
        // is placed, unlike in the first test.
        villager.getBrain().setMemory(MemoryModuleType.JOB_SITE, GlobalPos.of(Level.OVERWORLD, new BlockPos(9, 64, 9)));
        assertEquals(List.of(Blocks.AIR, Blocks.AIR), click(villager, false));
        assertEquals(FARMER, villager.getVillagerData().getProfession());
    }
}
