/*
 * Adds pools to vanilla loot tables as they load: a smithing template to many structure chests,
 * two music discs to some chests and to creepers killed by skeletons, a bow or ingot to rarer
 * chests, and crystal shards to trial chamber corridor pots. onLootLoad compares the loaded
 * table's name with fixed lists in five independent if blocks and appends a built pool to the
 * event's table for each match. Each pool is gated by a random-chance condition tested once per
 * pool, so it adds either its rolled items or nothing.
 */
package net.telvirio.startermod.event;

import net.telvirio.startermod.item.ModItems;
import net.minecraft.advancements.critereon.EntityPredicate;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.predicates.LootItemEntityPropertyCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.LootTableLoadEvent;

@EventBusSubscriber(modid = "catastrophimod")
public class ModLootEvents {

    @SubscribeEvent
    public static void onLootLoad(LootTableLoadEvent event) {
        // Names are built with withDefaultNamespace, so only the minecraft-namespaced tables
        // listed here match.
        ResourceLocation id = event.getName();

        // Each group adds its own pool, so a table named by two groups gains both pools
        if (id.equals(ResourceLocation.withDefaultNamespace("chests/stronghold_corridor"))
                || id.equals(ResourceLocation.withDefaultNamespace("chests/stronghold_crossing"))
                || id.equals(ResourceLocation.withDefaultNamespace("chests/woodland_mansion"))
                || id.equals(ResourceLocation.withDefaultNamespace("chests/desert_pyramid"))
                || id.equals(ResourceLocation.withDefaultNamespace("chests/bastion_other"))
                || id.equals(ResourceLocation.withDefaultNamespace("chests/ancient_city"))
                || id.equals(ResourceLocation.withDefaultNamespace("chests/bastion_bridge"))
                || id.equals(ResourceLocation.withDefaultNamespace("chests/village_toolsmith"))
                || id.equals(ResourceLocation.withDefaultNamespace("chests/simple_dungeon"))
                || id.equals(ResourceLocation.withDefaultNamespace("chests/abandoned_mineshaft"))
                || id.equals(ResourceLocation.withDefaultNamespace("chests/nether_bridge"))
                || id.equals(ResourceLocation.withDefaultNamespace("chests/end_city_treasure"))
                || id.equals(ResourceLocation.withDefaultNamespace("chests/pillager_outpost"))) {

            // One roll of a single entry behind a 15% chance gives one template in 15% of matching
            // chests. In simple_dungeon, woodland_mansion and pillager_outpost this comes on top
            // of the chest disc pool, and in stronghold_corridor and ancient_city on top of the
            // bow pool.
            LootPool pool = LootPool.lootPool()
                    .setRolls(ConstantValue.exactly(1f))
                    .add(LootItem.lootTableItem(ModItems.CATS_CHOICE_SMITHING_TEMPLATE.get())
                            .setWeight(1))
                    .when(LootItemRandomChanceCondition.randomChance(0.15f))
                    .name("cats_choice_template_pool")
                    .build();

            // The pool is appended next to the table's existing pools, which keep their own drops.
            event.getTable().addPool(pool);
        }
        if (id.equals(ResourceLocation.withDefaultNamespace("entities/creeper"))) {
            // The predicate matches the entity type, and with ATTACKER the condition tests the
            // entity that dealt the killing damage, so creepers killed by players or other mobs
            // never get this pool.
            EntityPredicate.Builder predicate = EntityPredicate.Builder.entity()
                    .of(EntityType.SKELETON);

            // Both when conditions must pass: a skeleton kill, then 50%. The two equal weights
            // split that, so each disc drops from 25% of skeleton-killed creepers.
            LootPool pool = LootPool.lootPool()
                    .setRolls(ConstantValue.exactly(1f))
                    .add(LootItem.lootTableItem(ModItems.CHASE_MUSIC_DISC.get())
                            .setWeight(1))
                    .add(LootItem.lootTableItem(ModItems.WHITE_ROOM_MUSIC_DISC.get())
                            .setWeight(1))
                    .when(LootItemEntityPropertyCondition.hasProperties(
                            LootContext.EntityTarget.ATTACKER, predicate))
                    .when(LootItemRandomChanceCondition.randomChance(0.5f))
                    .name("chase_disc_drop_creeper")
                    .build();

            event.getTable().addPool(pool);
        }
        if (id.equals(ResourceLocation.withDefaultNamespace("chests/buried_treasure"))
                || id.equals(ResourceLocation.withDefaultNamespace("chests/simple_dungeon"))
                || id.equals(ResourceLocation.withDefaultNamespace("chests/ruined_portal"))
                || id.equals(ResourceLocation.withDefaultNamespace("chests/woodland_mansion"))
                || id.equals(ResourceLocation.withDefaultNamespace("chests/pillager_outpost"))
                || id.equals(ResourceLocation.withDefaultNamespace("chests/shipwreck_treasure"))) {

            // A 10% chance split by equal weights puts each disc in 5% of these chests.
            LootPool pool = LootPool.lootPool()
                    .setRolls(ConstantValue.exactly(1f))
                    .add(LootItem.lootTableItem(ModItems.CHASE_MUSIC_DISC.get())
                            .setWeight(1))
                    .add(LootItem.lootTableItem(ModItems.WHITE_ROOM_MUSIC_DISC.get())
                            .setWeight(1))
                    .when(LootItemRandomChanceCondition.randomChance(0.1f))
                    .name("chase_disc_drop_chest")
                    .build();

            event.getTable().addPool(pool);
        }
        if (id.equals(ResourceLocation.withDefaultNamespace("chests/trial_chambers/reward_rare"))
                || id.equals(ResourceLocation.withDefaultNamespace("chests/trial_chambers/ominous_rare"))
                || id.equals(ResourceLocation.withDefaultNamespace("chests/bastion_treasure"))
                || id.equals(ResourceLocation.withDefaultNamespace("chests/stronghold_corridor"))
                || id.equals(ResourceLocation.withDefaultNamespace("chests/ancient_city"))
                || id.equals(ResourceLocation.withDefaultNamespace("chests/ancient_city_icebox"))) {

            // The 1:3 weights give the bow 4.5% and the ingot 13.5% per chest.
            LootPool pool = LootPool.lootPool()
                    .setRolls(ConstantValue.exactly(1f))
                    .add(LootItem.lootTableItem(ModItems.WOKEIUM_BOW.get())
                            .setWeight(1))
                    .add(LootItem.lootTableItem(ModItems.GAY_IRON_INGOT.get())
                            .setWeight(3))
                    .when(LootItemRandomChanceCondition.randomChance(0.18f))
                    .name("wokeium_bow_drop_chest")
                    .build();

            event.getTable().addPool(pool);
        }
        if (id.equals(ResourceLocation.withDefaultNamespace("chests/pots/trial_chambers/corridor"))) {
            // The chance is tested before rolling, so 15% of pots give 3 to 7 shards, one per
            // roll, and the rest give none from this pool.
            LootPool pool = LootPool.lootPool()
                    .setRolls(UniformGenerator.between(3f, 7f))
                    .add(LootItem.lootTableItem(ModItems.GAY_CRYSTAL_SHARD.get())
                            .setWeight(1))
                    .when(LootItemRandomChanceCondition.randomChance(0.15f))
                    .name("gay_shard_drop_pot")
                    .build();

            event.getTable().addPool(pool);
        }
    }
}
