package net.telvirio.startermod.block.custom;

import net.telvirio.startermod.item.ModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.valueproviders.IntProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.DropExperienceBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

// Ore block that drops XP and plays a sound when hit with a pickaxe that is too weak
public class BaseGayOreBlock extends DropExperienceBlock {

    // Sound played when the ore is hit with a pickaxe that isn't allowed
    private final SoundEvent failSound;

    /**
     * pXpRange is the experience dropped when the block is broken. failSound is kept only for the
     * hit feedback in attack.
     */
    public BaseGayOreBlock(IntProvider pXpRange, BlockBehaviour.Properties pProperties, SoundEvent failSound) {
        // Passes the experience range and defined base properties to the ore block
        super(pXpRange, pProperties);
        this.failSound = failSound;
    }

    // Allows us to do special actions when the user hits the block with an item
    // they're holding in their hand
    @Override
    public void attack(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer) {
        // Runs the vanilla hit handling first, so the sound is extra and replaces nothing.
        super.attack(pState, pLevel, pPos, pPlayer);

        // When we hit the block, check if what the player is hitting with is a
        // pickaxe and which tier the pickaxe is

        ItemStack itemInHand = pPlayer.getMainHandItem();
        // Items that are not pickaxes never trigger the sound.
        if (itemInHand.getItem() instanceof PickaxeItem pickaxe) {
            // The mod's own pickaxe passes whatever its tier. This check only decides the sound.
            // Whether the ore drops anything is set by the block tags.
            boolean isAllowedPickaxe = pickaxe.getTier() == Tiers.DIAMOND
                    || pickaxe.getTier() == Tiers.NETHERITE
                    || itemInHand.getItem() == ModItems.GAY_PICKAXE.get();
            // If not allowed then play the failSound we specified
            if (!isAllowedPickaxe && !pLevel.isClientSide()) {
                // Plays only on the server. A null player there sends the sound to everyone
                // nearby, including the attacker, so it plays once. Volume 0.5, pitch 1.
                pLevel.playSound(null, pPos, this.failSound, SoundSource.BLOCKS, 0.5f, 1f);
            }
        }
    }
}
