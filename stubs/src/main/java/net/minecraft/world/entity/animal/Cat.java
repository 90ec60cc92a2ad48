// Stand-in for the host's Cat: a tamable animal with a skin variant.
package net.minecraft.world.entity.animal;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

public class Cat extends TamableAnimal {
    private Holder<CatVariant> variant;

    public Cat(EntityType<? extends Cat> type, Level level) {
        super(type, level);
    }

    public Holder<CatVariant> getVariant() { return variant; }
    public void setVariant(Holder<CatVariant> variant) { this.variant = variant; }
}
