/*
 * Checks that one client tick spawns a soul particle at each arrow near the player that counts as
 * a wither arrow. The test fills a client level with five arrows, swaps that level and a player
 * into the Minecraft instance, and posts ClientTickEvent.Post. It then restores the previous level
 * and player in finally, so state is put back even when the post throws.
 */
package net.telvirio.startermod.event.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.level.Level;
import net.neoforged.fml.loading.StandInLauncher;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.common.NeoForge;
import org.junit.jupiter.api.Test;

class ModClientEventsTest {
    static { StandInLauncher.load(); }

    @Test
    void clientTickGivesWitherArrowsNearbyASoulParticle() {
        ClientLevel level = new ClientLevel(Level.OVERWORLD);
        Player player = new Player(level);
        player.setPos(0, 64, 0);
        Entity witherSkeleton = EntityType.WITHER_SKELETON.create(level), skeleton = EntityType.SKELETON.create(level);
        // This arrow is flagged true, has no owner and is 10 blocks away, so it gets a particle.
        arrow(level, 10, null, true);
        // This arrow has no flag but a wither skeleton owner; it still gets a particle at 20
        // blocks.
        arrow(level, -20, witherSkeleton, null);
        // This arrow is flagged true but 60 blocks away, so it gets none, which shows there is a
        // distance limit.
        arrow(level, 60, null, true);
        // An explicit false flag outweighs a wither skeleton owner, so this arrow gets none.
        arrow(level, 5, witherSkeleton, false);
        // An unflagged arrow from a plain skeleton gets none.
        arrow(level, 15, skeleton, null);
        Minecraft mc = Minecraft.getInstance();
        ClientLevel oldLevel = mc.level;
        Player oldPlayer = mc.player;
        mc.level = level;
        mc.player = player;
        try {
            NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
        } finally {
            mc.level = oldLevel;
            mc.player = oldPlayer;
        }
        // Each particle sits at its arrow's x and at y 65, the arrow's height; the list follows
        // the order in which the arrows were added.
        assertEquals(List.of(List.of(ParticleTypes.SOUL, 10.0, 65.0), List.of(ParticleTypes.SOUL, -20.0, 65.0)),
                level.particles.stream().map(p -> List.of(p.options(), p.x(), p.y())).toList());
    }

    /**
     * The flag is a Boolean, not a boolean, so that null can leave the "is_wither_arrow" key out
     * of the persistent data entirely, which is a third case beside true and false.
     */
    static Arrow arrow(Level level, double x, Entity owner, Boolean flag) {
        Arrow arrow = new Arrow(EntityType.ARROW, level);
        arrow.setPos(x, 65, 0);
        arrow.setOwner(owner);
        if (flag != null) arrow.getPersistentData().putBoolean("is_wither_arrow", flag);
        level.addFreshEntity(arrow);
        return arrow;
    }
}
