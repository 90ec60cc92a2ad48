/*
 * Runs warrior villagers on a server advanced through tickServer and checks their behaviour. The
 * tests cover drinking to heal below half health, hiring with crystal shards and following the
 * hirer, diamond trades, breeding with emeralds, and leaving the nether through a portal. They
 * also cover friendly fire and retaliation, death drops, saving the hired state, spawn rules and
 * client animations. Fields are per instance, so each test has its own server and overworld.
 * Helpers place entities at y 64 along x and read the level's recorded sounds and entities.
 */
package net.telvirio.startermod.entity.custom;

import static java.util.stream.Collectors.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.sounds.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.fml.loading.StandInLauncher;
import net.telvirio.startermod.entity.ModEntities;
import net.telvirio.startermod.item.ModItems;
import net.telvirio.startermod.sound.ModSounds;
import org.junit.jupiter.api.Test;

class WarriorVillagerEntityTest {
    private static final StandInLauncher.LoadedMod MOD = StandInLauncher.load();
    private final MinecraftServer server = new MinecraftServer();
    private final ServerLevel level = server.overworld();

    /**
     * Creates a warrior at (x, 64, 0) and adds it to the given level, which may be the nether.
     */
    private static WarriorVillagerEntity warrior(Level level, double x) {
        WarriorVillagerEntity warrior = ModEntities.WARRIOR_VILLAGER.get().create(level);
        warrior.moveTo(x, 64, 0, 0, 0);
        level.addFreshEntity(warrior);
        return warrior;
    }

    /**
     * Adds a server player at (x, 64, 0) holding the stack in the main hand.
     */
    private ServerPlayer player(double x, ItemStack held) {
        ServerPlayer player = new ServerPlayer(level);
        player.moveTo(x, 64, 0, 0, 0);
        player.setItemInHand(InteractionHand.MAIN_HAND, held);
        level.addFreshEntity(player);
        return player;
    }

    /**
     * Adds an item entity holding the stack at (x, 64, 0).
     */
    private ItemEntity drop(double x, ItemStack stack) {
        ItemEntity item = new ItemEntity(level, x, 64, 0, stack);
        level.addFreshEntity(item);
        return item;
    }

    /**
     * Advances the whole server, so every entity in every level ticks.
     */
    private void ticks(int times) {
        for (int i = 0; i < times; i++) server.tickServer();
    }

    /**
     * True if the level has recorded the sound at any point so far, not just on the latest tick.
     */
    private boolean played(Level level, SoundEvent sound) {
        return level.sounds.stream().anyMatch(s -> s.sound() == sound);
    }

    /**
     * The level's entities of the given type, cast to it.
     */
    private <T> List<T> all(Class<T> type) {
        return level.getAllEntities().stream().filter(type::isInstance).map(type::cast).toList();
    }

    @Test
    void belowHalfHealthItDrinksTwentyTicksToHealAndAHitInterruptsTheDrink() {
        WarriorVillagerEntity drinker = warrior(level, 0);
        // 40 out of 90 max health is below half, which is 45.
        drinker.setHealth(40);
        ticks(19);
        // After 19 ticks it is still drinking: the mobdelo is in hand and health is unchanged.
        assertTrue(drinker.getMainHandItem().is(ModItems.MOBDELO_ESPECIAL.get()));
        assertEquals(40, drinker.getHealth());
        ticks(1);
        // The twentieth tick heals 15: 40 + 15 = 55.
        assertEquals(55, drinker.getHealth());
        assertTrue(drinker.getMainHandItem().isEmpty());
        assertTrue(played(level, SoundEvents.PLAYER_BURP));
        assertEquals(599, drinker.healCooldownTicks); // 600, less the entity's own countdown that tick

        WarriorVillagerEntity hit = warrior(level, 20);
        hit.setHealth(40);
        ticks(5);
        // Five ticks into the drink, a hit of 1 interrupts it.
        hit.hurt(hit.damageSources().generic(), 1);
        // An interrupted drink sets the shorter cooldown of 200 instead of 600.
        assertEquals(200, hit.healCooldownTicks);
        assertTrue(hit.getMainHandItem().isEmpty());
        assertTrue(played(level, SoundEvents.GLASS_BREAK));
        ticks(30);
        // Thirty ticks later there has been no heal: 40 - 1 = 39.
        assertEquals(39, hit.getHealth());
    }

