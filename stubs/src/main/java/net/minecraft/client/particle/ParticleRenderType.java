// Stand-in for the host's ParticleRenderType.
package net.minecraft.client.particle;

public enum ParticleRenderType { PARTICLE_SHEET_OPAQUE, PARTICLE_SHEET_TRANSLUCENT, PARTICLE_SHEET_LIT, NO_RENDER }
