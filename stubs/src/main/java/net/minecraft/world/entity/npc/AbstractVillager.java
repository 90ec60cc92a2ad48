// Stand-in for the host's AbstractVillager: an ageable merchant with offers.
package net.minecraft.world.entity.npc;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraft.world.level.Level;

public abstract class AbstractVillager extends AgeableMob {
    protected MerchantOffers offers;

    public AbstractVillager(EntityType<? extends AbstractVillager> type, Level level) {
        super(type, level);
    }

    public MerchantOffers getOffers() {
        // New offers stay empty here, while Minecraft fills them through updateTrades.
        if (offers == null) offers = new MerchantOffers();
        return offers;
    }
}
