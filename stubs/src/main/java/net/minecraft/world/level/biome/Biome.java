// Stand-in for the host's Biome: an entry of the biome registry.
package net.minecraft.world.level.biome;

public class Biome {}
