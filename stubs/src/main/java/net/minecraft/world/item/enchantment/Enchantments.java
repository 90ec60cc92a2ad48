// Stand-in for the host's Enchantments: the enchantment keys the mod and the loot tables name.
package net.minecraft.world.item.enchantment;

import java.util.List;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;

public final class Enchantments {
    public static final ResourceKey<Enchantment> SILK_TOUCH = key("silk_touch");
    public static final ResourceKey<Enchantment> FORTUNE = key("fortune");
    public static final List<ResourceKey<Enchantment>> ALL = List.of(SILK_TOUCH, FORTUNE);

    private static ResourceKey<Enchantment> key(String name) {
        return ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.withDefaultNamespace(name));
    }

    private Enchantments() {}
}
