// Stand-in for the host's ItemTagsProvider: item tags, with the block tags of the same run at hand.
package net.minecraft.data.tags;

import java.util.concurrent.CompletableFuture;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.PackOutput;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import org.jetbrains.annotations.Nullable;

public abstract class ItemTagsProvider extends TagsProvider<Item> {
    protected final CompletableFuture<TagLookup<Block>> blockTags;

    public ItemTagsProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, CompletableFuture<TagLookup<Block>> blockTags,
                            String modId, @Nullable ExistingFileHelper existingFileHelper) {
        // The ExistingFileHelper is dropped here; the NeoForge provider passes it on to check that
        // tags it references exist.
        super(output, Registries.ITEM, lookupProvider, modId);
        this.blockTags = blockTags;
    }
}