    @Test
    void fiveDroppedShardsHireItAndHiredItFollowsTheNearestPlayer() {
        // The player stands 2 blocks from the warrior to be hired and is the one who gets the
        // message.
        ServerPlayer player = player(2, ItemStack.EMPTY);
        WarriorVillagerEntity hired = warrior(level, 0), notHired = warrior(level, 50);
        // Five shards land by the first warrior; only four land by the second, 50 blocks away.
        ItemEntity five = drop(0.5, new ItemStack(ModItems.GAY_CRYSTAL_SHARD.get(), 5));
        ItemEntity four = drop(50.5, new ItemStack(ModItems.GAY_CRYSTAL_SHARD.get(), 4));
        ticks(1);
        // One tick is enough to take the shards and hire.
        assertTrue(hired.isHired());
        assertTrue(five.isRemoved());
        String id = hired.getContractId();
        // The hire drops a paper contract carrying the warrior's contract id in both its name and
        // its custom data.
        ItemStack paper = all(ItemEntity.class).stream().map(ItemEntity::getItem).filter(s -> s.is(Items.PAPER)).findFirst().orElseThrow();
        assertEquals("Contract #" + id, paper.get(DataComponents.CUSTOM_NAME).getString());
        assertEquals(id, paper.get(DataComponents.CUSTOM_DATA).copyTag().getString("ContractId"));
        // The exact message text, including the typographic apostrophe.
        assertEquals(List.of("You’ve hired this warrior!"), player.shownMessages.stream().map(m -> m.getString()).toList());
        assertTrue(played(level, ModSounds.WARRIOR_VILLAGER_YES.get()));
        assertFalse(notHired.isHired());
        // Four shards are not enough, so the stack is left whole.
        assertEquals(4, four.getItem().getCount());

        WarriorVillagerEntity guard = warrior(level, 100);
        // A plain paper item near a warrior that isn't hired and has a target.
        drop(100.5, new ItemStack(Items.PAPER));
        Entity zombie = EntityType.ZOMBIE.create(level);
        zombie.moveTo(105, 64, 0, 0, 0);
        guard.setTarget((LivingEntity) zombie);
        ticks(1);
        assertEquals(new BlockPos(105, 64, 0), guard.getNavigation().getTargetPos()); // an item nearby holds no one still

        ticks(1);
        // With the player 2 blocks away, the hired warrior sets no navigation target.
        assertNull(hired.getNavigation().getTargetPos());
        player.moveTo(10, 64, 0, 0, 0);
        ticks(1);
        // Once the player is at x 10, the hired warrior navigates to the player's block.
        assertEquals(new BlockPos(10, 64, 0), hired.getNavigation().getTargetPos());
    }

    @Test
    void fourDiamondsBuyAnyOfTheOffersAndTooFewAreRefused() {
        WarriorVillagerEntity warrior = warrior(level, 0);
        int xp = warrior.getVillagerXp();
        ServerPlayer player = player(1, new ItemStack(Items.DIAMOND, 4));
        // Four diamonds in hand buy one offer.
        assertEquals(InteractionResult.SUCCESS, player.interactOn(warrior, InteractionHand.MAIN_HAND));
        // Only one non-empty stack remains: the purchase, since the diamonds were spent.
        List<ItemStack> bought = player.getInventory().items.stream().filter(s -> !s.isEmpty()).toList();
        assertEquals(1, bought.size());
        // The warrior gains exactly the XP of the offer whose result was bought.
        assertEquals(xp + warrior.getOffers().stream().filter(o -> bought.get(0).is(o.getResult().getItem())).findFirst().orElseThrow().getXp(),
                warrior.getVillagerXp());
        assertTrue(played(level, ModSounds.WARRIOR_VILLAGER_YES.get()));

        ServerPlayer creative = player(1, new ItemStack(Items.DIAMOND, 4));
        creative.getAbilities().instabuild = true;
        warrior.getRandom().setSeed(1);
        // A creative player keeps the diamonds, so all 30 purchases go through, and with seed 1
        // they can roll different offers.
        for (int i = 0; i < 30; i++) creative.interactOn(warrior, InteractionHand.MAIN_HAND);
        assertEquals(4, creative.getMainHandItem().getCount());
        // Every offer's result must have come up at least once.
        assertEquals(warrior.getOffers().stream().map(o -> o.getResult().getItem()).collect(toSet()), // not only the first offer
                creative.getInventory().items.stream().filter(s -> !s.isEmpty() && !s.is(Items.DIAMOND)).map(ItemStack::getItem).collect(toSet()));

        ServerPlayer poor = player(1, new ItemStack(Items.DIAMOND, 3));
        // Three diamonds are too few: the result is CONSUME and nothing is taken.
        assertEquals(InteractionResult.CONSUME, poor.interactOn(warrior, InteractionHand.MAIN_HAND));
        assertEquals(3, poor.getMainHandItem().getCount());
        // Event 19 is the one that starts the nope animation on a client, checked in the last
        // test.
        assertTrue(level.entityEvents.contains(new Level.EntityEvent(warrior, (byte) 19)));
        assertTrue(played(level, ModSounds.WARRIOR_VILLAGER_NO.get()));
    }

