// Stand-in for the host's RecipeProvider: the mod's recipes, with the helpers for common shapes; writes each, a repeated id throws.
package net.minecraft.data.recipes;

import com.google.gson.JsonObject;
import java.io.IOException;
import java.util.*;
import java.util.concurrent.CompletableFuture;
import net.minecraft.advancements.Criterion;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;

public abstract class RecipeProvider implements DataProvider {
    protected final PackOutput output;
    protected final CompletableFuture<HolderLookup.Provider> registries;

    public RecipeProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries) {
        this.output = output;
        this.registries = registries;
    }

    protected abstract void buildRecipes(RecipeOutput recipeOutput);

    @Override
    public void run() throws IOException {
        // The lookup is awaited but unused; unlike the host's run, no unlock advancement is
        // written beside each recipe.
        registries.join();
        Map<ResourceLocation, JsonObject> recipes = new LinkedHashMap<>();
        buildRecipes((id, recipe) -> {
            if (recipes.put(id, recipe) != null) throw new IllegalStateException("Duplicate recipe " + id);
        });
        PackOutput.PathProvider paths = output.createPathProvider(PackOutput.Target.DATA_PACK, "recipe");
        for (Map.Entry<ResourceLocation, JsonObject> recipe : recipes.entrySet()) DataProvider.saveStable(paths.json(recipe.getKey()), recipe.getValue());
    }

    /**
     * A plain item list rather than the host's inventory-changed trigger; it only names what
     * RecipeBuilder writes into unlocked_by.
     */
    protected static Criterion has(ItemLike item) { return new Criterion(List.of(item.asItem())); }
    protected static String getItemName(ItemLike item) { return BuiltInRegistries.ITEM.getKey(item.asItem()).getPath(); }
    protected static String getHasName(ItemLike item) { return "has_" + getItemName(item); }

    protected static RecipeBuilder stairBuilder(ItemLike stairs, Ingredient material) {
        return ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, stairs, 4).define('#', material).pattern("#  ").pattern("## ").pattern("###");
    }

    protected static void slab(RecipeOutput output, RecipeCategory category, ItemLike slab, ItemLike material) {
        ShapedRecipeBuilder.shaped(category, slab, 6).define('#', material).pattern("###").unlockedBy(getHasName(material), has(material)).save(output);
    }

    protected static RecipeBuilder buttonBuilder(ItemLike button, Ingredient material) {
        return ShapelessRecipeBuilder.shapeless(RecipeCategory.REDSTONE, button).requires(material);
    }

    protected static void pressurePlate(RecipeOutput output, ItemLike plate, ItemLike material) {
        ShapedRecipeBuilder.shaped(RecipeCategory.REDSTONE, plate).define('#', material).pattern("##").unlockedBy(getHasName(material), has(material)).save(output);
    }

    protected static RecipeBuilder fenceBuilder(ItemLike fence, Ingredient material) {
        return ShapedRecipeBuilder.shaped(RecipeCategory.DECORATIONS, fence, 3).define('W', material).define('#', Items.STICK).pattern("W#W").pattern("W#W");
    }

    protected static RecipeBuilder fenceGateBuilder(ItemLike gate, Ingredient material) {
        return ShapedRecipeBuilder.shaped(RecipeCategory.REDSTONE, gate).define('#', Items.STICK).define('W', material).pattern("#W#").pattern("#W#");
    }

    protected static RecipeBuilder doorBuilder(ItemLike door, Ingredient material) {
        return ShapedRecipeBuilder.shaped(RecipeCategory.REDSTONE, door, 3).define('#', material).pattern("##").pattern("##").pattern("##");
    }

    protected static RecipeBuilder trapdoorBuilder(ItemLike trapdoor, Ingredient material) {
        return ShapedRecipeBuilder.shaped(RecipeCategory.REDSTONE, trapdoor, 2).define('#', material).pattern("###").pattern("###");
    }

    /** A smithing recipe that puts the template's trim on armor, saved under the given id. */
    protected static void trimSmithing(RecipeOutput output, Item template, ResourceLocation id) {
        // Unlike the host's version, no category or unlock criterion is added, the template is a
        // list of ids, and base and addition are plain #tag strings rather than ingredient
        // objects.
        JsonObject json = new JsonObject();
        json.addProperty("type", "minecraft:smithing_trim");
        json.add("template", RecipeBuilder.items(template));
        json.addProperty("base", "#" + ItemTags.TRIMMABLE_ARMOR.location());
        json.addProperty("addition", "#" + ItemTags.TRIM_MATERIALS.location());
        output.accept(id, json);
    }
}
