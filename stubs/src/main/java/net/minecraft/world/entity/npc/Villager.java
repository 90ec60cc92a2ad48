// Stand-in for the host's Villager: villager data (profession) and a brain with memories.
package net.minecraft.world.entity.npc;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.level.Level;

public class Villager extends AbstractVillager {
    private final Brain<Villager> brain = new Brain<>();
    private VillagerData villagerData = new VillagerData(VillagerProfession.NONE, 1);
    private boolean willing;

    public Villager(EntityType<? extends Villager> type, Level level) {
        super(type, level);
    }

    public Brain<Villager> getBrain() { return brain; }
    public VillagerData getVillagerData() { return villagerData; }
    public void setVillagerData(VillagerData data) { this.villagerData = data; }

    @Override public AgeableMob getBreedOffspring(ServerLevel level, AgeableMob partner) { return null; }
}
