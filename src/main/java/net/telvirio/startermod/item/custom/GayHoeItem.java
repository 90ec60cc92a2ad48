/*
 * A hoe whose hits set off an area strike. On the server it plays impact sounds and sends
 * explosion, smoke and a ring of cloud particles. Every living entity except the attacker whose
 * box meets the target's box grown by 3 blocks, the target included, takes 8 damage and is thrown
 * away from the attacker. When five or more are struck, the server repairs the stack by up to 5
 * points, schedules a delayed sound and gives a player attacker effects scaled by the hit count.
 */
package net.telvirio.startermod.item.custom;

import java.util.List;

import net.telvirio.startermod.particle.ModParticles;
import net.telvirio.startermod.sound.ModSounds;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.TickTask;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class GayHoeItem extends HoeItem {

    public GayHoeItem(Tier tier, Item.Properties props) {
        super(tier, props);
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
        // The mod's line is added before the call to super, so it appears above any inherited
        // tooltip lines.
        tooltipComponents.add(Component.translatable("tooltip.catastrophimod.gay_hoe"));
        super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
    }

    /**
     * Only the sounds, particles, repair and effects are limited to the server. The area damage
     * and push run on whichever side calls this method.
     */
    @Override
    public boolean hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        Level level = attacker.level();

        // 1. Primary Sound of Impact
        if (!level.isClientSide) {
            level.playSound(null, target.blockPosition(), ModSounds.GAY_EXPLOSION.get(), SoundSource.PLAYERS, 1.0F, 1.0F);
        }

        // 2. Primary Target Impact Particles (Custom Explosion + Smoke)
        if (!level.isClientSide) {
            ((ServerLevel) level).sendParticles(
                    ModParticles.GAY_EXPLOSION.get(),
                    target.getX(), target.getY() + (target.getBbHeight() * 0.5), target.getZ(),
                    3, 0.2, 0.2, 0.2, 0.01);
            ((ServerLevel) level).sendParticles(ParticleTypes.LARGE_SMOKE,
                    target.getX(), target.getY() + 0.2, target.getZ(),
                    15, 0.3, 0.2, 0.3, 0.01);
        }

        // 3. Ground Shockwave Visuals
        if (!level.isClientSide) {
            // Twenty points are spaced evenly on a circle of radius 3 around the target. For
            // example, i = 5 gives an angle of π/2, so the offset is (0, 3).
            int shockwaveParticles = 20;
            double shockwaveRadius = 3.0;
            for (int i = 0; i < shockwaveParticles; i++) {
                double angle = 2 * Math.PI * i / shockwaveParticles;
                double xOffset = Math.cos(angle) * shockwaveRadius;
                double zOffset = Math.sin(angle) * shockwaveRadius;
                ((ServerLevel) level).sendParticles(ParticleTypes.POOF, target.getX() + xOffset, target.getY() + 0.1, target.getZ() + zOffset, 1, 0, 0, 0, 0.01);
                ((ServerLevel) level).sendParticles(ParticleTypes.CLOUD, target.getX() + xOffset, target.getY() + 0.1, target.getZ() + zOffset, 1, 0, 0, 0, 0.01);
            }
            // Swing Sound (Launch sound)
            level.playSound(null, target.getX(), target.getY(), target.getZ(), ModSounds.HOE_LAUNCH.get(), SoundSource.PLAYERS, 0.8F, 0.8F + level.getRandom().nextFloat() * 0.4F);
        }

        // 4. Area of Effect Logic
        double kbStrength = 5.0;
        double radius = 3.0;
        int hitCount = 0;

        // The filter leaves out only the attacker. The primary target is therefore hit again,
        // pushed and counted in hitCount.
        var mobs = level.getEntitiesOfClass(LivingEntity.class, target.getBoundingBox().inflate(radius), e -> e != attacker);

        for (LivingEntity e : mobs) {
            hitCount++;
            // The damage is credited to the attacker only when the attacker is a player. Other
            // attackers pass null.
            e.hurt(attacker.damageSources().playerAttack(attacker instanceof Player p ? p : null), 8.0F);

            double dx = e.getX() - attacker.getX();
            double dz = e.getZ() - attacker.getZ();
            // The 0.001 floor stops a division by zero when an entity is directly above or below
            // the attacker.
            double distance = Math.max(Math.sqrt(dx * dx + dz * dz), 0.001);

            // The push is a horizontal unit vector times 5, plus 1 upward. For example, dx = 3 and
            // dz = 4 give distance 5 and a push of (3, 1, 4).
            e.push(dx / distance * kbStrength, 1.0, dz / distance * kbStrength);

            // Impact sound for secondary targets
            level.playSound(null, target.getX(), target.getY(), target.getZ(),
                    ModSounds.HOE_LAUNCH.get(), SoundSource.PLAYERS, 0.4F, 0.9F + level.getRandom().nextFloat() * 0.2F);
        }

        // 5. Repair, "Nice Shot" Sound & Hit-Scaled Status Effects
        if (hitCount >= 5) {
            if (!level.isClientSide) {
                // Repair Logic: 5 durability points
                int currentDamage = stack.getDamageValue();
                if (currentDamage > 0) {
                    int repairAmount = 5;
                    // The clamp stops the damage value from going below zero. For example, a
                    // damage value of 3 becomes 0, not −2.
                    stack.setDamageValue(Math.max(0, currentDamage - repairAmount));
                }
                // Play the sound through a scheduled server task, 20 ticks from now
                level.getServer().execute(() -> {
                    level.getServer().tell(new TickTask(level.getServer().getTickCount() + 20, () -> {
                        level.playSound(null, attacker.blockPosition(), ModSounds.NICE_SHOT.get(), SoundSource.PLAYERS, 1.0F, 1.0F);
                    }));
                });

                // hitCount includes the primary target. Example: hitCount 5 gives Regeneration and
                // Health Boost for 200 ticks (10 s) and Saturation III for 400 ticks.
                if (attacker instanceof Player player) {
                    // More enemies = longer effects: 2 seconds (40 ticks) per enemy hit
                    int scaledDuration = hitCount * 2 * 20;

                    // Apply Regeneration I
                    player.addEffect(new MobEffectInstance(MobEffects.REGENERATION,
                            scaledDuration, 0, false, true, true));

                    // Apply Health Boost: More max health
                    player.addEffect(new MobEffectInstance(MobEffects.HEALTH_BOOST,
                            scaledDuration, 0, false, true, true));

                    // Saturation for those big hits
                    player.addEffect(new MobEffectInstance(MobEffects.SATURATION,
                            scaledDuration * 2, 2, false, true, true));
                }

            }
        }

        // The base hoe's hit handling still runs after the area effect, and its result is
        // returned.
        return super.hurtEnemy(stack, target, attacker);
    }
}
