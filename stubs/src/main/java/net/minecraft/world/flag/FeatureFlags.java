// Stand-in for the host's FeatureFlags: the registry of feature flags, all of which are on here.
package net.minecraft.world.flag;

public final class FeatureFlags {
    public static final Registry REGISTRY = new Registry();

    public static final class Registry {
        public FeatureFlagSet allFlags() { return new FeatureFlagSet(); }
    }

    private FeatureFlags() {}
}
