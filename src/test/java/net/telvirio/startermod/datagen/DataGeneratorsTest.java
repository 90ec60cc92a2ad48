/*
 * Runs data generation once into a temporary directory and checks the JSON it writes. It covers
 * the recipe count and sample cooking recipes, one loot table per block with sample entries, tool
 * and item tags, and blockstate and item model ids that resolve to written files. Expected JSON is
 * written in Gson's lenient shorthand and compared as parsed trees. Key order and quoting
 * therefore never matter, while array order does.
 */
package net.telvirio.startermod.datagen;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.*;
import java.io.IOException;
import java.nio.file.*;
import java.util.List;
import java.util.stream.Stream;
import net.neoforged.fml.loading.StandInLauncher;
import net.telvirio.startermod.block.ModBlocks;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

class DataGeneratorsTest {
    @TempDir static Path out;

    @BeforeAll
    static void runData() { StandInLauncher.runData(out); }

    /**
     * Parses the file at a path relative to out and requires a JSON object.
     */
    static JsonObject json(String path) throws IOException { return JsonParser.parseString(Files.readString(out.resolve(path))).getAsJsonObject(); }

    static List<Path> files(String dir) throws IOException {
        // Walks the directory recursively and keeps regular files only. Try-with-resources closes
        // the walk stream once the list is built.
        try (Stream<Path> files = Files.walk(out.resolve(dir))) { return files.filter(Files::isRegularFile).toList(); }
    }

    /**
     * Gson's parseString reads leniently, which lets expectations use single quotes and unquoted
     * keys.
     */
    static JsonElement parse(String json) { return JsonParser.parseString(json); }

    @Test
    void recipesAreWrittenOncePerId() throws IOException {
        // An exact count, so a missing recipe, or one written under an extra id, changes it.
        assertEquals(46, files("data/catastrophimod/recipe").size());
        JsonObject smelting = json("data/catastrophimod/recipe/gay_iron_ingot_from_smelting_gay_raw_iron.json");
        assertEquals("minecraft:smelting", smelting.get("type").getAsString());
        assertEquals(parse("['catastrophimod:gay_raw_iron']"), smelting.get("ingredient"));
        // The result has the ingot's id and a count of 1.
        assertEquals(parse("{id:'catastrophimod:gay_iron_ingot',count:1}"), smelting.get("result"));
        assertEquals(200, smelting.get("cookingtime").getAsInt());
        // Blasting the end ore takes 100 ticks, half of the 200 used for smelting.
        assertEquals(100, json("data/catastrophimod/recipe/gay_iron_ingot_from_blasting_gay_end_iron_ore.json").get("cookingtime").getAsInt());
    }

    static JsonObject pool(String block) throws IOException {
        // The first pool of the block's loot table, found by block path.
        return json("data/catastrophimod/loot_table/blocks/" + block + ".json").getAsJsonArray("pools").get(0).getAsJsonObject();
    }

    /**
     * The i-th entry of that first pool.
     */
    static JsonObject entry(String block, int i) throws IOException { return pool(block).getAsJsonArray("entries").get(i).getAsJsonObject(); }

