// Stand-in for the host's Ingredient: the items a recipe slot or a repair accepts.
package net.minecraft.world.item.crafting;

import java.util.*;
import java.util.function.Predicate;
import net.minecraft.world.item.*;
import net.minecraft.world.level.ItemLike;

public final class Ingredient implements Predicate<ItemStack> {
    public static final Ingredient EMPTY = new Ingredient(List.of());
    private final List<ItemLike> items;

    private Ingredient(List<ItemLike> items) {
        this.items = items;
    }

    public static Ingredient of(ItemLike... items) { return new Ingredient(Arrays.asList(items)); }

    public List<Item> getItems() { return items.stream().map(ItemLike::asItem).toList(); }

    /**
     * EMPTY rejects every stack here; Minecraft's empty ingredient accepts an empty stack.
     */
    @Override public boolean test(ItemStack stack) { return stack != null && getItems().contains(stack.getItem()); }
}
