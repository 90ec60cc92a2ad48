/*
 * Defines the food properties for one item: a small meal that can always be eaten and always
 * grants two timed effects.
 */
package net.telvirio.startermod.item;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;

public class ModFoodProperties {

    /**
     * With nutrition 2 and modifier 4, saturation is 2 × 4 × 2 = 16. Each effect lasts 20 × 20 =
     * 400 ticks, or 20 seconds. Resistance uses amplifier 1, which is level II. A chance of 1.0f
     * means both effects apply on every bite. alwaysEdible lets the player eat it even when the
     * hunger bar is full.
     */
    public static final FoodProperties MOBDELO_ESPECIAL =
            new FoodProperties.Builder()
                    .nutrition(2)
                    .saturationModifier(4f)

                    .effect(
                            () -> new MobEffectInstance(
                                    MobEffects.DAMAGE_RESISTANCE,
                                    20 * 20,
                                    1
                            ),
                            1.0f
                    )
                    .effect(
                            () -> new MobEffectInstance(
                                    MobEffects.DAMAGE_BOOST,
                                    20 * 20,
                                    0 // Strength I
                            ),
                            1.0f
                    )
                    .alwaysEdible()
                    .build();
}
