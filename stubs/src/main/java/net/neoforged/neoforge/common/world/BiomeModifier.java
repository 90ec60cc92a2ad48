// Stand-in for the host's BiomeModifier: a change applied to biomes.
package net.neoforged.neoforge.common.world;

public interface BiomeModifier {}
