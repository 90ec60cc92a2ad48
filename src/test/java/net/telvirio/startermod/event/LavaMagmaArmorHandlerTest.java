package net.telvirio.startermod.event;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.*;
import net.neoforged.fml.loading.StandInLauncher;
import net.telvirio.startermod.item.ModItems;
import org.junit.jupiter.api.Test;

class LavaMagmaArmorHandlerTest {
    static { StandInLauncher.load(); }

    @Test
    void fullGaySetTurnsNearbyLavaToMagmaForAHundredTicks() {
        MinecraftServer server = new MinecraftServer();
        ServerLevel level = server.overworld();
        BlockPos near = new BlockPos(3, 63, -3), far = new BlockPos(4, 64, 0), high = new BlockPos(0, 66, 0);
        for (BlockPos pos : new BlockPos[] {near, far, high}) level.setBlock(pos, Blocks.LAVA.defaultBlockState(), 3);
        ServerPlayer player = new ServerPlayer(level);
        player.setPos(0.5, 64, 0.5);
        player.setItemSlot(EquipmentSlot.HEAD, new ItemStack(ModItems.GAY_HELMET.get()));
        player.setItemSlot(EquipmentSlot.CHEST, new ItemStack(ModItems.GAY_CHESTPLATE.get()));
        player.setItemSlot(EquipmentSlot.LEGS, new ItemStack(ModItems.GAY_LEGGINGS.get()));
        player.setItemSlot(EquipmentSlot.FEET, new ItemStack(ModItems.GAY_BOOTS.get()));
        level.addFreshEntity(player);

        server.tickServer();
        assertSame(Blocks.MAGMA_BLOCK, level.getBlockState(near).getBlock());
        assertSame(Blocks.LAVA, level.getBlockState(far).getBlock());
        assertSame(Blocks.LAVA, level.getBlockState(high).getBlock());
        assertTrue(player.hasEffect(MobEffects.FIRE_RESISTANCE));
        for (int tick = 2; tick < 100; tick++) server.tickServer();
        assertSame(Blocks.MAGMA_BLOCK, level.getBlockState(near).getBlock());
        server.tickServer();
        assertSame(Blocks.LAVA, level.getBlockState(near).getBlock());
    }
}
