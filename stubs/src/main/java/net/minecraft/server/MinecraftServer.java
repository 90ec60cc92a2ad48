// Stand-in for the host's MinecraftServer: overworld, nether and end levels, a task queue, and tickServer, which posts
// ServerTickEvent.Pre, ticks each level, runs the due tasks, posts ServerTickEvent.Post and advances game time.
package net.minecraft.server;

import java.util.*;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import org.jetbrains.annotations.Nullable;

public class MinecraftServer {
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final List<TickTask> pendingTasks = new ArrayList<>();
    private int tickCount;

    public MinecraftServer() {
        for (ResourceKey<Level> key : List.of(Level.OVERWORLD, Level.NETHER, Level.END)) levels.put(key, new ServerLevel(this, key));
    }

    @Nullable public ServerLevel getLevel(ResourceKey<Level> key) { return levels.get(key); }
    public ServerLevel overworld() { return levels.get(Level.OVERWORLD); }
    public RegistryAccess registryAccess() { return RegistryAccess.standIn(); }
    public int getTickCount() { return tickCount; }

    /** Queues the task to run on the next tick. */
    public void execute(Runnable task) { tell(new TickTask(tickCount, task)); }

    /** Queues the task to run once the server reaches its tick. */
    public void tell(TickTask task) { pendingTasks.add(task); }

    public void tickServer() {
        NeoForge.EVENT_BUS.post(new ServerTickEvent.Pre(this));
        levels.values().forEach(ServerLevel::tick);
        runDueTasks();
        NeoForge.EVENT_BUS.post(new ServerTickEvent.Post(this));
        levels.values().forEach(level -> level.setGameTime(level.getGameTime() + 1));
        tickCount++;
    }

    /** Runs due tasks in order, including those they queue, until none is due. */
    private void runDueTasks() {
        boolean ran = true;
        while (ran) {
            ran = false;
            for (Iterator<TickTask> it = pendingTasks.iterator(); it.hasNext(); ) {
                TickTask task = it.next();
                if (task.getTick() <= tickCount) {
                    it.remove();
                    task.run();
                    ran = true;
                    break;
                }
            }
        }
    }
}
