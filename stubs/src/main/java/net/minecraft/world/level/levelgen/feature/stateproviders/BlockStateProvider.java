// Stand-in for the host's BlockStateProvider: the state a feature places, here always one.
package net.minecraft.world.level.levelgen.feature.stateproviders;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public record BlockStateProvider(BlockState state) {
    public static BlockStateProvider simple(Block block) { return new BlockStateProvider(block.defaultBlockState()); }
}
