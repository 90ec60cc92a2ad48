/*
 * Declares the mod's own items in a deferred register: raw materials, a drinkable and a throwable
 * bottle, gay iron tools and armor, a strange armor pair, two music discs, a trim template, a bow
 * and a spawn egg. Suppliers run when the item registry event fires, after register has been
 * called. References to tool tiers, armor materials, sound keys and entity types are therefore
 * read at that point. ModBlocks adds its block items to this same ITEMS register while its class
 * loads.
 */
package net.telvirio.startermod.item;

import net.telvirio.startermod.entity.ModEntities;
import net.telvirio.startermod.item.custom.GayHoeItem;
import net.telvirio.startermod.item.custom.HammerItem;
import net.telvirio.startermod.item.custom.MobdeloEspecialItem;
import net.telvirio.startermod.item.custom.MobdeloThrowableItem;
import net.telvirio.startermod.item.custom.ModArmorItem;
import net.telvirio.startermod.item.custom.WokeiumBowItem;
import net.telvirio.startermod.sound.ModSounds;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.SmithingTemplateItem;
import net.minecraft.world.item.SwordItem;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.DeferredSpawnEggItem;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Items under the "catastrophimod" namespace. The block items are added by ModBlocks.
 */
public class ModItems {
    /**
     * Shared with ModBlocks, which adds a block item here for each of its blocks.
     */
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("catastrophimod");

    public static final DeferredItem<Item> GAY_IRON_INGOT = ITEMS.register("gay_iron_ingot", () -> new Item(new Item.Properties()));
    public static final DeferredItem<Item> GAY_RAW_IRON = ITEMS.register("gay_raw_iron", () -> new Item(new Item.Properties()));
    public static final DeferredItem<Item> GAY_CRYSTAL_SHARD = ITEMS.register("gay_crystal_shard", () -> new Item(new Item.Properties()));
    public static final DeferredItem<Item> RAINBOW_DUST = ITEMS.register("rainbow_dust", () -> new Item(new Item.Properties()));

    // Drunk rather than eaten; each finished drink is counted by DrinkTracker.
    public static final DeferredItem<Item> MOBDELO_ESPECIAL = ITEMS.register("mobdelo_especial",
            () -> new MobdeloEspecialItem(new Item.Properties().food(ModFoodProperties.MOBDELO_ESPECIAL)));
    /**
     * A stack holds at most 16 bottles.
     */
    public static final DeferredItem<Item> MOBDELO_THROWABLE = ITEMS.register("mobdelo_throwable",
            () -> new MobdeloThrowableItem(new Item.Properties().stacksTo(16)));

    /**
     * The extra damage of 3 adds to the tier's damage bonus; attack speed -2.4 on the base of 4
     * gives 1.6 swings per second.
     */
    public static final DeferredItem<Item> GAY_SWORD = ITEMS.register("gay_sword",
            () -> new SwordItem(ModToolTiers.GAY_IRON, new Item.Properties().attributes(SwordItem.createAttributes(ModToolTiers.GAY_IRON, 3, -2.4f))));
    public static final DeferredItem<Item> GAY_PICKAXE = ITEMS.register("gay_pickaxe",
            () -> new PickaxeItem(ModToolTiers.GAY_IRON, new Item.Properties().attributes(PickaxeItem.createAttributes(ModToolTiers.GAY_IRON, 1.0f, -2.8f))));
    /**
     * The axe deals 6 extra damage at speed -3.2, so 4 - 3.2 = 0.8 swings per second.
     */
    public static final DeferredItem<Item> GAY_AXE = ITEMS.register("gay_axe",
            () -> new AxeItem(ModToolTiers.GAY_IRON, new Item.Properties().attributes(AxeItem.createAttributes(ModToolTiers.GAY_IRON, 6.0f, -3.2f))));
    public static final DeferredItem<Item> GAY_SHOVEL = ITEMS.register("gay_shovel",
            () -> new ShovelItem(ModToolTiers.GAY_IRON, new Item.Properties().attributes(ShovelItem.createAttributes(ModToolTiers.GAY_IRON, 1.5f, -3.0f))));
    /**
     * GayHoeItem gets no extra damage and speed -3.0, giving 1 swing per second.
     */
    public static final DeferredItem<Item> GAY_HOE = ITEMS.register("gay_hoe",
            () -> new GayHoeItem(ModToolTiers.GAY_IRON, new Item.Properties().attributes(HoeItem.createAttributes(ModToolTiers.GAY_IRON, 0.0f, -3.0f))));
    // Breaks a 3x3 square in the plane the player faces; ModEvents.onHammerUsage does the extra breaking.
    public static final DeferredItem<Item> GAY_HAMMER = ITEMS.register("gay_hammer",
            () -> new HammerItem(ModToolTiers.GAY_IRON, new Item.Properties().attributes(PickaxeItem.createAttributes(ModToolTiers.GAY_IRON, 7.0f, -3.5f))));

