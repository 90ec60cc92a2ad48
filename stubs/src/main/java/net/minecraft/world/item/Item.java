// Stand-in for the host's Item: an item kind with its properties and the use, hit and tick hooks.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.Block;

public class Item implements ItemLike {
    /** Each block's item, filled as block items are made. */
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
    private final Properties properties;

    public Item(Properties properties) {
        this.properties = properties;
    }

    @Override public Item asItem() { return this; }

    public int getDefaultMaxStackSize() { return properties.maxDamage > 0 ? 1 : properties.maxStackSize; }
    public int getMaxDamage() { return properties.maxDamage; }
    public FoodProperties getFoodProperties() { return properties.food; }
    public ItemAttributeModifiers getAttributeModifiers() { return properties.attributes; }

    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // When food can't be eaten this falls through to pass, while Minecraft returns fail; food
        // here comes from the item's properties, not from the stack's components as in Minecraft.
        if (properties.food != null && player.canEat(properties.food.canAlwaysEat())) {
            player.startUsingItem(hand);
            return InteractionResultHolder.consume(stack);
        }
        return InteractionResultHolder.pass(stack);
    }

    /** Called when a use runs its full duration; food is eaten here. */
    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
        return properties.food != null ? entity.eat(level, stack, properties.food) : stack;
    }

    public int getUseDuration(ItemStack stack, LivingEntity entity) { return properties.food != null ? properties.food.eatDurationTicks() : 0; }
    public UseAnim getUseAnimation(ItemStack stack) { return properties.food != null ? UseAnim.EAT : UseAnim.NONE; }
    public void releaseUsing(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {}
    public void inventoryTick(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) {}
    public boolean hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) { return false; }
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {}
    public boolean isValidRepairItem(ItemStack stack, ItemStack repairCandidate) { return false; }
    public boolean isEnchantable(ItemStack stack) { return getMaxDamage() > 0; }
    public int getEnchantmentValue() { return 0; }

    @Override public String toString() {
        Object id = BuiltInRegistries.ITEM.getKey(this);
        return id != null ? id.toString() : super.toString();
    }

    public interface TooltipContext {
        TooltipContext EMPTY = new TooltipContext() {};
    }

    public static class Properties {
        private int maxStackSize = 64;
        private int maxDamage;
        private FoodProperties food;
        private ResourceKey<JukeboxSong> jukeboxSong;
        private ItemAttributeModifiers attributes = ItemAttributeModifiers.EMPTY;

        public Properties stacksTo(int maxStackSize) {
            this.maxStackSize = maxStackSize;
            return this;
        }
        public Properties durability(int maxDamage) {
            this.maxDamage = maxDamage;
            return this;
        }
        public Properties food(FoodProperties food) {
            this.food = food;
            return this;
        }
        public Properties jukeboxPlayable(ResourceKey<JukeboxSong> song) {
            this.jukeboxSong = song;
            return stacksTo(1);
        }
        public Properties attributes(ItemAttributeModifiers attributes) {
            this.attributes = attributes;
            return this;
        }
    }
}