    @Test
    void everyBlockGetsItsLootTable() throws IOException {
        // One loot table file for each registered block.
        assertEquals(ModBlocks.BLOCKS.getEntries().size(), files("data/catastrophimod/loot_table/blocks").size());
        // Entry 0 drops the ore block itself, only when the tool has silk touch.
        assertEquals(parse("{type:'LootItem',conditions:[{type:'MatchTool',enchantment:'minecraft:silk_touch'}],item:'catastrophimod:gay_deepslate_iron_ore',"
                + "weight:1,functions:[]}"), entry("gay_deepslate_iron_ore", 0));
        JsonObject raw = entry("gay_deepslate_iron_ore", 1);
        assertEquals("catastrophimod:gay_raw_iron", raw.get("item").getAsString());
        // Entry 1 drops raw iron, raised by fortune with the ore_drops formula and reduced by
        // explosion decay.
        assertEquals(parse("[{type:'ApplyBonusCount',enchantment:'minecraft:fortune',formula:'minecraft:ore_drops'},{type:'ApplyExplosionDecay'}]"), raw.get("functions"));
        // A template for a uniform count; formatted fills in the minimum and maximum.
        String count = "{type:'SetItemCountFunction',value:{type:'UniformGenerator',min:%d,max:%d},conditions:[]}";
        // The end ore's raw iron drops 2 to 5; the crystal cluster's shards drop 1 to 4.
        assertEquals(parse(count.formatted(2, 5)), entry("gay_end_iron_ore", 1).getAsJsonArray("functions").get(0));
        assertEquals(parse(count.formatted(1, 4)), entry("gay_crystal_cluster", 1).getAsJsonArray("functions").get(0));
        assertEquals("catastrophimod:gay_crystal_shard", entry("gay_crystal_cluster", 1).get("item").getAsString());
        // The second condition on the leaves' second entry: the sapling chance per fortune level,
        // rising from 0.05 to 0.1 over four levels.
        assertEquals(parse("{type:'BonusLevelTableCondition',enchantment:'minecraft:fortune',values:[0.05,0.0625,0.083333336,0.1]}"),
                entry("matchawood_leaves", 1).getAsJsonArray("conditions").get(1));
        assertEquals("catastrophimod:matchawood_sapling", entry("matchawood_leaves", 1).get("item").getAsString());
        // A slab whose type is double drops 2; a single slab keeps the default count.
        assertEquals(parse("{type:'SetItemCountFunction',value:{type:'ConstantValue',value:2},conditions:[{type:'LootItemBlockStatePropertyCondition',"
                + "block:'catastrophimod:matchawood_slab',property:'type',value:'double'}]}"), entry("matchawood_slab", 0).getAsJsonArray("functions").get(0));
        // The whole door pool depends on half being lower, so only the lower block of a door drops
        // anything.
        assertEquals(parse("[{type:'LootItemBlockStatePropertyCondition',block:'catastrophimod:matchawood_door',property:'half',value:'lower'}]"),
                pool("matchawood_door").get("conditions"));
    }

    @Test
    void blockAndItemTagsAreWritten() throws IOException {
        // Gay iron tools fail on whatever diamond tools fail on, except blocks tagged
        // needs_gay_iron_tool.
        assertEquals(parse("{values:['#minecraft:incorrect_for_diamond_tool'],remove:['#catastrophimod:needs_gay_iron_tool']}"),
                json("data/catastrophimod/tags/block/incorrect_for_gay_iron_tool.json"));
        // needs_gay_iron_tool takes in exactly the blocks that need a diamond tool.
        assertEquals(parse("{values:['#minecraft:needs_diamond_tool']}"), json("data/catastrophimod/tags/block/needs_gay_iron_tool.json"));
        // Only the number of values in the pickaxe mineable tag is fixed.
        assertEquals(7, json("data/minecraft/tags/block/mineable/pickaxe.json").getAsJsonArray("values").size());
        // The swords tag written under the minecraft namespace lists only gay_sword.
        assertEquals(parse("{values:['catastrophimod:gay_sword']}"), json("data/minecraft/tags/item/swords.json"));
    }

    @Test
    void blockstatesAndModelsAreWrittenAndResolve() throws IOException {
        // One blockstate file for each registered block.
        assertEquals(ModBlocks.BLOCKS.getEntries().size(), files("assets/catastrophimod/blockstates").size());
        // Every blockstate's model id must resolve to a written model file. Item models are
        // checked the same way through their parent.
        for (Path state : files("assets/catastrophimod/blockstates")) assertModel(JsonParser.parseString(Files.readString(state)).getAsJsonObject().get("model"));
        for (Path item : files("assets/catastrophimod/models/item")) assertModel(JsonParser.parseString(Files.readString(item)).getAsJsonObject().get("parent"));
        assertEquals(parse("{kind:'simple',model:'catastrophimod:block/gay_iron_block'}"), json("assets/catastrophimod/blockstates/gay_iron_block.json"));
        assertEquals(parse("{parent:'minecraft:block/cube_all',textures:{all:'catastrophimod:block/gay_iron_block'}}"),
                json("assets/catastrophimod/models/block/gay_iron_block.json"));
        assertEquals(parse("{parent:'minecraft:block/cross',textures:{cross:'catastrophimod:block/gay_crystal_cluster'},render_type:'cutout'}"),
                json("assets/catastrophimod/models/block/gay_crystal_cluster.json"));
        // The slab's double state reuses the planks model.
        assertEquals("catastrophimod:block/matchawood_planks", json("assets/catastrophimod/blockstates/matchawood_slab.json").get("double").getAsString());
    }

    /**
     * Turns an id such as catastrophimod:block/gay_iron_block into
     * assets/catastrophimod/models/block/gay_iron_block.json under out. That file must exist; the
     * failure message shows the id.
     */
    static void assertModel(JsonElement location) {
        String[] id = location.getAsString().split(":");
        assertTrue(Files.exists(out.resolve("assets/" + id[0] + "/models/" + id[1] + ".json")), location.toString());
    }
}
