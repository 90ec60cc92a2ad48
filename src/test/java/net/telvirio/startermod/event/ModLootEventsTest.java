/*
 * Posts a LootTableLoadEvent for an empty loot table with the given vanilla-namespace name and
 * checks which named pools the registered listeners add to it. pools() reduces each pool to a list
 * of its rolls, its "item*weight" entries and its conditions, and pool() builds the same
 * three-part list for the expected side, so whole maps can be compared with assertEquals. The
 * shared constants describe pools that several tables expect, which lets a table named by two
 * groups be checked for both pools at once.
 */
package net.telvirio.startermod.event;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.*;
import net.minecraft.advancements.critereon.EntityPredicate;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.storage.loot.*;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.predicates.*;
import net.minecraft.world.level.storage.loot.providers.number.*;
import net.neoforged.fml.loading.StandInLauncher;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.LootTableLoadEvent;
import org.junit.jupiter.api.Test;

class ModLootEventsTest {
    static { StandInLauncher.load(); }

    /** Loads an empty table of that name; returns each added pool's name with its rolls, entries and conditions. */
    static Map<String, List<Object>> pools(String table) {
        // The table starts with no pools, so every pool found afterwards was added by a listener;
        // the table is read back from the event rather than from the built one, which picks up
        // whatever table the listeners leave on it.
        LootTableLoadEvent event = NeoForge.EVENT_BUS.post(new LootTableLoadEvent(ResourceLocation.withDefaultNamespace(table), LootTable.lootTable().build()));
        // Pools are keyed by name, so two added pools with the same name would leave only the last
        // one in the map; map equality ignores insertion order.
        Map<String, List<Object>> pools = new TreeMap<>();
        for (LootPool pool : event.getTable().getPools()) {
            // Every entry is cast to LootItem, so any other entry kind fails with a
            // ClassCastException; each entry becomes a string such as
            // "catastrophimod:gay_iron_ingot*3", the item id and its weight.
            pools.put(pool.getName(), List.of(pool.getRolls(), pool.getEntries().stream()
                    .map(e -> ((LootItem) e).getItem() + "*" + ((LootItem) e).getWeight()).toList(), pool.getConditions()));
        }
        return pools;
    }

    static List<Object> pool(NumberProvider rolls, List<String> entries, LootItemCondition... conditions) {
        // The varargs conditions are wrapped with List.of so that equality with the pool's
        // conditions depends on the same conditions in the same order.
        return List.of(rolls, entries, List.of(conditions));
    }

    static final ConstantValue ONE = ConstantValue.exactly(1);
    static final List<String> DISCS = List.of("catastrophimod:chase_music_disc*1", "catastrophimod:white_room_music_disc*1");
    static final List<Object> TEMPLATE = pool(ONE, List.of("catastrophimod:cats_choice_smithing_template*1"), new LootItemRandomChanceCondition(0.15f));
    static final List<Object> CHEST_DISCS = pool(ONE, DISCS, new LootItemRandomChanceCondition(0.1f));
    static final List<Object> BOW = pool(ONE, List.of("catastrophimod:wokeium_bow*1", "catastrophimod:gay_iron_ingot*3"), new LootItemRandomChanceCondition(0.18f));

    @Test
    void eachGroupsTablesGainItsPoolAndOtherTablesNone() {
        assertEquals(Map.of("cats_choice_template_pool", TEMPLATE), pools("chests/desert_pyramid"));
        // The creeper pool must list the attacker-is-skeleton check before the 0.5 chance, because
        // the conditions are compared as an ordered list.
        assertEquals(Map.of("chase_disc_drop_creeper", pool(ONE, DISCS, new LootItemEntityPropertyCondition(LootContext.EntityTarget.ATTACKER,
                new EntityPredicate(EntityType.SKELETON)), new LootItemRandomChanceCondition(0.5f))), pools("entities/creeper"));
        assertEquals(Map.of("chase_disc_drop_chest", CHEST_DISCS), pools("chests/buried_treasure"));
        assertEquals(Map.of("wokeium_bow_drop_chest", BOW), pools("chests/bastion_treasure"));
        // Only the pot pool rolls a range, 3 to 7 times, instead of once.
        assertEquals(Map.of("gay_shard_drop_pot", pool(UniformGenerator.between(3, 7), List.of("catastrophimod:gay_crystal_shard*1"),
                new LootItemRandomChanceCondition(0.15f))), pools("chests/pots/trial_chambers/corridor"));
        // A table that no group names gains nothing, so the map stays empty.
        assertEquals(Map.of(), pools("chests/igloo_chest"));
    }

    @Test
    void tablesNamedByTwoGroupsGainBothPools() {
        // A table named by two groups gets two separate pools keyed by their own names.
        assertEquals(Map.of("cats_choice_template_pool", TEMPLATE, "chase_disc_drop_chest", CHEST_DISCS), pools("chests/simple_dungeon"));
        assertEquals(Map.of("cats_choice_template_pool", TEMPLATE, "wokeium_bow_drop_chest", BOW), pools("chests/stronghold_corridor"));
    }
}
