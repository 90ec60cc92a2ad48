// Stand-in for the host's NumberProvider: a number a loot table rolls.
package net.minecraft.world.level.storage.loot.providers.number;

public interface NumberProvider {}
