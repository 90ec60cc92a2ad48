// Stand-in for the host's RecipeSerializer: the recipe type id written to recipe files.
package net.minecraft.world.item.crafting;

public record RecipeSerializer<T>(String id) {
    public static final RecipeSerializer<SmeltingRecipe> SMELTING_RECIPE = new RecipeSerializer<>("minecraft:smelting");
    public static final RecipeSerializer<BlastingRecipe> BLASTING_RECIPE = new RecipeSerializer<>("minecraft:blasting");
}
