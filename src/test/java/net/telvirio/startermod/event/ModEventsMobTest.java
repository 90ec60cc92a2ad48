/*
 * Covers mob-related handlers: GAY gear on hostile mobs spawned on hard difficulty, the GAY_HOE
 * launch hit, hostile mobs targeting warrior villagers, the split arrow from a WOKEIUM_BOW, and
 * warrior villagers appearing near nether players. join spawns an entity at y 64 in a chosen
 * level, so handlers that run when an entity joins act on it. gear reads the main hand and the
 * four armour slots in a fixed order. Random outcomes are pinned by reseeding the level's random
 * before a spawn, and results are read back from the level's particle, sound and entity lists.
 */
package net.telvirio.startermod.event;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Difficulty;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.monster.AbstractSkeleton;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.fml.loading.StandInLauncher;
import net.telvirio.startermod.entity.ModEntities;
import net.telvirio.startermod.entity.custom.WarriorVillagerEntity;
import net.telvirio.startermod.item.ModItems;
import net.telvirio.startermod.particle.ModParticles;
import net.telvirio.startermod.sound.ModSounds;
import org.junit.jupiter.api.Test;

class ModEventsMobTest {
    static { StandInLauncher.load(); }

    private final MinecraftServer server = new MinecraftServer();
    private final ServerLevel level = server.overworld();

    private <T extends Entity> T join(Level in, EntityType<T> type, double x, double z) {
        T entity = type.create(in);
        entity.moveTo(x, 64, z, 0, 0);
        // Adding the entity to the level is the step the join-time assertions depend on, so gear
        // and target checks come after this call.
        in.addFreshEntity(entity);
        return entity;
    }

    /**
     * Five empty items, in the order gear returns them: what a mob without gear yields.
     */
    private static final List<Item> NONE = java.util.Collections.nCopies(5, Items.AIR);

    private static List<Item> gear(LivingEntity mob) {
        // The main hand comes first and the armour follows from head to feet, so index 0 is the
        // weapon.
        return List.of(EquipmentSlot.MAINHAND, EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET)
                .stream().map(slot -> mob.getItemBySlot(slot).getItem()).toList();
    }

    @Test
    void mobSpawnOnHardWithPassingRollsWearsGayGear() {
        level.setDifficulty(Difficulty.HARD);
        // seed 4104: gear roll 0.097 (passes 10% on HARD only), full-set roll 0.028
        level.random.setSeed(4104);
        assertEquals(List.of(ModItems.GAY_SWORD.get(), ModItems.GAY_HELMET.get(), ModItems.GAY_CHESTPLATE.get(), ModItems.GAY_LEGGINGS.get(),
                ModItems.GAY_BOOTS.get()), gear(join(level, EntityType.ZOMBIE, 0, 0)));
        // seed 4151: gear roll 0.096, weapon roll 0.987 (hoe), full-set roll 0.008
        level.random.setSeed(4151);
        // Only the weapon slot is checked for this seed.
        assertEquals(ModItems.GAY_HOE.get(), gear(join(level, EntityType.SKELETON, 0, 0)).get(0));
        level.random.setSeed(4104);
        // A cow gets nothing even with the seed that geared the zombie, so only hostile mobs are
        // equipped.
        assertEquals(NONE, gear(join(level, EntityType.COW, 0, 0)));
        level.setDifficulty(Difficulty.NORMAL);
        level.random.setSeed(4104);
        assertEquals(NONE, gear(join(level, EntityType.ZOMBIE, 0, 0)));
        // A client-side level on HARD with the passing seed must give no gear either, so the roll
        // happens only on a server level.
        ClientLevel client = new ClientLevel(Level.OVERWORLD);
        client.setDifficulty(Difficulty.HARD);
        client.random.setSeed(4104);
        assertEquals(NONE, gear(join(client, EntityType.ZOMBIE, 0, 0)));
    }

