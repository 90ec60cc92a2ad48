// Stand-in for the host's EntityPredicate: matches entities of a type.
package net.minecraft.advancements.critereon;

import net.minecraft.world.entity.EntityType;
import org.jetbrains.annotations.Nullable;

/**
 * Keeps only the entity type; the host's predicate also matches location, effects, flags and more.
 */
public record EntityPredicate(@Nullable EntityType<?> entityType) {
    public static class Builder {
        private EntityType<?> entityType;

        public static Builder entity() { return new Builder(); }

        public Builder of(EntityType<?> type) {
            this.entityType = type;
            return this;
        }

        public EntityPredicate build() { return new EntityPredicate(entityType); }
    }
}
