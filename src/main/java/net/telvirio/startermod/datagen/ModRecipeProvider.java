/*
 * Generates the mod's recipe data during data generation by emitting recipes into the RecipeOutput
 * handed to buildRecipes. Those recipes are shaped and shapeless crafting recipes, wood-family
 * recipes from the inherited builder helpers, a trim smithing recipe, and furnace and blast
 * furnace recipes. Smelting and blasting go through two thin wrappers that both delegate to one
 * generic loop, which writes one cooking recipe per input item. Every recipe saved to the same
 * output needs a distinct id. Recipes saved without an id take the result item's id, so each
 * second recipe for the same result is saved under an explicit catastrophimod id.
 */
package net.telvirio.startermod.datagen;

import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.telvirio.startermod.block.ModBlocks;
import net.telvirio.startermod.item.ModItems;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.data.recipes.RecipeOutput;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraft.data.recipes.ShapedRecipeBuilder;
import net.minecraft.data.recipes.ShapelessRecipeBuilder;
import net.minecraft.data.recipes.SimpleCookingRecipeBuilder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.AbstractCookingRecipe;
import net.minecraft.world.item.crafting.BlastingRecipe;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.SmeltingRecipe;
import net.minecraft.world.level.ItemLike;
import net.neoforged.neoforge.common.conditions.IConditionBuilder;

/**
 * Keeps no fields of its own; all work happens inside buildRecipes, which the parent provider
 * calls with the output sink, so no state carries between recipes except the ids already written
 * to that sink.
 */
