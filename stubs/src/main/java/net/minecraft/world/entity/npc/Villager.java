// Stand-in for the host's Villager: villager data (profession), a brain with memories, trading on interaction.
package net.minecraft.world.entity.npc;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.level.Level;

public class Villager extends AbstractVillager {
    private final Brain<Villager> brain = new Brain<>();
    private VillagerData villagerData = new VillagerData(VillagerProfession.NONE, 1);
    private boolean willing;
    private Player tradingPlayer;

    public Villager(EntityType<? extends Villager> type, Level level) {
        super(type, level);
    }

    public Brain<Villager> getBrain() { return brain; }
    public VillagerData getVillagerData() { return villagerData; }
    public void setVillagerData(VillagerData data) { this.villagerData = data; }
    public Player getTradingPlayer() { return tradingPlayer; }

    /**
     * Unlike Minecraft, any interaction here makes the player the trader and succeeds, with no
     * checks and no trading screen.
     */
    @Override protected InteractionResult mobInteract(Player player, InteractionHand hand) {
        tradingPlayer = player;
        return InteractionResult.SUCCESS;
    }

    @Override public AgeableMob getBreedOffspring(ServerLevel level, AgeableMob partner) { return null; }
}
