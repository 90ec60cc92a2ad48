/*
 * Generates item tags that put the mod's tools, bow, armor, logs, planks and trim items into
 * vanilla tags, so vanilla enchanting, trimming and crafting rules pick them up. Block items are
 * reached through their blocks with asItem. The block tag lookup given to the constructor is only
 * passed on, since nothing here copies block tags.
 */
package net.telvirio.startermod.datagen;

import java.util.concurrent.CompletableFuture;

import net.telvirio.startermod.block.ModBlocks;
import net.telvirio.startermod.item.ModItems;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.ItemTagsProvider;
import net.minecraft.data.tags.TagsProvider;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

import org.jetbrains.annotations.Nullable;

public class ModItemTagProvider extends ItemTagsProvider {
    public ModItemTagProvider(PackOutput pOutput, CompletableFuture<HolderLookup.Provider> pLookupProvider, CompletableFuture<TagsProvider.TagLookup<Block>> pBlockTags, @Nullable ExistingFileHelper existingFileHelper) {
        // The namespace for the written tag files must match the block tag provider's mod id.
        super(pOutput, pLookupProvider, pBlockTags, "catastrophimod", existingFileHelper);
    }

    @Override
    protected void addTags(HolderLookup.Provider pProvider) {
        // TOOLS
        tag(ItemTags.SWORDS)
                .add(ModItems.GAY_SWORD.get());

        // BaseGayOreBlock accepts this pickaxe by identity, separately from this tag.
        tag(ItemTags.PICKAXES)
                .add(ModItems.GAY_PICKAXE.get());

        tag(ItemTags.AXES)
                .add(ModItems.GAY_AXE.get());

        tag(ItemTags.SHOVELS)
                .add(ModItems.GAY_SHOVEL.get());

        tag(ItemTags.HOES)
                .add(ModItems.GAY_HOE.get());

        // Lets the bow take bow enchantments.
        tag(ItemTags.BOW_ENCHANTABLE)
                .add(ModItems.WOKEIUM_BOW.get());

        // RESOURCES
        tag(ItemTags.LOGS_THAT_BURN)
                .add(ModBlocks.MATCHAWOOD_LOG.get().asItem())
                .add(ModBlocks.MATCHAWOOD_WOOD.get().asItem())
                .add(ModBlocks.STRIPPED_MATCHAWOOD_LOG.get().asItem())
                .add(ModBlocks.STRIPPED_MATCHAWOOD_WOOD.get().asItem());
        // DeferredBlock is itself an item source, so asItem works without get(); it resolves to
        // air if no block item is registered.
        tag(ItemTags.PLANKS)
                .add(ModBlocks.MATCHAWOOD_PLANKS.asItem());

        // ARMOR
        tag(ItemTags.TRIMMABLE_ARMOR)
                .add(ModItems.GAY_HELMET.get())
                .add(ModItems.GAY_CHESTPLATE.get())
                .add(ModItems.GAY_LEGGINGS.get())
                .add(ModItems.GAY_BOOTS.get())
                .add(ModItems.STRANGE_HEELS.get())
                .add(ModItems.STRANGE_MASK.get());

        // Lists the same six pieces as the trimmable tag, so each piece both takes armor
        // enchantments and accepts trims.
        tag(ItemTags.ARMOR_ENCHANTABLE)
                .add(ModItems.GAY_HELMET.get())
                .add(ModItems.GAY_CHESTPLATE.get())
                .add(ModItems.GAY_LEGGINGS.get())
                .add(ModItems.GAY_BOOTS.get())
                .add(ModItems.STRANGE_HEELS.get())
                .add(ModItems.STRANGE_MASK.get());

        // Lets the shard fill the material slot of a smithing trim recipe.
        tag(ItemTags.TRIM_MATERIALS)
                .add(ModItems.GAY_CRYSTAL_SHARD.get());

        // Lets the template fill the template slot of smithing trim recipes.
        tag(ItemTags.TRIM_TEMPLATES)
                .add(ModItems.CATS_CHOICE_SMITHING_TEMPLATE.get());
    }
}
