/*
 * Draws the thrown entity through unchanged vanilla thrown-item rendering, so it shows as the flat
 * sprite of the item it supplies.
 */
package net.telvirio.startermod.client.renderer;

import net.telvirio.startermod.entity.custom.ThrownMobdelo;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;

public class ThrownMobdeloRenderer extends ThrownItemRenderer<ThrownMobdelo> {
    public ThrownMobdeloRenderer(EntityRendererProvider.Context pContext) {
        super(pContext);
    }
}
