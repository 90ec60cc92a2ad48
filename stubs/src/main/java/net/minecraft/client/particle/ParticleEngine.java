// Stand-in for the host's ParticleEngine: keeps each particle type's provider, made from its sprite set.
package net.minecraft.client.particle;

import java.util.*;
import net.minecraft.core.particles.*;
import net.minecraft.util.RandomSource;
import org.jetbrains.annotations.Nullable;

public class ParticleEngine {
    private final Map<ParticleType<?>, ParticleProvider<?>> providers = new HashMap<>();

    public <T extends ParticleOptions> void register(ParticleType<T> type, SpriteParticleRegistration<T> registration) {
        // Every sprite request returns the particle type itself, unlike the host, which hands out
        // texture atlas sprites.
        providers.put(type, registration.create(new SpriteSet() {
            @Override public Object get(int age, int lifetime) { return type; }
            @Override public Object get(RandomSource random) { return type; }
        }));
    }

    @SuppressWarnings("unchecked")
    @Nullable public <T extends ParticleOptions> ParticleProvider<T> getProvider(ParticleType<T> type) {
        return (ParticleProvider<T>) providers.get(type);
    }

    @FunctionalInterface
    public interface SpriteParticleRegistration<T extends ParticleOptions> {
        ParticleProvider<T> create(SpriteSet sprites);
    }
}
