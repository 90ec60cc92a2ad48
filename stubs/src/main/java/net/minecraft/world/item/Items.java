// Stand-in for the host's Items: the vanilla items the mod names, each registered under its lower-case field name.
package net.minecraft.world.item;

import java.lang.reflect.Field;
import java.util.Locale;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;

public final class Items {
    /**
     * These are plain items; in Minecraft ENDER_CHEST and END_ROD are block items, the golden
     * apple is food, and ARROW, MACE and TRIDENT have their own classes.
     */
    public static final Item AIR = item(), STICK = item(), PAPER = item(), DIAMOND = item(), EMERALD = item(),
            END_ROD = item(), ENDER_CHEST = item(), ENCHANTED_GOLDEN_APPLE = item(), MACE = item(), ARROW = item(),
            TRIDENT = item();
    public static final Item BOW = new BowItem(new Item.Properties().durability(384));
    public static final Item WOODEN_PICKAXE = new PickaxeItem(Tiers.WOOD, new Item.Properties());
    public static final Item STONE_PICKAXE = new PickaxeItem(Tiers.STONE, new Item.Properties());
    public static final Item IRON_PICKAXE = new PickaxeItem(Tiers.IRON, new Item.Properties());
    public static final Item GOLDEN_PICKAXE = new PickaxeItem(Tiers.GOLD, new Item.Properties());
    public static final Item DIAMOND_PICKAXE = new PickaxeItem(Tiers.DIAMOND, new Item.Properties());
    public static final Item NETHERITE_PICKAXE = new PickaxeItem(Tiers.NETHERITE, new Item.Properties());
    public static final Item IRON_SWORD = new SwordItem(Tiers.IRON, new Item.Properties());

    static {
        for (Field field : Items.class.getFields()) {
            try {
                Registry.register(BuiltInRegistries.ITEM, ResourceLocation.withDefaultNamespace(field.getName().toLowerCase(Locale.ROOT)), (Item) field.get(null));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        ItemTags.ARROWS.bind(ARROW);
    }

    private static Item item() { return new Item(new Item.Properties()); }

    private Items() {}
}
