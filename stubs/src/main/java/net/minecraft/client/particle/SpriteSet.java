// Stand-in for the host's SpriteSet: the sprites of a particle type (the stand-in draws nothing, so a sprite is any object).
package net.minecraft.client.particle;

import net.minecraft.util.RandomSource;

public interface SpriteSet {
    Object get(int age, int lifetime);
    Object get(RandomSource random);
}
