// Stand-in for the host's LootContextParamSet: what a kind of loot table is given (only named here).
package net.minecraft.world.level.storage.loot.parameters;

public record LootContextParamSet(String name) {}
