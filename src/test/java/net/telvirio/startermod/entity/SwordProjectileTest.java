/*
 * Fires a sword projectile from a server player at the origin, facing +z, and ticks the server to
 * check what it does. It damages the mob it strikes and valid mobs nearby, and heals its owner. It
 * turns a creeper into a cat. It is removed on reaching a block or at the end of its lifetime. The
 * fields are per instance, so each test gets a new server, level and owner.
 */
package net.telvirio.startermod.entity;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Cat;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.fml.loading.StandInLauncher;
import net.telvirio.startermod.entity.custom.SwordProjectile;
import org.junit.jupiter.api.Test;

class SwordProjectileTest {
    static { StandInLauncher.load(); }

    private final MinecraftServer server = new MinecraftServer();
    private final ServerLevel level = server.overworld();
    private final ServerPlayer owner = new ServerPlayer(level);

    /**
     * Creates a mob of the given type at (x, 0, z) with zero yaw and pitch and adds it to the
     * level.
     */
    private <T extends LivingEntity> T mob(EntityType<T> type, double x, double z) {
        T mob = type.create(level);
        mob.moveTo(x, 0, z, 0, 0);
        level.addFreshEntity(mob);
        return mob;
    }

    /** Shot by the owner at the origin, looking along +z; ticked until it is gone (at most 300 ticks). */
    private SwordProjectile shoot() {
        SwordProjectile sword = new SwordProjectile(level, owner);
        level.addFreshEntity(sword);
        // 300 ticks is only an upper bound; the loop stops as soon as the sword is removed.
        for (int i = 0; i < 300 && !sword.isRemoved(); i++) server.tickServer();
        return sword;
    }

    @Test
    void hitMobAndValidMobsAroundTakeFourAndAHalfPerHitAndTheOwnerHeals() {
        owner.setHealth(10);
        // The zombie is straight ahead and the cow 3 blocks to its side counts as a valid nearby
        // mob. The zombie 20 blocks over, the villager and the wolf must all be spared.
        LivingEntity target = mob(EntityType.ZOMBIE, 0, 1.5), near = mob(EntityType.COW, 3, 1.5), far = mob(EntityType.ZOMBIE, 20, 1.5);
        LivingEntity villager = mob(EntityType.VILLAGER, -3, 1.5), wolf = mob(EntityType.WOLF, -3, 4);
        SwordProjectile sword = new SwordProjectile(level, owner);
        level.addFreshEntity(sword);
        server.tickServer();
        // After one tick the sword has moved 0.05 along z, which is its speed per tick.
        assertEquals(0.05, sword.getZ(), 1e-9);
        for (int i = 0; i < 50 && !sword.isRemoved(); i++) server.tickServer();
        assertTrue(sword.isRemoved());
        // Two hits of 4.5 each: 20 - 9 = 11.
        assertEquals(20 - 2 * 4.5f, target.getHealth());
        assertEquals(20 - 2 * 4.5f, near.getHealth());
        for (LivingEntity spared : List.of(far, villager, wolf)) assertEquals(20, spared.getHealth(), spared.toString());
        // The owner heals 2 per hit: 10 + 2 * 2 = 14.
        assertEquals(10 + 2 * 2, owner.getHealth());
    }

    @Test
    void creeperIsKilledAndLeavesACatOfARegisteredVariant() {
        LivingEntity creeper = mob(EntityType.CREEPER, 0, 1.5);
        shoot();
        // The creeper must be both removed and dead, not just gone from the level.
        assertTrue(creeper.isRemoved() && creeper.isDeadOrDying());
        // The cat is looked up inside the creeper's bounding box and must sit exactly where the
        // creeper was.
        Cat cat = level.getEntitiesOfClass(Cat.class, creeper.getBoundingBox()).get(0);
        assertEquals(0, creeper.position().distanceToSqr(cat.position()));
        // The cat's variant must be, by identity, one of the holders in the cat variant registry.
        assertTrue(level.registryAccess().registryOrThrow(Registries.CAT_VARIANT).holders().anyMatch(h -> h == cat.getVariant()));
    }

    @Test
    void aBlockOrTwoHundredTicksRemoveIt() {
        // Stone one block ahead of the origin, on the sword's path.
        level.setBlock(new BlockPos(0, 0, 1), Blocks.STONE.defaultBlockState(), 3);
        SwordProjectile blocked = shoot();
        // At 0.05 per tick the block 1 ahead is reached after 20 ticks; one tick of slack is
        // allowed.
        assertTrue(blocked.isRemoved() && blocked.tickCount <= 21, "stopped at the block 1 ahead, 20 ticks away");
        level.removeBlock(new BlockPos(0, 0, 1), false);
        // Without the block only the lifetime ends the flight, and removal leaves tickCount at
        // 201.
        assertEquals(201, shoot().tickCount);
    }
}
