/*
 * Tests the landing slam of the full GAY armour set and the sheep hit with an end rod. The
 * constructor adds the player at the origin wearing all four pieces, and the zombie field stands 3
 * blocks along +x. land calls causeFallDamage directly; it returns false when the slam takes over
 * the fall. tick sets the ground and crouch flags and then advances the server. A slam is expected
 * to hurt hostile mobs by the fall distance, push them and bounce the player with jump boost,
 * while crouching as the player leaves the ground cancels one slam.
 */
package net.telvirio.startermod.event;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.animal.Sheep;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.neoforged.fml.loading.StandInLauncher;
import net.telvirio.startermod.item.ModItems;
import org.junit.jupiter.api.Test;

class ModEventsPlayerTest {
    static { StandInLauncher.load(); }

    private final MinecraftServer server = new MinecraftServer();
    private final ServerLevel level = server.overworld();
    private final ServerPlayer player = new ServerPlayer(level);
    /**
     * Field initialisers run in order before the constructor body, so the level exists when join
     * uses it, and the zombie is in the world before the player is added.
     */
    private final Zombie zombie = join(EntityType.ZOMBIE, 3);

    ModEventsPlayerTest() {
        player.moveTo(0, 64, 0, 0, 0);
        level.addFreshEntity(player);
        player.setItemSlot(EquipmentSlot.HEAD, new ItemStack(ModItems.GAY_HELMET.get()));
        player.setItemSlot(EquipmentSlot.CHEST, new ItemStack(ModItems.GAY_CHESTPLATE.get()));
        player.setItemSlot(EquipmentSlot.LEGS, new ItemStack(ModItems.GAY_LEGGINGS.get()));
        player.setItemSlot(EquipmentSlot.FEET, new ItemStack(ModItems.GAY_BOOTS.get()));
    }

    private <T extends Entity> T join(EntityType<T> type, double x) {
        T entity = type.create(level);
        entity.moveTo(x, 64, 0, 0, 0);
        level.addFreshEntity(entity);
        return entity;
    }

    private boolean land(float distance, float multiplier) {
        // Uses the level's standard fall damage source, as a real landing would.
        return player.causeFallDamage(distance, multiplier, player.damageSources().fall());
    }

    private void tick(boolean onGround, boolean crouching) {
        // The flags are set before the tick so that the server sees this ground and crouch state
        // during that tick.
        player.setOnGround(onGround);
        player.setShiftKeyDown(crouching);
        server.tickServer();
    }

    @Test
    void fullSetLandingSlamsHostilesSparesFriendsAndLaunchesPlayer() {
        Wolf wolf = join(EntityType.WOLF, -3);
        // A fall of 10 × 1 takes no health from the player. The zombie at +3 loses 10 and is
        // pushed 3.5 on x and 0.5 up, and the wolf is left alone. The player gets amplifier 4 jump
        // boost for 80 ticks and 1.1 upward speed.
        assertFalse(land(10, 1));
        assertEquals(player.getMaxHealth(), player.getHealth());
        assertEquals(zombie.getMaxHealth() - 10, zombie.getHealth());
        assertEquals(3.5, zombie.getDeltaMovement().x, 1e-9);
        assertEquals(0.5, zombie.getDeltaMovement().y, 1e-9);
        assertEquals(wolf.getMaxHealth(), wolf.getHealth());
        assertEquals(0, wolf.getDeltaMovement().length());
        assertEquals(4, player.getEffect(MobEffects.JUMP).getAmplifier());
        assertEquals(80, player.getEffect(MobEffects.JUMP).getDuration());
        assertEquals(1.1, player.getDeltaMovement().y, 1e-9);
    }

    @Test
    void crouchCancelsOnlyTheNextSlam() {
        // Leaving the ground while crouching disarms the next slam. That landing then hurts
        // neither the player nor the zombie and gives no bounce, and land still returns false.
        tick(true, true);
        tick(false, true);
        assertFalse(land(10, 1));
        assertEquals(player.getMaxHealth(), player.getHealth());
        assertEquals(zombie.getMaxHealth(), zombie.getHealth());
        assertEquals(0, player.getDeltaMovement().y);
        // leaving the ground without crouching re-arms the slam
        tick(true, false);
        tick(false, false);
        land(10, 1);
        assertEquals(zombie.getMaxHealth() - 10, zombie.getHealth());
    }

    @Test
    void slamNeedsFallTimesMultiplierOfThreeAndTheFullSet() {
        // 3 × 1 = 3 reaches the threshold, and the zombie loses 3.
        land(3, 1);
        assertEquals(zombie.getMaxHealth() - 3, zombie.getHealth());
        // 5 × 0.5 = 2.5: the fall is left to the host, which deals ceil((5 - 3) × 0.5) = 1
        Zombie spared = join(EntityType.ZOMBIE, -3);
        assertTrue(land(5, 0.5F));
        assertEquals(player.getMaxHealth() - 1, player.getHealth());
        // Without boots the set is incomplete, so a 10-block fall is handled as ordinary damage
        // and the zombie at -3 keeps full health.
        player.setItemSlot(EquipmentSlot.FEET, ItemStack.EMPTY);
        assertTrue(land(10, 1));
        assertEquals(spared.getMaxHealth(), spared.getHealth());
    }

    @Test
    void sheepHitWithEndRodFollowsThenExplodesAtPlayer() {
        Sheep sheep = join(EntityType.SHEEP, 2);
        // The end rod hit does no damage. Over the next 59 ticks the sheep must follow the player
        // to x 10 and y 70. The 60th tick must then set off one explosion of radius 50 at the
        // player's x and z and remove the sheep.
        player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.END_ROD));
        player.attack(sheep);
        assertEquals(sheep.getMaxHealth(), sheep.getHealth());
        player.moveTo(10, 70, 5, 0, 0);
        for (int i = 0; i < 59; i++) server.tickServer();
        assertEquals(10, sheep.getX());
        assertEquals(70, sheep.getY());
        assertTrue(level.explosions.isEmpty());
        server.tickServer();
        assertEquals(1, level.explosions.size());
        Level.Explosion blast = level.explosions.get(0);
        assertEquals(10, blast.x());
        assertEquals(5, blast.z());
        assertEquals(50, blast.radius());
        assertTrue(sheep.isRemoved());
    }
}
