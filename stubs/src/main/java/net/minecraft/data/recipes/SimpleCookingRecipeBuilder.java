// Stand-in for the host's SimpleCookingRecipeBuilder: a furnace-kind recipe.
package net.minecraft.data.recipes;

import com.google.gson.JsonObject;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.ItemLike;

public class SimpleCookingRecipeBuilder extends RecipeBuilder {
    private final RecipeCategory category;
    private final Item result;
    private final Ingredient ingredient;
    private final float experience;
    private final int cookingTime;
    private final RecipeSerializer<?> serializer;

    private SimpleCookingRecipeBuilder(RecipeCategory category, ItemLike result, Ingredient ingredient, float experience, int cookingTime, RecipeSerializer<?> serializer) {
        this.category = category;
        this.result = result.asItem();
        this.ingredient = ingredient;
        this.experience = experience;
        this.cookingTime = cookingTime;
        this.serializer = serializer;
    }

    /**
     * The factory argument is ignored here and no recipe object is built; the host's builder keeps
     * the factory to construct the cooking recipe it saves.
     */
    public static <T extends AbstractCookingRecipe> SimpleCookingRecipeBuilder generic(Ingredient ingredient, RecipeCategory category, ItemLike result,
            float experience, int cookingTime, RecipeSerializer<T> serializer, AbstractCookingRecipe.Factory<T> factory) {
        return new SimpleCookingRecipeBuilder(category, result, ingredient, experience, cookingTime, serializer);
    }

    @Override public Item getResult() { return result; }

    @Override
    protected JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("type", serializer.id());
        json.addProperty("category", category == RecipeCategory.FOOD ? "food" : category == RecipeCategory.BUILDING_BLOCKS ? "blocks" : "misc");
        json.add("ingredient", ingredient(ingredient));
        json.add("result", result(result, 1));
        json.addProperty("experience", experience);
        json.addProperty("cookingtime", cookingTime);
        return json;
    }
}
