/*
 * Defines block tag keys through one helper, which places each name under the catastrophimod
 * namespace in the block registry.
 */
package net.telvirio.startermod.util;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

/**
 * Tag keys in the "catastrophimod" namespace. Their contents come from the generated tag files.
 */
public class ModTags {
    public static class Blocks {
        public static final TagKey<Block> NEEDS_GAY_IRON_TOOL = createTag("needs_gay_iron_tool");
        public static final TagKey<Block> INCORRECT_FOR_GAY_IRON_TOOL = createTag("incorrect_for_gay_iron_tool");

        /**
         * A key is identified by registry and id, so the same name in another namespace would be a
         * different tag.
         */
        private static TagKey<Block> createTag(String name) {
            return TagKey.create(Registries.BLOCK, ResourceLocation.fromNamespaceAndPath("catastrophimod", name));
        }
    }
}
