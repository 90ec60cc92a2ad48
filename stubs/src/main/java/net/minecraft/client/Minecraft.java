// Stand-in for the host's Minecraft client: the loaded level, the local player, the particle engine and the key mappings.
package net.minecraft.client;

import java.util.*;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.world.entity.player.Player;
import org.jetbrains.annotations.Nullable;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    @Nullable public ClientLevel level;
    @Nullable public Player player;
    public final ParticleEngine particleEngine = new ParticleEngine();
    /** The key mappings of the client's options. */
    public final List<KeyMapping> keyMappings = new ArrayList<>();

    public static Minecraft getInstance() { return INSTANCE; }
}
