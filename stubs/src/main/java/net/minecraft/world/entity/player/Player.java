// Stand-in for the host's Player: inventory, abilities, food, attacks, interaction (posting EntityInteract first) and shown messages.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.network.chat.Component;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.food.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

public class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    private final FoodData foodData = new FoodData();
    /** Stand-in: the messages shown to this player, in order. */
    public final List<Component> shownMessages = new ArrayList<>();

    public Player(Level level) {
        super(EntityType.PLAYER, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return createLivingAttributes().add(Attributes.ATTACK_DAMAGE, 1.0).add(Attributes.MOVEMENT_SPEED, 0.1);
    }

    @Override
    public void tick() {
        super.tick();
        inventory.tick();
    }

    public Inventory getInventory() { return inventory; }
    public Abilities getAbilities() { return abilities; }
    public FoodData getFoodData() { return foodData; }
    public boolean isCreative() { return abilities.instabuild; }
    /**
     * Creative mode (instabuild) allows eating here, where Minecraft checks the invulnerable
     * ability instead.
     */
    public boolean canEat(boolean canAlwaysEat) { return canAlwaysEat || foodData.needsFood() || abilities.instabuild; }

    public void displayClientMessage(Component message, boolean actionBar) { shownMessages.add(message); }

    public boolean addItem(ItemStack stack) { return inventory.add(stack); }

    @Override
    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> inventory.getSelected();
            case OFFHAND -> inventory.offhand.get(0);
            default -> inventory.armor.get(slot.getIndex());
        };
    }

    @Override
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        switch (slot) {
            case MAINHAND -> inventory.items.set(inventory.selected, stack);
            case OFFHAND -> inventory.offhand.set(0, stack);
            default -> inventory.armor.set(slot.getIndex(), stack);
        }
    }

    /** The first arrows in the inventory; a creative player without any gets one. */
    @Override
    public ItemStack getProjectile(ItemStack weapon) {
        // The weapon is ignored and the offhand is never checked here: the first stack in the 36
        // slots tagged as arrows is taken, while Minecraft first takes a held projectile the
        // weapon supports.
        for (ItemStack stack : inventory.items) {
            if (stack.is(ItemTags.ARROWS)) return stack;
        }
        return isCreative() ? new ItemStack(Items.ARROW) : ItemStack.EMPTY;
    }

    /** Posts PlayerInteractEvent.EntityInteract; unless it is cancelled, the entity handles the interaction. */
    public InteractionResult interactOn(Entity entity, InteractionHand hand) {
        PlayerInteractEvent.EntityInteract event = NeoForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(this, hand, entity));
        if (event.isCanceled()) return event.getCancellationResult();
        return entity.interact(this, hand);
    }

    /** Hurts the target by the attack damage plus the held item's, then lets the item react to the hit. */
    public void attack(Entity target) {
        ItemStack weapon = getMainHandItem();
        // Damage here is the attribute plus the item's damage and nothing more; Minecraft also
        // scales it by the attack cooldown and adds critical hits, enchantments and knockback.
        float damage = (float) (getAttributeValue(Attributes.ATTACK_DAMAGE) + weapon.getItem().getAttributeModifiers().attackDamage());
        if (target.hurt(damageSources().playerAttack(this), damage) && target instanceof LivingEntity living) {
            weapon.hurtEnemy(living, this);
        }
    }

    @Override
    public ItemStack eat(Level level, ItemStack stack, FoodProperties food) {
        foodData.eat(food);
        return super.eat(level, stack, food);
    }

    @Override public boolean isAlive() { return !isRemoved() && getHealth() > 0; }
}
