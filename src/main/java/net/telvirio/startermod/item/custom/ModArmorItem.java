package net.telvirio.startermod.item.custom;

import com.google.common.collect.ImmutableMap;

import java.util.List;
import java.util.Map;

import net.telvirio.startermod.item.ModArmorMaterials;
import net.telvirio.startermod.sound.ModSounds;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Armor that grants set effects while the full suit is worn, and makes passive mobs flee from a
 * strange helmet.
 */
public class ModArmorItem extends ArmorItem {
    /**
     * Each duration is 200 ticks (10 s). Amplifiers start at zero, so Health Boost 2 is level III.
     * These instances only serve as templates; fresh copies are added to the player.
     */
    private static final Map<Holder<ArmorMaterial>, List<MobEffectInstance>> MATERIAL_TO_EFFECT_MAP =
            new ImmutableMap.Builder<Holder<ArmorMaterial>, List<MobEffectInstance>>()
                    .put(ModArmorMaterials.GAY_IRON_ARMOR_MATERIAL,
                            List.of(
                                    new MobEffectInstance(MobEffects.HEALTH_BOOST, 200, 2, false, false),
                                    new MobEffectInstance(MobEffects.GLOWING, 200, 1, false, false),
                                    // speed and jump effects
                                    new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 200, 1, false, false),
                                    new MobEffectInstance(MobEffects.JUMP, 200, 2, false, false)
                            ))
                    .put(ModArmorMaterials.STRANGE_ARMOR_MATERIAL,
                            List.of(
                                    new MobEffectInstance(MobEffects.HEAL, 200, 1, false, false)
                            ))
                    .build();

    public ModArmorItem(Holder<ArmorMaterial> material, Type type, Properties properties) {
        super (material, type, properties);
    }

    @Override
    public void inventoryTick(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) {
        // Minecraft ticks every stack in the inventory, armor slots included. With several of
        // these pieces worn, this body runs once per piece each tick.
        super.inventoryTick(stack, level, entity, slotId, isSelected);
        if (entity instanceof Player player && !level.isClientSide()) {
            // Logic for Gay Iron Set (Requires Full Suit)
            if (hasFullSuitOfArmorOn(player)) {
                this.evaluateArmorEffects(player);
            }

            // Logic for Strange Mask (Independent)
            ItemStack helmet = player.getInventory().getArmor(3); // Slot 3 = Helmet
            if (!helmet.isEmpty() && helmet.getItem() instanceof ArmorItem armor) {
                if (armor.getMaterial().equals(ModArmorMaterials.STRANGE_ARMOR_MATERIAL)) {

                    // Mask logic only runs on about 1 in 100 ticks
                    if (level.getRandom().nextInt(100) != 0) return;

// CHECK: Is there a passive "Mob" nearby?
                    double soundRadius = 3.0;
                    List<Mob> closeMobs = level.getEntitiesOfClass(Mob.class, player.getBoundingBox().inflate(soundRadius), this::isPassive);

// Only play if mobs just came near AND the player hasn't been warned recently
                    boolean mobsNearby = !closeMobs.isEmpty();
                    // A missing key reads as false, so the first mob found counts as newly
                    // arrived.
                    boolean hadMobsNearby = player.getPersistentData().getBoolean("gayHelmetMobsNearby");

                    if (mobsNearby && !hadMobsNearby) {
                        long lastSoundTime = player.getPersistentData().getLong("gayHelmetLastSound");
                        long currentTime = level.getGameTime();

                        // A 200-tick (10 s) cooldown. A missing key reads as 0, so the first
                        // warning always plays.
                        if (currentTime - lastSoundTime >= 200) {
                            level.playSound(null, player.getX(), player.getY(), player.getZ(), ModSounds.REPULSION.get(), SoundSource.PLAYERS, 1.0f, 1.0f);
                            player.getPersistentData().putLong("gayHelmetLastSound", currentTime);
                        }
                    }

                    // Stored even when the sound was skipped, so mobs that stay near do not
                    // trigger it again.
                    player.getPersistentData().putBoolean("gayHelmetMobsNearby", mobsNearby);



                    // Flee Logic: passive mobs near the player run away from them
                double fleeRadius = 3.0;
                level.getEntitiesOfClass(Mob.class, player.getBoundingBox().inflate(fleeRadius), this::isPassive).forEach(mob -> {
                    // Check if mob is close enough to be affected
                    double distanceSq = mob.distanceToSqr(player);
                    // 400 is 20 blocks squared. The search box is only 3 blocks wider than the
                    // player, so every mob found here passes this check.
                    if (distanceSq < 20.0 * 20.0) {
                        // Check if we should update the flee direction
                        long fleeUntil = mob.getPersistentData().getLong("gayHelmetFleeUntil");
                        long currentTime = level.getGameTime();

                        // A missing key reads as 0, so a mob starts fleeing on its first contact.
                        if (currentTime >= fleeUntil) {
                            // Time to pick a new direction and lock it for the next 4 seconds (80 ticks)
                            double dx = mob.getX() - player.getX();
                            double dz = mob.getZ() - player.getZ();
                            double length = Math.sqrt(dx * dx + dz * dz);

                            // A mob exactly above or below the player keeps a (0, 0) direction, so
                            // it is sent to its own position.
                            if (length != 0) {
                                dx /= length;
                                dz /= length;
                            }

                            mob.getPersistentData().putDouble("gayHelmetFleeDirX", dx);
                            mob.getPersistentData().putDouble("gayHelmetFleeDirZ", dz);
                            mob.getPersistentData().putLong("gayHelmetFleeUntil", currentTime + 80);
                        }

                        // Always apply navigation if we are currently in a locked "flee" state
                        if (currentTime < mob.getPersistentData().getLong("gayHelmetFleeUntil")) {
                            double dx = mob.getPersistentData().getDouble("gayHelmetFleeDirX");
                            double dz = mob.getPersistentData().getDouble("gayHelmetFleeDirZ");

                            // Heads for a point 10 blocks along the locked direction, at a 1.8
                            // speed modifier.
                            mob.getNavigation().moveTo(mob.getX() + (dx * 10), mob.getY(), mob.getZ() + (dz * 10), 1.8D);
                            // This 20-tick Speed II is renewed on every tick the mob is processed,
                            // so it lasts only while the fleeing continues.
                            mob.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 20, 1, false, false));

                            // Particles (sent from the server so clients see them)
                            for (int i = 0; i < 12; i++) {
                                ((ServerLevel) level).sendParticles(ParticleTypes.CLOUD,
                                        mob.getRandomX(0.8), mob.getRandomY(), mob.getRandomZ(0.8),
                                        0, 0, 0.05, 0, 1.0);
                            }
                        }
                    }
                });
            }
        }
    }}

    // Helper to check if we should scare them
    private boolean isPassive(Mob mob) {
        // If the mob is NOT (!) an instance of Monster, it's passive.
        return !(mob instanceof Monster);
    }

    /**
     * Once the mixed-set check passes, each map entry whose material the player wears in at least
     * one piece is applied.
     */
    private void evaluateArmorEffects(Player player) {
        MATERIAL_TO_EFFECT_MAP.forEach((mapArmorMaterial, mapEffect) -> {
            if (hasPlayerCorrectArmorOn(mapArmorMaterial, player)) {
                addEffectToPlayer(player, mapEffect);
            }
        });

    }

    private void addEffectToPlayer(Player player, List<MobEffectInstance> mapEffect) {
        // The list is re-added only when at least one effect is missing, so effects run out
        // instead of being refreshed every tick.
        boolean hasPlayerEffect = mapEffect.stream().allMatch(effect -> player.hasEffect(effect.getEffect()));

        if(!hasPlayerEffect) {
            for (MobEffectInstance instance : mapEffect) {
                player.addEffect(new MobEffectInstance(instance.getEffect(), instance.getDuration(),
                        instance.getAmplifier(), instance.isAmbient(), instance.isVisible()));
            }
        }
    }

    private boolean hasPlayerCorrectArmorOn(Holder<ArmorMaterial> mapArmorMaterial, Player player) {

        // An empty slot holds air, which is not an ArmorItem, so empty slots fail here too and the
        // casts below always succeed.
        for(ItemStack armorStack : player.getArmorSlots()) {
            if(!(armorStack.getItem() instanceof ArmorItem)) {
                return false; //if you dont have full suit of armor return false
            }
        }

        // Every slot holds armor; now check each piece's material

        ArmorItem boots = ((ArmorItem) player.getInventory().getArmor(0).getItem());
        ArmorItem leggings = ((ArmorItem) player.getInventory().getArmor(1).getItem());
        ArmorItem chestplate = ((ArmorItem) player.getInventory().getArmor(2).getItem());
        ArmorItem helmet = ((ArmorItem) player.getInventory().getArmor(3).getItem());

        Holder<ArmorMaterial> bootsMat = boots.getMaterial();
        Holder<ArmorMaterial> leggingsMat = leggings.getMaterial();
        Holder<ArmorMaterial> chestMat = chestplate.getMaterial();
        Holder<ArmorMaterial> helmMat = helmet.getMaterial();

        // Helmet and boots may be gay iron or strange; chest and legs must be gay iron
        boolean helmetOK = (helmMat.equals(ModArmorMaterials.GAY_IRON_ARMOR_MATERIAL) || helmMat.equals(ModArmorMaterials.STRANGE_ARMOR_MATERIAL));
        boolean bootsOK = (bootsMat.equals(ModArmorMaterials.GAY_IRON_ARMOR_MATERIAL) || bootsMat.equals(ModArmorMaterials.STRANGE_ARMOR_MATERIAL));
        boolean chestOK = (chestMat.equals(ModArmorMaterials.GAY_IRON_ARMOR_MATERIAL));
        boolean legsOK = (leggingsMat.equals(ModArmorMaterials.GAY_IRON_ARMOR_MATERIAL));

        return helmetOK && bootsOK && chestOK && legsOK
                && List.of(bootsMat, leggingsMat, chestMat, helmMat).contains(mapArmorMaterial);

    }

    /**
     * Checks only that all four armor slots are occupied; the materials are checked later in
     * hasPlayerCorrectArmorOn.
     */
    private boolean hasFullSuitOfArmorOn(Player player) {
        ItemStack boots = player.getInventory().getArmor(0);
        ItemStack leggings = player.getInventory().getArmor(1);
        ItemStack chestplate = player.getInventory().getArmor(2);
        ItemStack helmet = player.getInventory().getArmor(3);

        return !boots.isEmpty() && !leggings.isEmpty() && !chestplate.isEmpty() && !helmet.isEmpty();
    }
}
