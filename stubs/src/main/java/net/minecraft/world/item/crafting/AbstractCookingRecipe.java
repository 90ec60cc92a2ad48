// Stand-in for the host's AbstractCookingRecipe: an input cooked into a result.
package net.minecraft.world.item.crafting;

import net.minecraft.world.item.ItemStack;

/**
 * Holds values only; Minecraft's recipe also matches inputs and gives its result and cooking time.
 */
public abstract class AbstractCookingRecipe {
    protected final String group;
    protected final CookingBookCategory category;
    protected final Ingredient ingredient;
    protected final ItemStack result;
    protected final float experience;
    protected final int cookingTime;

    protected AbstractCookingRecipe(String group, CookingBookCategory category, Ingredient ingredient, ItemStack result, float experience, int cookingTime) {
        this.group = group;
        this.category = category;
        this.ingredient = ingredient;
        this.result = result;
        this.experience = experience;
        this.cookingTime = cookingTime;
    }

    @FunctionalInterface
    public interface Factory<T extends AbstractCookingRecipe> {
        T create(String group, CookingBookCategory category, Ingredient ingredient, ItemStack result, float experience, int cookingTime);
    }
}
