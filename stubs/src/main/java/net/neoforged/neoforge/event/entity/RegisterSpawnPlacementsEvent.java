// Stand-in for the host's RegisterSpawnPlacementsEvent (mod bus): gives entity types their spawn rule.
package net.neoforged.neoforge.event.entity;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class RegisterSpawnPlacementsEvent extends Event implements IModBusEvent {
    public <T extends Entity> void register(EntityType<T> type, SpawnPlacementType placementType, Heightmap.Types heightmap,
                                            SpawnPlacements.SpawnPredicate<T> predicate, Operation operation) {
        // Ignores operation; NeoForge combines the predicate with existing ones accordingly.
        SpawnPlacements.register(type, placementType, heightmap, predicate);
    }

    public enum Operation { OR, AND, REPLACE }
}
