package net.telvirio.startermod.item.custom;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Tier;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

/**
 * A pickaxe-like digger. ModEvents.onHammerUsage breaks the square around the mined block.
 */
public class HammerItem extends DiggerItem {
    public HammerItem(Tier tier, Item.Properties properties) {
        super(tier, BlockTags.MINEABLE_WITH_PICKAXE, properties);
    }

    /**
     * The (2 * range + 1) square around pos, in the plane of the block face the player looks at: the
     * top or bottom face gives the x-z plane, north or south x-y, east or west z-y. Empty when the
     * player looks at no block.
     */
    public static List<BlockPos> getBlocksToBeDestroyed(int range, BlockPos pos, ServerPlayer player) {
        List<BlockPos> positions = new ArrayList<>();
        HitResult hit = player.pick(20, 0, false);
        if (!(hit instanceof BlockHitResult blockHit) || hit.getType() != HitResult.Type.BLOCK) {
            return positions;
        }

        for (int a = -range; a <= range; a++) {
            for (int b = -range; b <= range; b++) {
                positions.add(switch (blockHit.getDirection().getAxis()) {
                    case Y -> pos.offset(a, 0, b);
                    case Z -> pos.offset(a, b, 0);
                    case X -> pos.offset(0, a, b);
                });
            }
        }
        return positions;
    }
}
