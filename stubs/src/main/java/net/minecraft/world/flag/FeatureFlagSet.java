// Stand-in for the host's FeatureFlagSet.
package net.minecraft.world.flag;

public final class FeatureFlagSet {}
