// Stand-in for the host's EntityRenderers: the renderer provider registered for each entity type.
package net.minecraft.client.renderer.entity;

import java.util.*;
import net.minecraft.world.entity.*;
import org.jetbrains.annotations.Nullable;

public final class EntityRenderers {
    private static final Map<EntityType<?>, EntityRendererProvider<?>> PROVIDERS = new HashMap<>();

    public static <T extends Entity> void register(EntityType<? extends T> type, EntityRendererProvider<T> provider) {
        PROVIDERS.put(type, provider);
    }

    @Nullable public static EntityRendererProvider<?> getProvider(EntityType<?> type) { return PROVIDERS.get(type); }

    private EntityRenderers() {}
}