    /**
     * Durability is the slot's base value times 33, the same multiplier for all four pieces, so
     * the helmet gets 11 x 33 = 363; ModArmorItem receives the material holder.
     */
    public static final DeferredItem<Item> GAY_HELMET = ITEMS.register("gay_helmet",
            () -> new ModArmorItem(ModArmorMaterials.GAY_IRON_ARMOR_MATERIAL, ArmorItem.Type.HELMET, new Item.Properties().durability(ArmorItem.Type.HELMET.getDurability(33))));
    public static final DeferredItem<Item> GAY_CHESTPLATE = ITEMS.register("gay_chestplate",
            () -> new ModArmorItem(ModArmorMaterials.GAY_IRON_ARMOR_MATERIAL, ArmorItem.Type.CHESTPLATE, new Item.Properties().durability(ArmorItem.Type.CHESTPLATE.getDurability(33))));
    public static final DeferredItem<Item> GAY_LEGGINGS = ITEMS.register("gay_leggings",
            () -> new ModArmorItem(ModArmorMaterials.GAY_IRON_ARMOR_MATERIAL, ArmorItem.Type.LEGGINGS, new Item.Properties().durability(ArmorItem.Type.LEGGINGS.getDurability(33))));
    public static final DeferredItem<Item> GAY_BOOTS = ITEMS.register("gay_boots",
            () -> new ModArmorItem(ModArmorMaterials.GAY_IRON_ARMOR_MATERIAL, ArmorItem.Type.BOOTS, new Item.Properties().durability(ArmorItem.Type.BOOTS.getDurability(33))));

    /**
     * The strange pieces use multiplier 15: the mask gets 11 x 15 = 165 durability and the heels
     * 13 x 15 = 195.
     */
    public static final DeferredItem<Item> STRANGE_MASK = ITEMS.register("strange_mask",
            () -> new ModArmorItem(ModArmorMaterials.STRANGE_ARMOR_MATERIAL, ArmorItem.Type.HELMET, new Item.Properties().durability(ArmorItem.Type.HELMET.getDurability(15))));
    public static final DeferredItem<Item> STRANGE_HEELS = ITEMS.register("strange_heels",
            () -> new ModArmorItem(ModArmorMaterials.STRANGE_ARMOR_MATERIAL, ArmorItem.Type.BOOTS, new Item.Properties().durability(ArmorItem.Type.BOOTS.getDurability(15))));

    /**
     * A jukebox plays the song registered under CHASE_KEY; stacksTo(1) keeps discs from stacking.
     */
    public static final DeferredItem<Item> CHASE_MUSIC_DISC = ITEMS.register("chase_music_disc",
            () -> new Item(new Item.Properties().jukeboxPlayable(ModSounds.CHASE_KEY).stacksTo(1)));
    /**
     * Same as the chase disc, but plays the song under WHITE_ROOM_KEY.
     */
    public static final DeferredItem<Item> WHITE_ROOM_MUSIC_DISC = ITEMS.register("white_room_music_disc",
            () -> new Item(new Item.Properties().jukeboxPlayable(ModSounds.WHITE_ROOM_KEY).stacksTo(1)));

    /**
     * The template applies the cats_choice trim pattern, which has to exist as data under that id.
     */
    public static final DeferredItem<Item> CATS_CHOICE_SMITHING_TEMPLATE = ITEMS.register("cats_choice_smithing_template",
            () -> SmithingTemplateItem.createArmorTrimTemplate(ResourceLocation.fromNamespaceAndPath("catastrophimod", "cats_choice")));

    /**
     * The bow breaks after 500 uses.
     */
    public static final DeferredItem<Item> WOKEIUM_BOW = ITEMS.register("wokeium_bow",
            () -> new WokeiumBowItem(new Item.Properties().durability(500)));

    /**
     * DeferredSpawnEggItem takes the entity holder rather than the type, which is not yet
     * available while items are made; the two hex numbers are the egg's base and spot colors.
     */
    public static final DeferredItem<Item> WARRIOR_VILLAGER_SPAWN_EGG = ITEMS.register("warrior_villager_spawn_egg",
            () -> new DeferredSpawnEggItem(ModEntities.WARRIOR_VILLAGER, 0x6b4226, 0xff4fa3, new Item.Properties()));

    /**
     * Call once with the mod event bus, or none of these items are registered.
     */
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