    @Test
    void twoWarriorsGivenEmeraldsMakeOneBabyAndOneOnCooldownRefuses() {
        // Two warriors one block apart; the player, 3 blocks away, holds three emeralds.
        WarriorVillagerEntity a = warrior(level, 0), b = warrior(level, 1);
        ServerPlayer player = player(3, new ItemStack(Items.EMERALD, 3));
        // Each feed costs the player one emerald.
        assertEquals(InteractionResult.SUCCESS, player.interactOn(a, InteractionHand.MAIN_HAND));
        assertEquals(InteractionResult.SUCCESS, player.interactOn(b, InteractionHand.MAIN_HAND));
        ticks(1);
        List<WarriorVillagerEntity> warriors = all(WarriorVillagerEntity.class);
        // After one tick a baby has joined: 3 warriors, one of them a baby, plus one experience
        // orb.
        assertEquals(3, warriors.size());
        assertEquals(1, warriors.stream().filter(WarriorVillagerEntity::isBaby).count());
        assertEquals(1, all(ExperienceOrb.class).size());

        // With parent a on cooldown, the third emerald is refused and kept: 3 - 2 = 1.
        assertEquals(InteractionResult.CONSUME, player.interactOn(a, InteractionHand.MAIN_HAND));
        assertEquals(1, player.getMainHandItem().getCount());
        assertTrue(level.entityEvents.contains(new Level.EntityEvent(a, (byte) 19)));
        assertTrue(played(level, ModSounds.WARRIOR_VILLAGER_NO.get()));
    }

    @Test
    void inTheNetherItWalksToAPortalAndEnteringItMovesItToTheOverworld() {
        ServerLevel nether = server.getLevel(Level.NETHER);
        WarriorVillagerEntity fleeing = warrior(nether, 0);
        nether.setBlock(new BlockPos(10, 64, 0), Blocks.NETHER_PORTAL.defaultBlockState(), 3);
        ticks(1);
        // A warrior in the nether sets its navigation to the portal block.
        assertEquals(new BlockPos(10, 64, 0), fleeing.getNavigation().getTargetPos());
        fleeing.moveTo(8, 64, 0, 0, 0); // navigation only records, so the test walks it there
        ticks(1);
        // Entering the portal moves the warrior to the overworld: it now belongs to the overworld
        // level, and the nether no longer lists it.
        assertSame(level, fleeing.level());
        assertTrue(level.getAllEntities().contains(fleeing));
        assertFalse(nether.getAllEntities().contains(fleeing));

        WarriorVillagerEntity staying = warrior(level, 100);
        // A portal in the overworld doesn't draw a warrior to it.
        level.setBlock(new BlockPos(110, 64, 0), Blocks.NETHER_PORTAL.defaultBlockState(), 3);
        ticks(1);
        assertNull(staying.getNavigation().getTargetPos());
    }

    @Test
    void friendlyFireDealsNothingAndAnAttackerBecomesTheTarget() {
        WarriorVillagerEntity warrior = warrior(level, 0);
        // A warrior striking another returns false, deals no damage, and the struck one doesn't
        // pick it as a target.
        assertFalse(warrior(level, 1).doHurtTarget(warrior));
        assertEquals(90, warrior.getHealth());
        assertNull(warrior.getTarget());
        ServerPlayer player = player(2, ItemStack.EMPTY);
        player.attack(warrior);
        // A player's hit does damage and makes that player the target.
        assertTrue(warrior.getHealth() < 90);
        assertSame(player, warrior.getTarget());
    }

