/*
 * Binds the thrown entity type to its renderer; the entity type must be registered before this
 * runs.
 */
package net.telvirio.startermod.client;

import net.telvirio.startermod.client.renderer.ThrownMobdeloRenderer;
import net.telvirio.startermod.entity.ModEntities;
import net.minecraft.client.renderer.entity.EntityRenderers;

public class ModClientSetup {
    public static void registerEntityRenderers() {
        EntityRenderers.register(ModEntities.THROWN_MOBDELO.get(), ThrownMobdeloRenderer::new);
    }
}
