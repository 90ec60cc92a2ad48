/*
 * Posts a WandererTradesEvent with two empty, mutable lists and checks the listings that listeners
 * add to the generic list and to the rare list. offers() turns each listing into one offer and
 * prints it as "count item -> count item maxUses/xp/priceMultiplier". Each list can then be
 * compared, in order, with a list of strings.
 */
package net.telvirio.startermod.event;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.trading.MerchantOffer;
import net.neoforged.fml.loading.StandInLauncher;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.village.WandererTradesEvent;
import org.junit.jupiter.api.Test;

class WandererTradesTest {
    static { StandInLauncher.load(); }

    static List<String> offers(List<VillagerTrades.ItemListing> listings) {
        // getOffer receives a null entity and a fresh random source, so the expected strings hold
        // only if each listing's offer ignores both of them.
        return listings.stream().map(l -> l.getOffer(null, RandomSource.create())).map((MerchantOffer o) -> o.getCostA().getCount() + " "
                + o.getCostA().getItem() + " -> " + o.getResult().getCount() + " " + o.getResult().getItem() + " " + o.getMaxUses()
                + "/" + o.getXp() + "/" + o.getPriceMultiplier()).toList();
    }

    @Test
    void genericAndRareListsGainTheOffersAtTheirPrices() {
        WandererTradesEvent event = NeoForge.EVENT_BUS.post(new WandererTradesEvent(new ArrayList<>(), new ArrayList<>()));
        List<String> generic = new ArrayList<>(List.of("3 minecraft:emerald -> 1 catastrophimod:gay_crystal_shard 8/1/0.05"));
        // The generic list holds the same drink offer six times, between the shard offer at the
        // start and the dust offer at the end; the comparison is order-sensitive.
        generic.addAll(Collections.nCopies(6, "1 minecraft:emerald -> 6 catastrophimod:mobdelo_especial 45/1/0.67"));
        generic.add("1 catastrophimod:gay_crystal_shard -> 5 catastrophimod:rainbow_dust 10/5/0.2");
        assertEquals(generic, offers(event.getGenericTrades()));
        // The rare list has three offers in this order; the two diamond offers have a price
        // multiplier of 0.0 and give 50 xp on a single use.
        assertEquals(List.of("3 minecraft:emerald -> 1 catastrophimod:gay_crystal_block 4/1/0.2",
                "5 minecraft:diamond -> 1 catastrophimod:strange_mask 1/50/0.0",
                "5 minecraft:diamond -> 1 catastrophimod:strange_heels 1/50/0.0"), offers(event.getRareTrades()));
    }
}
