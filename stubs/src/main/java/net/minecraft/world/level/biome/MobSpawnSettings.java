// Stand-in for the host's MobSpawnSettings: a spawn entry with weight and group size.
package net.minecraft.world.level.biome;

import net.minecraft.world.entity.EntityType;

public final class MobSpawnSettings {
    public record SpawnerData(EntityType<?> type, int weight, int minCount, int maxCount) {}

    private MobSpawnSettings() {}
}
