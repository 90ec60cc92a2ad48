/*
 * Defines one tool tier, used by the mod's gay iron tools, with its stats and repair ingredient.
 */
package net.telvirio.startermod.item;

import net.telvirio.startermod.util.ModTags;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;
import net.neoforged.neoforge.common.SimpleTier;

public class ModToolTiers {
    /**
     * The repair ingredient is a supplier, so the ingot is looked up only when repair is checked,
     * after items are registered.
     */
    public static final Tier GAY_IRON = new SimpleTier(
            ModTags.Blocks.INCORRECT_FOR_GAY_IRON_TOOL,  // incorrect blocks
            2500,        				                 // durability
            67.0f,        				                 // speed
            4.0f,       				                 // attack damage
            20,       				                     // enchantability
            () -> Ingredient.of(ModItems.GAY_IRON_INGOT) // repair item
    );
}
