/*
 * A client particle that does not move and swaps its texture each tick by age, so it runs through
 * the sprite set once over a short life. The nested Provider holds the sprite set and builds one
 * particle per spawn request.
 */
package net.telvirio.startermod.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;

/**
 * A short burst that stays in place and steps through its sprites as it ages.
 */
public class GayExplosionParticle extends TextureSheetParticle {
    private final SpriteSet sprites;

    protected GayExplosionParticle(ClientLevel level, double x, double y, double z, SpriteSet sprites,
                                   double xSpeed, double ySpeed, double zSpeed) {
        super(level, x, y, z, xSpeed, ySpeed, zSpeed);
        this.sprites = sprites;
        // Lives 6 to 9 ticks, since nextInt(4) adds 0 to 3.
        this.lifetime = 6 + this.random.nextInt(4);
        // A fixed size instead of the randomized default.
        this.quadSize = 1.0F;
        // Turns off block collision, so the burst stays where it was spawned.
        this.hasPhysics = false;
        // Sets the first frame now, so the particle is never drawn before it has a sprite.
        this.setSpriteFromAge(sprites);
    }

    @Override
    public void tick() {
        super.tick();
        // setSpriteFromAge picks index age * (count - 1) / lifetime, ending on the last frame;
        // with 8 sprites and lifetime 7, age 3 picks 3 * 7 / 7 = 3.
        this.setSpriteFromAge(this.sprites);
    }

    @Override
    public ParticleRenderType getRenderType() {
        // Drawn on the opaque particle sheet, with no alpha blending.
        return ParticleRenderType.PARTICLE_SHEET_OPAQUE;
    }

    /**
     * Made once from the particle type's sprite set when the client registers the provider.
     */
    public static class Provider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;

        public Provider(SpriteSet sprites) {
            this.sprites = sprites;
        }

        @Override
        public Particle createParticle(SimpleParticleType type, ClientLevel level, double x, double y, double z,
                                       double xSpeed, double ySpeed, double zSpeed) {
            return new GayExplosionParticle(level, x, y, z, this.sprites, xSpeed, ySpeed, zSpeed);
        }
    }
}
