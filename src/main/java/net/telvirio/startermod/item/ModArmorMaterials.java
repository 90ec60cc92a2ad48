/*
 * Registers two armor materials directly into the built-in armor material registry while the class
 * loads. Each material gets per-slot defense, enchantability, an equip sound, a repair ingredient,
 * toughness and knockback resistance.
 */
package net.telvirio.startermod.item;

import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.crafting.Ingredient;

/**
 * Armor materials, held as registry holders so ModArmorItem and the handlers can compare them.
 */
public class ModArmorMaterials {
    /**
     * Defense per slot is boots 3, leggings 6, chestplate 8 and helmet 3, with toughness 2.0 and
     * knockback resistance 0.1; the repair ingredient is a supplier, so ModItems.GAY_IRON_INGOT is
     * read only when repair is checked.
     */
    public static final Holder<ArmorMaterial> GAY_IRON_ARMOR_MATERIAL = register("gay_iron",
            Map.of(ArmorItem.Type.BOOTS, 3, ArmorItem.Type.LEGGINGS, 6, ArmorItem.Type.CHESTPLATE, 8, ArmorItem.Type.HELMET, 3),
            20, SoundEvents.ARMOR_EQUIP_IRON, () -> Ingredient.of(ModItems.GAY_IRON_INGOT), 2.0f, 0.1f);

    /**
     * A lighter set with no toughness or knockback resistance but higher enchantability, 25,
     * repaired with rainbow dust.
     */
    public static final Holder<ArmorMaterial> STRANGE_ARMOR_MATERIAL = register("strange",
            Map.of(ArmorItem.Type.BOOTS, 2, ArmorItem.Type.LEGGINGS, 4, ArmorItem.Type.CHESTPLATE, 5, ArmorItem.Type.HELMET, 2),
            25, SoundEvents.ARMOR_EQUIP_IRON, () -> Ingredient.of(ModItems.RAINBOW_DUST), 0.0f, 0.0f);

    private static Holder<ArmorMaterial> register(String name, Map<ArmorItem.Type, Integer> typeProtection, int enchantability,
                                                  Holder<SoundEvent> equipSound, Supplier<Ingredient> ingredient, float toughness,
                                                  float knockbackResistance) {
        ResourceLocation location = ResourceLocation.fromNamespaceAndPath("catastrophimod", name);
        // A single layer with the material's own id, so armor textures are looked up under the
        // catastrophimod namespace and the material's name.
        List<ArmorMaterial.Layer> layers = List.of(new ArmorMaterial.Layer(location));
        return Registry.registerForHolder(BuiltInRegistries.ARMOR_MATERIAL, location,
                new ArmorMaterial(typeProtection, enchantability, equipSound, ingredient, layers, toughness, knockbackResistance));
    }
}
