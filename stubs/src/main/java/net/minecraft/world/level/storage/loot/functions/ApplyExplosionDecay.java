// Stand-in for the host's ApplyExplosionDecay: an explosion destroys part of the dropped stack.
package net.minecraft.world.level.storage.loot.functions;

public record ApplyExplosionDecay() implements LootItemFunction {}
