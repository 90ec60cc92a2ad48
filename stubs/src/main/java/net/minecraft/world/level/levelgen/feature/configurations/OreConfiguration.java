// Stand-in for the host's OreConfiguration: ore targets, vein size and the chance to discard air-exposed ore.
package net.minecraft.world.level.levelgen.feature.configurations;

import java.util.List;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.templatesystem.RuleTest;

public record OreConfiguration(List<TargetBlockState> targetStates, int size, float discardChanceOnAirExposure) implements FeatureConfiguration {
    public OreConfiguration(RuleTest target, BlockState state, int size, float discardChanceOnAirExposure) {
        this(List.of(target(target, state)), size, discardChanceOnAirExposure);
    }

    public static TargetBlockState target(RuleTest target, BlockState state) { return new TargetBlockState(target, state); }

    public record TargetBlockState(RuleTest target, BlockState state) {}
}