    @Test
    void mobWithGayHoeDealsEightAndLaunchesTarget() {
        Zombie zombie = join(level, EntityType.ZOMBIE, 0, 0);
        Cow cow = join(level, EntityType.COW, 2, 0);
        zombie.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(ModItems.GAY_HOE.get()));
        // The hoe hit must deal exactly 8 and set the cow's motion to 20 on x and 0.6 up. The cow
        // stands on the +x side of the zombie, matching the positive x push.
        zombie.doHurtTarget(cow);
        assertEquals(cow.getMaxHealth() - 8, cow.getHealth());
        assertEquals(20, cow.getDeltaMovement().x, 1e-9);
        assertEquals(0.6, cow.getDeltaMovement().y, 1e-9);
        // The explosion particle is expected at the cow's x, and the launch sound is the only
        // sound played so far.
        assertTrue(level.particles.stream().anyMatch(p -> p.options() == ModParticles.GAY_EXPLOSION.get() && p.x() == 2));
        assertEquals(List.of(ModSounds.HOE_LAUNCH.get()), level.sounds.stream().map(Level.PlayedSound::sound).toList());

        Cow other = join(level, EntityType.COW, 2, 0);
        zombie.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(ModItems.GAY_SWORD.get()));
        // With the sword, damage falls back to the zombie's attack attribute, no motion is given,
        // and no sound is added, so the list still holds only the hoe launch.
        zombie.doHurtTarget(other);
        assertEquals(other.getMaxHealth() - zombie.getAttributeValue(Attributes.ATTACK_DAMAGE), other.getHealth(), 1e-6);
        assertEquals(0, other.getDeltaMovement().length());
        assertEquals(1, level.sounds.size());
    }

    @Test
    void hostileMobsJoiningTargetWarriorVillagersCowsDoNot() {
        WarriorVillagerEntity warrior = join(level, ModEntities.WARRIOR_VILLAGER.get(), 5, 0);
        Zombie zombie = join(level, EntityType.ZOMBIE, 0, 0);
        Cow cow = join(level, EntityType.COW, 0, 2);
        // After one tick each, the zombie must be targeting the warrior 5 blocks away, while the
        // cow has no target.
        zombie.tick();
        cow.tick();
        assertSame(warrior, zombie.getTarget());
        assertNull(cow.getTarget());
    }

    /**
     * Spawns a skeleton of the given type holding the bow, builds an arrow from that skeleton and
     * bow, aims it along +x at speed 1.6 with no spread, and adds it to the level. The split is
     * expected to show up once the arrow has been added.
     */
    private AbstractArrow shoot(EntityType<? extends AbstractSkeleton> type) {
        AbstractSkeleton skeleton = join(level, type, 0, 0);
        ItemStack bow = new ItemStack(ModItems.WOKEIUM_BOW.get());
        skeleton.setItemSlot(EquipmentSlot.MAINHAND, bow);
        AbstractArrow arrow = ProjectileUtil.getMobArrow(skeleton, new ItemStack(Items.ARROW), 1F, bow);
        arrow.shoot(1, 0, 0, 1.6F, 0);
        level.addFreshEntity(arrow);
        return arrow;
    }

    @Test
    void wokeiumWitherSkeletonArrowSplitsInThreeAndWithers() {
        AbstractArrow arrow = shoot(EntityType.WITHER_SKELETON);
        // Counting arrows within 5 blocks gives the shot plus two more. All three must carry the
        // is_wither_arrow flag, and exactly two must be CREATIVE_ONLY for pickup.
        List<AbstractArrow> arrows = level.getEntitiesOfClass(AbstractArrow.class, arrow.getBoundingBox().inflate(5));
        assertEquals(3, arrows.size());
        assertTrue(arrows.stream().allMatch(a -> a.getPersistentData().getBoolean("is_wither_arrow")));
        assertEquals(2, arrows.stream().filter(a -> a.pickup == AbstractArrow.Pickup.CREATIVE_ONLY).count());

        Cow cow = join(level, EntityType.COW, 4, 0);
        // Moving the arrow to x 2 puts it close to the cow at x 4, so ten ticks are enough. The
        // loop stops early once the arrow is removed.
        arrow.setPos(2, 64.5, 0);
        for (int i = 0; i < 10 && !arrow.isRemoved(); i++) arrow.tick();
        assertTrue(cow.getHealth() < cow.getMaxHealth());
        // Amplifier 1 is Wither II, lasting 100 ticks.
        assertEquals(1, cow.getEffect(MobEffects.WITHER).getAmplifier());
        assertEquals(100, cow.getEffect(MobEffects.WITHER).getDuration());

        // Every earlier arrow is discarded first, so the next count sees only the plain skeleton's
        // shot. That shot still comes out as three arrows, but without the wither flag.
        arrow.discard();
        arrows.forEach(Entity::discard);
        AbstractArrow plain = shoot(EntityType.SKELETON);
        assertEquals(3, level.getEntitiesOfClass(AbstractArrow.class, plain.getBoundingBox().inflate(5)).size());
        assertFalse(plain.getPersistentData().getBoolean("is_wither_arrow"));
    }

    /**
     * Lays ground from -17 to 17 on x and z at each given y in a fresh server's nether, and can
     * add a player at (0.5, 64, 0.5). It then sets the game time and the seed, ticks once and
     * returns every warrior villager. Because the seed passes the roll, an empty list comes from
     * the other conditions.
     */
    private List<Entity> warriorsAfterTick(Block ground, boolean withPlayer, long time, int... groundYs) {
        ServerLevel nether = new MinecraftServer().getLevel(Level.NETHER);
        for (int x = -17; x <= 17; x++) for (int z = -17; z <= 17; z++) for (int y : groundYs) nether.setBlock(new BlockPos(x, y, z), ground.defaultBlockState(), 3);
        if (withPlayer) {
            ServerPlayer player = new ServerPlayer(nether);
            player.moveTo(0.5, 64, 0.5, 0, 0);
            nether.addFreshEntity(player);
        }
        nether.setGameTime(time);
        nether.random.setSeed(1); // passes the 1-in-8 roll
        nether.getServer().tickServer();
        return nether.getAllEntities().stream().filter(WarriorVillagerEntity.class::isInstance).toList();
    }

    @Test
    void netherWarriorsSpawnBesidePlayerOnNetherGround() {
        // At time 24000, on netherrack with a player present, two warriors appear. The first can
        // be anywhere in the 17-block square at y 65, and the second stands 1.5 further on both x
        // and z.
        List<Entity> warriors = warriorsAfterTick(Blocks.NETHERRACK, true, 24000, 63);
        assertEquals(2, warriors.size());
        Entity first = warriors.get(0), second = warriors.get(1);
        assertTrue(Math.abs(first.getX()) <= 17 && Math.abs(first.getZ()) <= 17 && first.getY() == 65);
        assertEquals(List.of(first.getX() + 1.5, 65.0, first.getZ() + 1.5), List.of(second.getX(), second.getY(), second.getZ()));
        // Each of the next three checks removes one condition, namely netherrack ground, a player,
        // or a time of exactly 24000, and must give no warriors.
        assertEquals(List.of(), warriorsAfterTick(Blocks.STONE, true, 24000, 63));
        assertEquals(List.of(), warriorsAfterTick(Blocks.NETHERRACK, false, 24000, 63));
        assertEquals(List.of(), warriorsAfterTick(Blocks.NETHERRACK, true, 24001, 63));
        // solid from 62 up past the player's height, a cave at 60-61: they spawn in the cave, not in the rock
        List<Entity> buried = warriorsAfterTick(Blocks.NETHERRACK, true, 24000, 59, 62, 63, 64, 65, 66);
        // Both stand at y 61, two above the top of the cave's floor block at 59. That is the same
        // offset as in the flat case, where ground at 63 gives y 65.
        assertEquals(List.of(61.0, 61.0), buried.stream().map(Entity::getY).toList());
    }
}
