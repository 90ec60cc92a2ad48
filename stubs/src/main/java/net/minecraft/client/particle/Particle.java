// Stand-in for the host's Particle: a position, a speed and a lifetime, counted down each tick.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.util.RandomSource;

public abstract class Particle {
    protected final ClientLevel level;
    protected final RandomSource random = RandomSource.create();
    protected double x, y, z;
    protected double xd, yd, zd;
    protected int age;
    protected int lifetime;
    protected float gravity;
    protected boolean hasPhysics = true;
    private boolean removed;

    protected Particle(ClientLevel level, double x, double y, double z) {
        this.level = level;
        this.x = x;
        this.y = y;
        this.z = z;
        this.lifetime = (int) (4.0F / (random.nextFloat() * 0.9F + 0.1F));
    }

    protected Particle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
        this(level, x, y, z);
        this.xd = xd;
        this.yd = yd;
        this.zd = zd;
    }

    public void tick() {
        if (age++ >= lifetime) {
            remove();
            return;
        }
        // Moves without collisions or friction and ignores hasPhysics, unlike the host's tick,
        // which calls move and scales speed by friction.
        yd -= 0.04 * gravity;
        x += xd;
        y += yd;
        z += zd;
    }

    public void remove() { removed = true; }
    public boolean isAlive() { return !removed; }

    public abstract ParticleRenderType getRenderType();
}