    @Test
    void deathAlwaysDropsTheSwordAndTheRestByTheirRolls() {
        // A seeded source, so every warrior's drop rolls repeat from run to run.
        RandomSource seeds = RandomSource.create(7);
        for (int i = 0; i < 1000; i++) {
            WarriorVillagerEntity warrior = ModEntities.WARRIOR_VILLAGER.get().create(level);
            // Each warrior gets its own seed, and 1000 damage kills it in one hit.
            warrior.getRandom().setSeed(seeds.nextLong());
            warrior.hurt(warrior.damageSources().generic(), 1000);
        }
        // Groups the dropped stacks by item, keeping each stack's count in the order found.
        Map<Item, List<Integer>> drops = all(ItemEntity.class).stream().map(ItemEntity::getItem)
                .collect(groupingBy(ItemStack::getItem, mapping(ItemStack::getCount, toList())));
        // The sword drops on every death, as a single item.
        assertEquals(Collections.nCopies(1000, 1), drops.get(ModItems.GAY_SWORD.get()));
        // No item outside these five ever drops.
        assertEquals(Set.of(ModItems.GAY_SWORD.get(), Items.EMERALD, ModItems.GAY_HELMET.get(), ModItems.WOKEIUM_BOW.get(),
                ModItems.RAINBOW_DUST.get()), drops.keySet());
        // Bands around 500 emerald drops, 50 helmets, 20 bows and 800 dust drops out of 1000
        // deaths.
        assertCount(450, 550, drops.get(Items.EMERALD));
        assertCount(30, 70, drops.get(ModItems.GAY_HELMET.get()));
        assertCount(8, 32, drops.get(ModItems.WOKEIUM_BOW.get()));
        assertCount(760, 840, drops.get(ModItems.RAINBOW_DUST.get()));
        // Emerald stacks hold 1 to 3 and dust stacks 3 to 8, with each size seen at least once.
        assertEquals(Set.of(1, 2, 3), Set.copyOf(drops.get(Items.EMERALD)));
        assertEquals(Set.of(3, 4, 5, 6, 7, 8), Set.copyOf(drops.get(ModItems.RAINBOW_DUST.get())));
    }

    /**
     * Counts stacks, not items; the failure message shows the count.
     */
    private static void assertCount(int min, int max, List<Integer> drops) {
        assertTrue(drops.size() >= min && drops.size() <= max, drops.size() + " drops");
    }

    @Test
    void hiredStateAndContractIdSurviveSaveAndLoad() {
        WarriorVillagerEntity saved = warrior(level, 0);
        saved.setHired(true);
        saved.setContractId("1a2b3c4d");
        WarriorVillagerEntity loaded = ModEntities.WARRIOR_VILLAGER.get().create(level);
        // A round trip through saveWithoutId and load on a fresh entity.
        loaded.load(saved.saveWithoutId(new CompoundTag()));
        assertTrue(loaded.isHired());
        assertEquals("1a2b3c4d", loaded.getContractId());
    }

    @Test
    void spawnNeedsASolidBlockBelowAndNeverHappensOnAClient() {
        BlockPos pos = new BlockPos(0, 64, 0);
        ServerLevel nether = server.getLevel(Level.NETHER);
        ClientLevel client = new ClientLevel(Level.NETHER);
        // With nothing below the spot, no spawn is allowed.
        assertFalse(canSpawn(nether, pos));
        nether.setBlock(pos.below(), Blocks.NETHERRACK.defaultBlockState(), 3);
        client.setBlock(pos.below(), Blocks.NETHERRACK.defaultBlockState(), 3);
        assertTrue(canSpawn(nether, pos));
        // The same netherrack on a client level still refuses the spawn.
        assertFalse(canSpawn(client, pos));
    }

    /**
     * A natural spawn check with a fixed random seed, so the result doesn't vary.
     */
    private static boolean canSpawn(LevelAccessor level, BlockPos pos) {
        return SpawnPlacements.checkSpawnRules(ModEntities.WARRIOR_VILLAGER.get(), level, MobSpawnType.NATURAL, pos, RandomSource.create(1));
    }

    @Test
    void entityEventsStartTheNopeAndSwingAnimationsOnTheClient() {
        // The warrior is made in a client level, where these entity events start animations.
        WarriorVillagerEntity warrior = ModEntities.WARRIOR_VILLAGER.get().create(new ClientLevel(Level.OVERWORLD));
        warrior.handleEntityEvent((byte) 19);
        warrior.handleEntityEvent((byte) 20);
        // Event 19 starts the nope animation and event 20 the swing.
        assertTrue(warrior.nopeAnimationState.isStarted());
        assertTrue(warrior.swingAnimationState.isStarted());
        for (int i = 0; i < 21; i++) warrior.tick();
        // After 21 ticks both animations have stopped.
        assertFalse(warrior.nopeAnimationState.isStarted());
        assertFalse(warrior.swingAnimationState.isStarted());
    }
}
