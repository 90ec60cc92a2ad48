// Stand-in for the host's BlockPredicate: matches one of the listed blocks.
package net.minecraft.world.level.levelgen.blockpredicates;

import java.util.List;
import net.minecraft.world.level.block.Block;

public record BlockPredicate(List<Block> blocks) {
    public static BlockPredicate matchesBlocks(Block... blocks) { return new BlockPredicate(List.of(blocks)); }
}
