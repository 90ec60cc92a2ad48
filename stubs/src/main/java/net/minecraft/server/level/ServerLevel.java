// Stand-in for the host's ServerLevel: a server-side level whose tick posts LevelTickEvent.Pre, ticks every entity
// (players wrapped in PlayerTickEvent.Pre/Post), then posts LevelTickEvent.Post.
package net.minecraft.server.level;

import java.util.List;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.*;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.*;

public class ServerLevel extends Level implements WorldGenLevel {
    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
        super(dimension, false);
        this.server = server;
    }

    @Override public MinecraftServer getServer() { return server; }

    @Override
    @SuppressWarnings("unchecked")
    public List<ServerPlayer> players() { return (List<ServerPlayer>) (List<?>) getEntitiesOfClass(ServerPlayer.class, new net.minecraft.world.phys.AABB(-3.0E7, -3.0E7, -3.0E7, 3.0E7, 3.0E7, 3.0E7)); }

    public int sendParticles(ParticleOptions options, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        // Only records the call and returns count; the host sends particle packets and returns how
        // many players received them.
        particles.add(new SpawnedParticles(options, x, y, z, count));
        return count;
    }

    public void tick() {
        NeoForge.EVENT_BUS.post(new LevelTickEvent.Pre(this));
        tickEntities();
        NeoForge.EVENT_BUS.post(new LevelTickEvent.Post(this));
    }

    @Override
    protected void tickEntity(Entity entity) {
        if (entity instanceof Player player) {
            NeoForge.EVENT_BUS.post(new PlayerTickEvent.Pre(player));
            player.tick();
            NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(player));
        } else {
            entity.tick();
        }
    }
}
