// Stand-in for the host's LivingEntity: health, attributes, effects, equipment, the damage and fall events, death and eating.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.core.Holder;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.*;
import org.jetbrains.annotations.Nullable;

/**
 * Much simpler than the host's LivingEntity: attributes are fixed base values, and there are no
 * armor, invulnerability ticks, knockback, sounds or death animation.
 */
public abstract class LivingEntity extends Entity {
    private final AttributeSupplier attributes;
    private float health;
    private boolean dead;
    private final Map<Holder<MobEffect>, MobEffectInstance> effects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private DamageSource lastDamageSource;
    private InteractionHand usedHand = InteractionHand.MAIN_HAND;
    private boolean usingItem;
    public boolean swinging;
    public InteractionHand swingingArm;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.attributes = DefaultAttributes.getSupplier(type);
        this.health = getMaxHealth();
    }

    public static AttributeSupplier.Builder createLivingAttributes() {
        return AttributeSupplier.builder().add(Attributes.MAX_HEALTH).add(Attributes.KNOCKBACK_RESISTANCE)
                .add(Attributes.MOVEMENT_SPEED).add(Attributes.ARMOR).add(Attributes.ARMOR_TOUGHNESS);
    }

    @Override protected void defineSynchedData(SynchedEntityData.Builder builder) {}
    @Override protected void readAdditionalSaveData(CompoundTag tag) {
        if (tag.contains("Health")) health = tag.getFloat("Health");
    }
    @Override protected void addAdditionalSaveData(CompoundTag tag) { tag.putFloat("Health", health); }

    @Override
    public void tick() {
        super.tick();
        effects.values().removeIf(effect -> !effect.tick());
        aiStep();
    }

    public void aiStep() {
        if (!level().isClientSide) serverAiStep();
    }

    protected void serverAiStep() {}

    // Attributes and health
    public double getAttributeValue(Holder<Attribute> attribute) {
        // A missing attribute reads its default here, while the host's LivingEntity throws for it.
        return attributes.hasAttribute(attribute) ? attributes.getValue(attribute) : attribute.value().getDefaultValue();
    }
    public float getMaxHealth() { return (float) getAttributeValue(Attributes.MAX_HEALTH); }
    public float getHealth() { return health; }
    public void setHealth(float health) { this.health = Math.max(0, Math.min(health, getMaxHealth())); }
    public void heal(float amount) {
        // No LivingHealEvent is posted here, unlike NeoForge.
        if (health > 0) setHealth(health + amount);
    }
    @Override public boolean isAlive() { return !isRemoved() && health > 0; }
    public boolean isDeadOrDying() { return health <= 0; }
    @Override public boolean isPickable() { return !isRemoved(); }
    public boolean isBaby() { return false; }
    @Nullable public DamageSource getLastDamageSource() { return lastDamageSource; }

    /**
     * Posts LivingIncomingDamageEvent (cancelled: no damage), then LivingDamageEvent.Pre, whose new damage is taken,
     * then LivingDamageEvent.Post; at zero health the entity dies.
     */
    @Override
    public boolean hurt(DamageSource source, float amount) {
        if (level().isClientSide || isRemoved() || dead) return false;
        LivingIncomingDamageEvent incoming = NeoForge.EVENT_BUS.post(new LivingIncomingDamageEvent(this, source, amount));
        if (incoming.isCanceled()) return false;
        LivingDamageEvent.Pre pre = NeoForge.EVENT_BUS.post(new LivingDamageEvent.Pre(this, source, incoming.getAmount()));
        float damage = pre.getNewDamage();
        lastDamageSource = source;
        // Damage goes straight to health here, while the host first applies armor, resistance and
        // absorption.
        if (damage > 0) setHealth(health - damage);
        NeoForge.EVENT_BUS.post(new LivingDamageEvent.Post(this, source, pre.getOriginalDamage(), damage));
        if (health <= 0) die(source);
        return true;
    }

    public void die(DamageSource source) {
        if (dead || NeoForge.EVENT_BUS.post(new LivingDeathEvent(this, source)).isCanceled()) return;
        dead = true;
        if (level() instanceof ServerLevel serverLevel) dropCustomDeathLoot(serverLevel, source, true);
        // Removed at once here, while the host keeps a dead entity for its death animation before
        // removal.
        remove(RemovalReason.KILLED);
    }

    protected void dropCustomDeathLoot(ServerLevel level, DamageSource source, boolean recentlyHit) {}

    @Nullable protected SoundEvent getHurtSound(DamageSource source) { return null; }
    @Nullable protected SoundEvent getDeathSound() { return null; }

    @Override public void kill() { hurt(damageSources().genericKill(), Float.MAX_VALUE); }

    /** Posts LivingFallEvent; unless cancelled, a fall beyond three blocks hurts. */
    public boolean causeFallDamage(float distance, float multiplier, DamageSource source) {
        LivingFallEvent event = NeoForge.EVENT_BUS.post(new LivingFallEvent(this, distance, multiplier));
        if (event.isCanceled()) return false;
        // Jump boost does not shorten the fall here, unlike the host.
        int damage = (int) Math.ceil((event.getDistance() - 3.0F) * event.getDamageMultiplier());
        if (damage <= 0) return false;
        hurt(source, damage);
        return true;
    }

    // Effects: adding keeps the stronger instance
    public boolean addEffect(MobEffectInstance effect) {
        // No MobEffectEvent is posted here, unlike NeoForge.
        MobEffectInstance old = effects.get(effect.getEffect());
        if (old != null && (old.getAmplifier() > effect.getAmplifier()
                || (old.getAmplifier() == effect.getAmplifier() && old.getDuration() >= effect.getDuration()))) {
            return false;
        }
        effects.put(effect.getEffect(), effect);
        return true;
    }
    public boolean hasEffect(Holder<MobEffect> effect) { return effects.containsKey(effect); }
    @Nullable public MobEffectInstance getEffect(Holder<MobEffect> effect) { return effects.get(effect); }
    public Collection<MobEffectInstance> getActiveEffects() { return effects.values(); }

    // Equipment and hands
    public ItemStack getItemBySlot(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.EMPTY); }
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }
    public ItemStack getMainHandItem() { return getItemBySlot(EquipmentSlot.MAINHAND); }
    public ItemStack getOffhandItem() { return getItemBySlot(EquipmentSlot.OFFHAND); }
    public ItemStack getItemInHand(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? getMainHandItem() : getOffhandItem(); }
    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        setItemSlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
    }
    /** Feet, legs, chest, head. */
    public Iterable<ItemStack> getArmorSlots() {
        List<ItemStack> armor = new ArrayList<>();
        for (EquipmentSlot slot : new EquipmentSlot[] {EquipmentSlot.FEET, EquipmentSlot.LEGS, EquipmentSlot.CHEST, EquipmentSlot.HEAD}) {
            armor.add(getItemBySlot(slot));
        }
        return armor;
    }
    public ItemStack getProjectile(ItemStack weapon) { return ItemStack.EMPTY; }

    public void swing(InteractionHand hand) {
        swinging = true;
        swingingArm = hand;
    }
    public InteractionHand getUsedItemHand() { return usedHand; }
    public void startUsingItem(InteractionHand hand) {
        // No item or use duration is checked or recorded here, unlike the host.
        usedHand = hand;
        usingItem = true;
    }
    public boolean isUsingItem() { return usingItem; }

    /** Applies the food's effects by their chances and uses up one of the stack. */
    public ItemStack eat(Level level, ItemStack stack, FoodProperties food) {
        if (!level.isClientSide) {
            for (FoodProperties.PossibleEffect possible : food.effects()) {
                if (random.nextFloat() < possible.probability()) addEffect(possible.effect());
            }
        }
        stack.consume(1, this);
        return stack;
    }
}
