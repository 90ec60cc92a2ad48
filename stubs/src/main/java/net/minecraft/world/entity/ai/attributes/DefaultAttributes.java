// Stand-in for the host's DefaultAttributes: each living entity type's attributes, from EntityAttributeCreationEvent, the player's,
// or a plain default.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;

public final class DefaultAttributes {
    private static final Map<EntityType<?>, AttributeSupplier> SUPPLIERS = new HashMap<>();
    private static final AttributeSupplier PLAIN = Mob.createMobAttributes().add(Attributes.ATTACK_DAMAGE).build();
    private static final AttributeSupplier PLAYER = Player.createAttributes().build();

    public static void put(EntityType<? extends LivingEntity> type, AttributeSupplier supplier) {
        SUPPLIERS.put(type, supplier);
    }

    public static boolean hasSupplier(EntityType<?> type) { return SUPPLIERS.containsKey(type); }

    /**
     * Unlisted types get PLAIN here, where the game gives null; hasSupplier stays false for
     * PLAYER, which the game lists.
     */
    public static AttributeSupplier getSupplier(EntityType<?> type) { return type == EntityType.PLAYER ? PLAYER : SUPPLIERS.getOrDefault(type, PLAIN); }

    private DefaultAttributes() {}
}
