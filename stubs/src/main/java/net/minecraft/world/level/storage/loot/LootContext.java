// Stand-in for the host's LootContext: which entity a loot condition looks at.
package net.minecraft.world.level.storage.loot;

public final class LootContext {
    public enum EntityTarget { THIS, ATTACKER, DIRECT_ATTACKER, ATTACKING_PLAYER }

    private LootContext() {}
}
