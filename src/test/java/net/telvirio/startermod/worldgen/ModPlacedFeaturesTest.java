/*
 * Runs data generation into a temporary folder and checks the worldgen JSON it writes: file
 * counts, sample contents, and references between the three kinds. entries() reads every file of
 * one folder under data/catastrophimod into a map keyed by "catastrophimod:" plus the file name
 * without ".json". That is the same form the JSON uses for references, so a reference can be
 * looked up directly as a key.
 */
package net.telvirio.startermod.worldgen;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.*;
import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;
import net.neoforged.fml.loading.StandInLauncher;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ModPlacedFeaturesTest {
    /**
     * JUnit supplies a fresh empty folder for each test and deletes it afterwards.
     */
    @TempDir Path out;

    Map<String, JsonObject> entries(String dir) throws IOException {
        Map<String, JsonObject> entries = new TreeMap<>();
        try (Stream<Path> files = Files.list(out.resolve("data/catastrophimod/" + dir))) {
            for (Path file : files.toList()) {
                // For example, nether_gay_iron_ore_small_placed.json becomes the key
                // "catastrophimod:nether_gay_iron_ore_small_placed".
                entries.put("catastrophimod:" + file.getFileName().toString().replace(".json", ""), JsonParser.parseString(Files.readString(file)).getAsJsonObject());
            }
        }
        return entries;
    }

    @Test
    void worldgenEntriesAreWrittenAndReferToEachOther() throws IOException {
        StandInLauncher.runData(out);
        Map<String, JsonObject> configured = entries("worldgen/configured_feature"), placed = entries("worldgen/placed_feature"),
                modifiers = entries("neoforge/biome_modifier");
        // With 9 configured and 10 placed features, and the check below that every configured
        // feature is used, at least one configured feature must back two placed ones.
        assertEquals(9, configured.size());
        assertEquals(10, placed.size());
        assertEquals(11, modifiers.size());

        JsonObject small = placed.get("catastrophimod:nether_gay_iron_ore_small_placed");
        assertEquals("catastrophimod:nether_gay_iron_ore_small", small.get("feature").getAsString());
        // The first placement modifier sets a count of 6.
        assertEquals(6, small.getAsJsonArray("placement").get(0).getAsJsonObject().getAsJsonObject("values").get("count").getAsInt());
        JsonObject ore = configured.get("catastrophimod:nether_gay_iron_ore_small").getAsJsonObject("config");
        assertEquals(5, ore.get("size").getAsInt());
        // The expected JSON is parsed leniently, with single quotes and bare keys, and compared as
        // a JSON tree, so key order does not matter.
        assertEquals(JsonParser.parseString("[{type:'TargetBlockState',target:{type:'BlockMatchTest',block:'minecraft:netherrack'},state:'catastrophimod:gay_nether_iron_ore'}]"),
                ore.get("targetStates"));
        assertEquals("catastrophimod:gay_crystal_feature", configured.get("catastrophimod:end_gay_crystal").get("feature").getAsString());

        // The ore is added to every biome in the nether tag at the underground_ores step.
        assertEquals(JsonParser.parseString("{type:'AddFeaturesBiomeModifier',biomes:'#minecraft:is_nether',"
                + "features:['catastrophimod:nether_gay_iron_ore_small_placed'],step:'underground_ores'}"), modifiers.get("catastrophimod:add_nether_gay_iron_ore_small"));
        JsonObject spawn = modifiers.get("catastrophimod:spawn_warrior");
        assertEquals(5, spawn.getAsJsonArray("biomes").size());
        // The warrior spawn covers five biomes, with weight 10 and groups of 1 to 2.
        assertEquals(JsonParser.parseString("[{type:'catastrophimod:warrior_villager',weight:10,minCount:1,maxCount:2}]"), spawn.get("spawners"));

        Set<String> used = new HashSet<>();
        // Every placed feature must name an existing configured feature; the failure message is
        // the placed JSON.
        placed.values().forEach(p -> assertTrue(configured.containsKey(p.get("feature").getAsString()), p.toString()));
        placed.values().forEach(p -> used.add(p.get("feature").getAsString()));
        // Every configured feature must also be used by some placed feature, so none is left
        // unused.
        assertEquals(configured.keySet(), used);
        // Modifiers without "features", such as the spawn modifier, are skipped; every feature
        // listed must be a placed feature.
        modifiers.values().stream().filter(m -> m.has("features")).forEach(m -> m.getAsJsonArray("features")
                .forEach(f -> assertTrue(placed.containsKey(f.getAsString()), f.toString())));
    }
}