public class ModRecipeProvider extends RecipeProvider implements IConditionBuilder
{
    /**
     * Passes the pack output and the pending registry lookup straight to the parent, which holds
     * both; nothing in this class reads the future itself.
     */
    public ModRecipeProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries) {
        super(output, registries);
    }

    /**
     * Each builder chain ends in save, which hands the finished recipe and its unlock advancement
     * to recipeOutput. The builders throw if a recipe has no unlockedBy criterion, and the output
     * rejects a second recipe under an id already used. Any new recipe for a result that already
     * has one therefore needs its own id.
     */
    @Override
    protected void buildRecipes(RecipeOutput recipeOutput) {
        // Inputs that all cook into the gay iron ingot. The cooking helpers loop over this list,
        // so each entry adds one furnace and one blast furnace recipe: ten recipes for these five
        // entries. The holders are passed without get(), so each must itself be an ItemLike. An
        // entry listed twice would produce the same recipe id twice and fail at save.
        List<ItemLike> GAY_IRON_SMELTABLES = List.of(
                ModItems.GAY_RAW_IRON,
                ModBlocks.GAY_IRON_ORE,
                ModBlocks.GAY_DEEPSLATE_IRON_ORE,
                ModBlocks.GAY_NETHER_IRON_ORE,
                ModBlocks.GAY_END_IRON_ORE);
        // Ingots to block
        ShapedRecipeBuilder.shaped(RecipeCategory.MISC, ModBlocks.GAY_IRON_BLOCK.get())
                .pattern("BBB")
                .pattern("BBB")
                .pattern("BBB")
                .define('B', ModItems.GAY_IRON_INGOT.get())
                .unlockedBy("has_gay_iron", has(ModItems.GAY_IRON_INGOT))
                .save(recipeOutput);

        // Block to ingots
        ShapelessRecipeBuilder.shapeless(RecipeCategory.MISC, ModItems.GAY_IRON_INGOT.get(), 9)
                .requires(ModBlocks.GAY_IRON_BLOCK)
                .unlockedBy("has_gay_iron_block", has(ModBlocks.GAY_IRON_BLOCK))
                .save(recipeOutput);

        // Sword
        ShapedRecipeBuilder.shaped(RecipeCategory.TOOLS, ModItems.GAY_SWORD.get())
                .pattern(" G ")
                .pattern(" G ")
                .pattern(" S ")
                .define('G', ModItems.GAY_IRON_INGOT.get())
                .define('S', Items.STICK)
                .unlockedBy("has_gay_iron", has(ModItems.GAY_IRON_INGOT))
                .save(recipeOutput);

        // Pickaxe
        ShapedRecipeBuilder.shaped(RecipeCategory.TOOLS, ModItems.GAY_PICKAXE.get())
                .pattern("GGG")
                .pattern(" S ")
                .pattern(" S ")
                .define('G', ModItems.GAY_IRON_INGOT.get())
                .define('S', Items.STICK)
                .unlockedBy("has_gay_iron", has(ModItems.GAY_IRON_INGOT))
                .save(recipeOutput);

        // Axe - normal and mirrored layout
        ShapedRecipeBuilder.shaped(RecipeCategory.TOOLS, ModItems.GAY_AXE.get())
                .pattern(" GG")
                .pattern(" SG")
                .pattern(" S ")
                .define('G', ModItems.GAY_IRON_INGOT.get())
                .define('S', Items.STICK)
                .unlockedBy("has_gay_iron", has(ModItems.GAY_IRON_INGOT))
                .save(recipeOutput);
        // Second axe layout with the head on the left side. Saved without an id it would take the
        // first axe recipe's default id and clash, so it gets its own catastrophimod id.
        ShapedRecipeBuilder.shaped(RecipeCategory.TOOLS, ModItems.GAY_AXE.get())
                .pattern("GG ")
                .pattern("GS ")
                .pattern(" S ")
                .define('G', ModItems.GAY_IRON_INGOT.get())
                .define('S', Items.STICK)
                .unlockedBy("has_gay_iron", has(ModItems.GAY_IRON_INGOT))
                .save(recipeOutput, ResourceLocation.fromNamespaceAndPath("catastrophimod", "gay_axe_mirrored"));

        // Hoe - normal and mirrored layout
        ShapedRecipeBuilder.shaped(RecipeCategory.TOOLS, ModItems.GAY_HOE.get())
                .pattern(" GG")
                .pattern(" S ")
                .pattern(" S ")
                .define('G', ModItems.GAY_IRON_INGOT.get())
                .define('S', Items.STICK)
                .unlockedBy("has_gay_iron", has(ModItems.GAY_IRON_INGOT))
                .save(recipeOutput);
        // Left-handed hoe layout; the explicit id keeps it apart from the default hoe id used just
        // above.
        ShapedRecipeBuilder.shaped(RecipeCategory.TOOLS, ModItems.GAY_HOE.get())
                .pattern("GG ")
                .pattern(" S ")
                .pattern(" S ")
                .define('G', ModItems.GAY_IRON_INGOT.get())
                .define('S', Items.STICK)
                .unlockedBy("has_gay_iron", has(ModItems.GAY_IRON_INGOT))
                .save(recipeOutput, ResourceLocation.fromNamespaceAndPath("catastrophimod", "gay_hoe_mirrored"));

        // Shovel
        ShapedRecipeBuilder.shaped(RecipeCategory.TOOLS, ModItems.GAY_SHOVEL.get())
                .pattern(" G ")
                .pattern(" S ")
                .pattern(" S ")
                .define('G', ModItems.GAY_IRON_INGOT.get())
                .define('S', Items.STICK)
                .unlockedBy("has_gay_iron", has(ModItems.GAY_IRON_INGOT))
                .save(recipeOutput);

        // Helmet - top and bottom row layouts
        ShapedRecipeBuilder.shaped(RecipeCategory.COMBAT, ModItems.GAY_HELMET.get())
                .pattern("GGG")
                .pattern("G G")
                .pattern("   ")
                .define('G', ModItems.GAY_IRON_INGOT.get())
                .unlockedBy("has_gay_iron", has(ModItems.GAY_IRON_INGOT))
                .save(recipeOutput);
        // Same helmet shape shifted down one row, for a grid where the top row is left empty. The
        // explicit id is needed because the first helmet recipe already holds the helmet's default
        // id.
        ShapedRecipeBuilder.shaped(RecipeCategory.COMBAT, ModItems.GAY_HELMET.get())
                .pattern("   ")
                .pattern("GGG")
                .pattern("G G")
                .define('G', ModItems.GAY_IRON_INGOT.get())
                .unlockedBy("has_gay_iron", has(ModItems.GAY_IRON_INGOT))
                .save(recipeOutput, ResourceLocation.fromNamespaceAndPath("catastrophimod", "gay_helmet_other"));

        // Chestplate
        ShapedRecipeBuilder.shaped(RecipeCategory.COMBAT, ModItems.GAY_CHESTPLATE.get())
                .pattern("G G")
                .pattern("GGG")
                .pattern("GGG")
                .define('G', ModItems.GAY_IRON_INGOT.get())
                .unlockedBy("has_gay_iron", has(ModItems.GAY_IRON_INGOT))
                .save(recipeOutput);

        // Leggings
        ShapedRecipeBuilder.shaped(RecipeCategory.COMBAT, ModItems.GAY_LEGGINGS.get())
                .pattern("GGG")
                .pattern("G G")
                .pattern("G G")
                .define('G', ModItems.GAY_IRON_INGOT.get())
                .unlockedBy("has_gay_iron", has(ModItems.GAY_IRON_INGOT))
                .save(recipeOutput);

        // Boots - top and bottom row layouts
        ShapedRecipeBuilder.shaped(RecipeCategory.COMBAT, ModItems.GAY_BOOTS.get())
                .pattern("G G")
                .pattern("G G")
                .pattern("   ")
                .define('G', ModItems.GAY_IRON_INGOT.get())
                .unlockedBy("has_gay_iron", has(ModItems.GAY_IRON_INGOT))
                .save(recipeOutput);
        // Boots shape shifted down one row; like the helmet variant, it takes an explicit id so it
        // does not reuse the default boots id.
        ShapedRecipeBuilder.shaped(RecipeCategory.COMBAT, ModItems.GAY_BOOTS.get())
                .pattern("   ")
                .pattern("G G")
                .pattern("G G")
                .define('G', ModItems.GAY_IRON_INGOT.get())
                .unlockedBy("has_gay_iron", has(ModItems.GAY_IRON_INGOT))
                .save(recipeOutput, ResourceLocation.fromNamespaceAndPath("catastrophimod", "gay_boots_other"));

        // Smelting ore to ingot (furnace)
        oreSmelting(recipeOutput, GAY_IRON_SMELTABLES, RecipeCategory.MISC, ModItems.GAY_IRON_INGOT.get(),
                0.67f, 200, "gay_iron");

        // Blasting ore to ingot (blast furnace)
        oreBlasting(recipeOutput, GAY_IRON_SMELTABLES, RecipeCategory.MISC, ModItems.GAY_IRON_INGOT.get(),
                0.67f, 100, "gay_iron");

        // Matchawood Planks - one recipe per log/wood variant
        ShapelessRecipeBuilder.shapeless(RecipeCategory.BUILDING_BLOCKS, ModBlocks.MATCHAWOOD_PLANKS.get(), 4)
                .requires(ModBlocks.MATCHAWOOD_LOG.get())
                .unlockedBy("has_matchawood_log", has(ModBlocks.MATCHAWOOD_LOG.get()))
                .save(recipeOutput);
        // Planks from the wood block, again four per input. The log recipe above already holds the
        // default planks id, so this and the next two variants pass string ids, which the builder
        // parses as namespace:path. The builder also rejects a string id equal to the default one,
        // so each must stay distinct.
        ShapelessRecipeBuilder.shapeless(RecipeCategory.BUILDING_BLOCKS, ModBlocks.MATCHAWOOD_PLANKS.get(), 4)
                .requires(ModBlocks.MATCHAWOOD_WOOD.get())
                .unlockedBy("has_matchawood_wood", has(ModBlocks.MATCHAWOOD_WOOD.get()))
                .save(recipeOutput, "catastrophimod:matchawood_planks_from_wood");
        // Stripped log variant; same four-plank yield, distinct id so it does not collide with the
        // log and wood recipes.
        ShapelessRecipeBuilder.shapeless(RecipeCategory.BUILDING_BLOCKS, ModBlocks.MATCHAWOOD_PLANKS.get(), 4)
                .requires(ModBlocks.STRIPPED_MATCHAWOOD_LOG.get())
                .unlockedBy("has_stripped_matchawood_log", has(ModBlocks.STRIPPED_MATCHAWOOD_LOG.get()))
                .save(recipeOutput, "catastrophimod:matchawood_planks_from_stripped_log");
        // Stripped wood variant, the last of the four planks recipes, each keyed to a different
        // input and unlock criterion.
        ShapelessRecipeBuilder.shapeless(RecipeCategory.BUILDING_BLOCKS, ModBlocks.MATCHAWOOD_PLANKS.get(), 4)
                .requires(ModBlocks.STRIPPED_MATCHAWOOD_WOOD.get())
                .unlockedBy("has_stripped_matchawood_wood", has(ModBlocks.STRIPPED_MATCHAWOOD_WOOD.get()))
                .save(recipeOutput, "catastrophimod:matchawood_planks_from_stripped_wood");

        // Matchawood Wood from logs (2x2 -> 3)
        ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, ModBlocks.MATCHAWOOD_WOOD.get(), 3)
                .pattern("##")
                .pattern("##")
                .define('#', ModBlocks.MATCHAWOOD_LOG.get())
                .unlockedBy("has_matchawood_log", has(ModBlocks.MATCHAWOOD_LOG.get()))
                .save(recipeOutput);

        // Stripped Matchawood Wood from stripped logs (2x2 -> 3)
        ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, ModBlocks.STRIPPED_MATCHAWOOD_WOOD.get(), 3)
                .pattern("##")
                .pattern("##")
                .define('#', ModBlocks.STRIPPED_MATCHAWOOD_LOG.get())
                .unlockedBy("has_stripped_matchawood_log", has(ModBlocks.STRIPPED_MATCHAWOOD_LOG.get()))
                .save(recipeOutput);

        // Stair
        stairBuilder(ModBlocks.MATCHAWOOD_STAIRS.get(), Ingredient.of(ModBlocks.MATCHAWOOD_PLANKS))
                .group("matchawood_planks")
                .unlockedBy("has_matchawood_planks", has(ModBlocks.MATCHAWOOD_PLANKS))
                .save(recipeOutput);

        // Slab
        slab(recipeOutput, RecipeCategory.BUILDING_BLOCKS, ModBlocks.MATCHAWOOD_SLAB.get(), ModBlocks.MATCHAWOOD_PLANKS.get());

        // Button
        buttonBuilder(ModBlocks.MATCHAWOOD_BUTTON.get(), Ingredient.of(ModBlocks.MATCHAWOOD_PLANKS.get()))
                .group("matchawood_planks")
                .unlockedBy("has_matchawood_planks", has(ModBlocks.MATCHAWOOD_PLANKS.get()))
                .save(recipeOutput);

        // Pressure Plate
        pressurePlate(recipeOutput, ModBlocks.MATCHAWOOD_PRESSURE_PLATE.get(), ModBlocks.MATCHAWOOD_PLANKS.get());

        // Fence
        fenceBuilder(ModBlocks.MATCHAWOOD_FENCE.get(), Ingredient.of(ModBlocks.MATCHAWOOD_PLANKS.get()))
                .group("matchawood_planks")
                .unlockedBy("has_matchawood_planks", has(ModBlocks.MATCHAWOOD_PLANKS.get()))
                .save(recipeOutput);

        // Fence Gate
        fenceGateBuilder(ModBlocks.MATCHAWOOD_FENCE_GATE.get(), Ingredient.of(ModBlocks.MATCHAWOOD_PLANKS.get()))
                .group("matchawood_planks")
                .unlockedBy("has_matchawood_planks", has(ModBlocks.MATCHAWOOD_PLANKS.get()))
                .save(recipeOutput);

        // Door
        doorBuilder(ModBlocks.MATCHAWOOD_DOOR.get(), Ingredient.of(ModBlocks.MATCHAWOOD_PLANKS.get()))
                .group("matchawood_planks")
                .unlockedBy("has_matchawood_planks", has(ModBlocks.MATCHAWOOD_PLANKS.get()))
                .save(recipeOutput);

        // Trapdoor
        trapdoorBuilder(ModBlocks.MATCHAWOOD_TRAPDOOR.get(), Ingredient.of(ModBlocks.MATCHAWOOD_PLANKS.get()))
                .group("matchawood_planks")
                .unlockedBy("has_matchawood_planks", has(ModBlocks.MATCHAWOOD_PLANKS.get()))
                .save(recipeOutput);

        // Armor trim smithing with the Cat's Choice template
        trimSmithing(recipeOutput, ModItems.CATS_CHOICE_SMITHING_TEMPLATE.get(),
                ResourceLocation.fromNamespaceAndPath("catastrophimod", "cats_choice"));

        // Shard item to ingot
        ShapedRecipeBuilder.shaped(RecipeCategory.MISC, ModItems.GAY_IRON_INGOT.get())
                .pattern("BBB")
                .pattern("BBB")
                .pattern("BBB")
                .define('B', ModItems.GAY_CRYSTAL_SHARD.get())
                .unlockedBy("has_gay_crystal_shard", has(ModItems.GAY_CRYSTAL_SHARD))
                .save(recipeOutput, ResourceLocation.fromNamespaceAndPath("catastrophimod", "gay_ingot_from_shard"));
        // Reverse of the shard-to-ingot recipe above: one ingot gives nine shards and nine shards
        // give one ingot, so a round trip neither gains nor loses material. This recipe keeps the
        // shard item's default id, which is why the block-to-shards recipe below is saved under an
        // explicit id. The crystal block is a separate even exchange: one block gives four shards,
        // and four shards make one block.
        ShapelessRecipeBuilder.shapeless(RecipeCategory.MISC, ModItems.GAY_CRYSTAL_SHARD.get(), 9)
                .requires(ModItems.GAY_IRON_INGOT)
                .unlockedBy("has_gay_iron_ingot", has(ModItems.GAY_IRON_INGOT))
                .save(recipeOutput);

        // Crystal block to shards (4 shards per block)
        ShapelessRecipeBuilder.shapeless(RecipeCategory.MISC, ModItems.GAY_CRYSTAL_SHARD.get(), 4)
                .requires(ModBlocks.GAY_CRYSTAL_BLOCK)
                .unlockedBy("has_gay_crystal_block", has(ModBlocks.GAY_CRYSTAL_BLOCK))
                .save(recipeOutput, ResourceLocation.fromNamespaceAndPath("catastrophimod", "gay_shard_from_block"));

        //Shards to block
        ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, ModBlocks.GAY_CRYSTAL_BLOCK.get())
                .pattern("##")
                .pattern("##")
                .define('#', ModItems.GAY_CRYSTAL_SHARD.get())
                .unlockedBy("has_gay_crystal_shard", has(ModItems.GAY_CRYSTAL_SHARD))
                .save(recipeOutput);



        // Mobdelo: Especial -> Throwable
        ShapelessRecipeBuilder.shapeless(RecipeCategory.COMBAT, ModItems.MOBDELO_THROWABLE.get(), 1)
                .requires(ModItems.MOBDELO_ESPECIAL)
                .unlockedBy("has_mobdelo", has(ModItems.MOBDELO_ESPECIAL))
                .save(recipeOutput);

        // Mobdelo: Throwable -> Especial
        ShapelessRecipeBuilder.shapeless(RecipeCategory.FOOD, ModItems.MOBDELO_ESPECIAL.get(), 1)
                .requires(ModItems.MOBDELO_THROWABLE)
                .unlockedBy("has_mobdelo_throwable", has(ModItems.MOBDELO_THROWABLE))
                .save(recipeOutput);
    }

    /**
     * Furnace variant: fixes the smelting serializer, the SmeltingRecipe constructor and the
     * _from_smelting suffix, then defers to oreCooking. The call in buildRecipes passes 200 ticks,
     * ten seconds at twenty ticks per second.
     */
    protected static void oreSmelting(RecipeOutput recipeOutput, List<ItemLike> pIngredients, RecipeCategory pCategory, ItemLike pResult, float pExperience, int pCookingTime, String pGroup) {
        oreCooking(recipeOutput, RecipeSerializer.SMELTING_RECIPE, SmeltingRecipe::new, pIngredients, pCategory, pResult, pExperience, pCookingTime, pGroup, "_from_smelting");
    }

    /**
     * Blast furnace variant, shaped like oreSmelting but with the blasting serializer and suffix.
     * The call in buildRecipes passes 100 ticks, half the furnace time, with the same 0.67
     * experience per item.
     */
    protected static void oreBlasting(RecipeOutput recipeOutput, List<ItemLike> pIngredients, RecipeCategory pCategory, ItemLike pResult, float pExperience, int pCookingTime, String pGroup) {
        oreCooking(recipeOutput, RecipeSerializer.BLASTING_RECIPE, BlastingRecipe::new, pIngredients, pCategory, pResult, pExperience, pCookingTime, pGroup, "_from_blasting");
    }

    /**
     * Emits one cooking recipe per entry of pIngredients. All of them share the result, category,
     * experience, cooking time and recipe-book group. The generic bound ties the serializer and
     * the factory to the same recipe type T, so a smelting serializer cannot be paired with a
     * blasting constructor. pRecipeName serves only as the id suffix that keeps smelting and
     * blasting ids apart.
     */
    protected static <T extends AbstractCookingRecipe> void oreCooking(RecipeOutput recipeOutput, RecipeSerializer<T> pCookingSerializer, AbstractCookingRecipe.Factory<T> factory, List<ItemLike> pIngredients, RecipeCategory pCategory, ItemLike pResult, float pExperience, int pCookingTime, String pGroup, String pRecipeName) {
        // An empty list emits nothing. Each iteration is independent, so the list order only
        // changes the order in which recipes are written.
        for(ItemLike itemlike : pIngredients) {
            // The unlock criterion name comes from getHasName, which gives a has_ prefix plus the
            // input's item name. The id joins the result name, the suffix and the input name. With
            // result R and input I, smelting saves catastrophimod:R_from_smelting_I and blasting
            // saves catastrophimod:R_from_blasting_I. The two loops therefore never collide, and
            // each input gets its own id.
            SimpleCookingRecipeBuilder
                    .generic(Ingredient.of(itemlike), pCategory, pResult, pExperience, pCookingTime, pCookingSerializer, factory)
                    .group(pGroup)
                    .unlockedBy(getHasName(itemlike), has(itemlike))
                    .save(recipeOutput, "catastrophimod:" + getItemName(pResult) + pRecipeName + "_" + getItemName(itemlike));
        }
    }
}
