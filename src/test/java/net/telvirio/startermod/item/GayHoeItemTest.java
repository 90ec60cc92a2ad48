/*
 * Exercises the hoe's area hit, its repair and buffs after a big enough hit, and its tooltip.
 * hitWithAround() places the player at the origin and a zombie target at (2, 0). It adds `others`
 * bystanders at x = 4 and gives the player a hoe with 10 damage. The player then attacks the
 * target once. The tests compare health, knockback, hoe damage and player effects after that one
 * attack, with five mobs struck in one test and four in the other.
 */
package net.telvirio.startermod.item;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.loading.StandInLauncher;
import org.junit.jupiter.api.Test;

class GayHoeItemTest {
    static { StandInLauncher.load(); }

    private final ServerLevel level = new MinecraftServer().overworld();
    private final ServerPlayer player = new ServerPlayer(level);
    private final ItemStack hoe = new ItemStack(ModItems.GAY_HOE.get());

    private LivingEntity mob(EntityType<? extends LivingEntity> type, double x, double z) {
        LivingEntity mob = type.create(level);
        mob.moveTo(x, 64, z, 0, 0);
        level.addFreshEntity(mob);
        return mob;
    }

    /** The target at (2, 0) and the others at x = 4: the player at the origin hits the target. */
    private List<LivingEntity> hitWithAround(int others) {
        player.moveTo(0, 64, 0, 0, 0);
        level.addFreshEntity(player);
        // Starting at 10 damage makes a repair visible: after five mobs are hit it reads 5.
        hoe.setDamageValue(10);
        player.setItemInHand(InteractionHand.MAIN_HAND, hoe);
        List<LivingEntity> mobs = new ArrayList<>(List.of(mob(EntityType.ZOMBIE, 2, 0)));
        // The bystanders stand at z = i - 1, that is -1, 0, 1, 2, ..., and alternate between
        // zombie for even i and cow for odd i, so four others are two zombies and two cows.
        for (int i = 0; i < others; i++) mobs.add(mob(i % 2 == 0 ? EntityType.ZOMBIE : EntityType.COW, 4, i - 1));
        player.attack(mobs.get(0));
        return mobs;
    }

    @Test
    void hitHurtsAndPushesEverythingAroundAndAtFiveRepairsAndBuffs() {
        // A zombie at x = 10 stands outside the area and keeps its full 20 health.
        LivingEntity far = mob(EntityType.ZOMBIE, 10, 0);
        List<LivingEntity> mobs = hitWithAround(4);
        assertTrue(mobs.get(0).getHealth() < 12);
        // Every bystander, zombie or cow, ends at exactly 12 health, while the target ends below
        // 12.
        for (LivingEntity mob : mobs.subList(1, 5)) assertEquals(12, mob.getHealth());
        assertEquals(20, far.getHealth());
        // A squared distance of 0 requires the target's velocity to be exactly (5, 1, 0): pushed
        // along +x, away from the player, and upward.
        assertEquals(0, mobs.get(0).getDeltaMovement().distanceToSqr(new Vec3(5, 1, 0)));
        assertEquals(5, hoe.getDamageValue());
        // 5 hit: 5 x 40 ticks
        assertEquals(200, player.getEffect(MobEffects.REGENERATION).getDuration());
        assertEquals(200, player.getEffect(MobEffects.HEALTH_BOOST).getDuration());
        // Saturation lasts twice as long as the other two buffs, 400 ticks, at amplifier 2.
        assertEquals(400, player.getEffect(MobEffects.SATURATION).getDuration());
        assertEquals(2, player.getEffect(MobEffects.SATURATION).getAmplifier());

        List<Component> tooltip = new ArrayList<>();
        // The tooltip gets exactly one line, the translatable key, with no extra lines.
        hoe.getItem().appendHoverText(hoe, Item.TooltipContext.EMPTY, tooltip, TooltipFlag.NORMAL);
        assertEquals(List.of(Component.translatable("tooltip.catastrophimod.gay_hoe")), tooltip);
    }

    @Test
    void fourHitsNeitherRepairNorBuff() {
        List<LivingEntity> mobs = hitWithAround(3);
        for (LivingEntity mob : mobs.subList(1, 4)) assertEquals(12, mob.getHealth());
        // With four mobs hit the damage stays at 10 and the player has no effects at all, so five
        // is the smallest count that repairs and buffs.
        assertEquals(10, hoe.getDamageValue());
        assertTrue(player.getActiveEffects().isEmpty());
    }
}
