// Stand-in for the host's Inventory: 36 item slots, four armor slots (0 = feet … 3 = head) and the offhand.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final List<ItemStack> items = new ArrayList<>(Collections.nCopies(36, ItemStack.EMPTY));
    public final List<ItemStack> armor = new ArrayList<>(Collections.nCopies(4, ItemStack.EMPTY));
    public final List<ItemStack> offhand = new ArrayList<>(Collections.nCopies(1, ItemStack.EMPTY));
    public final Player player;
    public int selected;

    public Inventory(Player player) {
        this.player = player;
    }

    public ItemStack getArmor(int slot) { return armor.get(slot); }
    public ItemStack getSelected() { return items.get(selected); }

    /** Merges into stacks of the same item, then fills empty slots; false if some is left over. */
    public boolean add(ItemStack stack) {
        for (ItemStack existing : items) {
            if (stack.isEmpty()) return true;
            // Only item, damage and custom name are matched here, and only the 36 slots; Minecraft
            // compares all components and tries the selected and offhand stacks first.
            if (!existing.isEmpty() && existing.getItem() == stack.getItem() && existing.getDamageValue() == stack.getDamageValue()
                    && Objects.equals(existing.get(net.minecraft.core.component.DataComponents.CUSTOM_NAME), stack.get(net.minecraft.core.component.DataComponents.CUSTOM_NAME))) {
                int moved = Math.min(stack.getCount(), existing.getMaxStackSize() - existing.getCount());
                existing.grow(moved);
                stack.shrink(moved);
            }
        }
        for (int i = 0; i < items.size() && !stack.isEmpty(); i++) {
            if (items.get(i).isEmpty()) {
                // The whole remainder goes into one slot here, even past the maximum stack size,
                // where Minecraft splits it into stacks.
                items.set(i, stack.copy());
                stack.setCount(0);
            }
        }
        return stack.isEmpty();
    }

    /** Ticks every stack held, armor and offhand included. */
    public void tick() {
        for (List<ItemStack> compartment : List.of(items, armor, offhand)) {
            for (int i = 0; i < compartment.size(); i++) {
                ItemStack stack = compartment.get(i);
                if (!stack.isEmpty()) stack.inventoryTick(player.level(), player, i, compartment == items && i == selected);
            }
        }
    }
}
