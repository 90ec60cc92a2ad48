// Stand-in for the host's RecipeBuilder: builds a recipe's JSON and saves it under an id (by default the result's id).
package net.minecraft.data.recipes;

import com.google.gson.*;
import java.util.*;
import net.minecraft.advancements.Criterion;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.Ingredient;

public abstract class RecipeBuilder {
    protected final Map<String, Criterion> criteria = new LinkedHashMap<>();
    protected String group;

    public RecipeBuilder unlockedBy(String name, Criterion criterion) {
        criteria.put(name, criterion);
        return this;
    }

    public RecipeBuilder group(String group) {
        this.group = group;
        return this;
    }

    public abstract Item getResult();

    protected abstract JsonObject toJson();

    public void save(RecipeOutput output) { save(output, BuiltInRegistries.ITEM.getKey(getResult())); }

    public void save(RecipeOutput output, String id) {
        ResourceLocation location = ResourceLocation.parse(id);
        if (location.equals(BuiltInRegistries.ITEM.getKey(getResult()))) {
            throw new IllegalStateException("Recipe " + id + " should remove its 'save' argument as it is equal to default one");
        }
        save(output, location);
    }

    public void save(RecipeOutput output, ResourceLocation id) {
        if (criteria.isEmpty()) throw new IllegalStateException("No way of obtaining recipe " + id);
        JsonObject json = toJson();
        if (group != null) json.addProperty("group", group);
        JsonObject unlocks = new JsonObject();
        // Criteria are written into the recipe JSON as unlocked_by lists of item ids, where the
        // host writes them as a separate advancement file instead.
        criteria.forEach((name, criterion) -> unlocks.add(name, items(criterion.items().toArray(Item[]::new))));
        json.add("unlocked_by", unlocks);
        output.accept(id, json);
    }

    protected static JsonArray items(Item... items) {
        JsonArray array = new JsonArray();
        for (Item item : items) array.add(BuiltInRegistries.ITEM.getKey(item).toString());
        return array;
    }

    protected static JsonArray ingredient(Ingredient ingredient) { return items(ingredient.getItems().toArray(Item[]::new)); }

    protected static JsonObject result(Item item, int count) {
        JsonObject result = new JsonObject();
        result.addProperty("id", BuiltInRegistries.ITEM.getKey(item).toString());
        result.addProperty("count", count);
        return result;
    }
}
