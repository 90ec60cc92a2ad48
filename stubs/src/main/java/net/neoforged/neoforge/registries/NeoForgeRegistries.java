// Stand-in for the host's NeoForgeRegistries: the registry keys NeoForge adds.
package net.neoforged.neoforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.*;
import net.neoforged.neoforge.common.world.BiomeModifier;

/**
 * Holds only the biome modifier key; NeoForge defines many more.
 */
public final class NeoForgeRegistries {
    public static final class Keys {
        public static final ResourceKey<Registry<BiomeModifier>> BIOME_MODIFIERS =
                ResourceKey.createRegistryKey(ResourceLocation.fromNamespaceAndPath("neoforge", "biome_modifier"));

        private Keys() {}
    }

    private NeoForgeRegistries() {}
}
