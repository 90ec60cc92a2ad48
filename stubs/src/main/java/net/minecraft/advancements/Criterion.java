// Stand-in for the host's Criterion: the unlock condition of a recipe, here having one of some items.
package net.minecraft.advancements;

import java.util.List;
import net.minecraft.world.item.Item;

public record Criterion(List<Item> items) {}
