// Stand-in for the host's Level: blocks by position (air elsewhere), an entity list (joining posts EntityJoinLevelEvent),
// game time, difficulty, and plain lists of what was emitted (sounds, particles, explosions, level and entity events).
package net.minecraft.world.level;

import java.util.*;
import java.util.function.Predicate;
import net.minecraft.core.*;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.*;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import org.jetbrains.annotations.Nullable;

/**
 * In this stub a level keeps blocks in a map and entities in a list, and only records sounds,
 * particles, explosions and events in public lists, unlike the game, which stores chunks and sends
 * these to clients.
 */
public abstract class Level implements LevelAccessor {
    public static final ResourceKey<Level> OVERWORLD = key("overworld");
    public static final ResourceKey<Level> NETHER = key("the_nether");
    public static final ResourceKey<Level> END = key("the_end");

    public final boolean isClientSide;
    public final RandomSource random = RandomSource.create();
    private final ResourceKey<Level> dimension;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private DamageSources damageSources;
    private long gameTime;
    private Difficulty difficulty = Difficulty.NORMAL;

    /** Stand-in: what this level emitted, in order. */
    public final List<PlayedSound> sounds = new ArrayList<>();
    public final List<SpawnedParticles> particles = new ArrayList<>();
    public final List<Explosion> explosions = new ArrayList<>();
    public final List<LevelEvent> levelEvents = new ArrayList<>();
    public final List<EntityEvent> entityEvents = new ArrayList<>();

    public record PlayedSound(SoundEvent sound, double x, double y, double z, float volume, float pitch) {}
    public record SpawnedParticles(ParticleOptions options, double x, double y, double z, int count) {}
    public record Explosion(@Nullable Entity source, double x, double y, double z, float radius) {}
    public record LevelEvent(int type, BlockPos pos, int data) {}
    public record EntityEvent(Entity entity, byte id) {}

    protected Level(ResourceKey<Level> dimension, boolean isClientSide) {
        this.dimension = dimension;
        this.isClientSide = isClientSide;
    }

    private static ResourceKey<Level> key(String name) {
        return ResourceKey.create(ResourceKey.createRegistryKey(ResourceLocation.withDefaultNamespace("dimension")), ResourceLocation.withDefaultNamespace(name));
    }

    public ResourceKey<Level> dimension() { return dimension; }
    @Override public boolean isClientSide() { return isClientSide; }
    @Override public RandomSource getRandom() { return random; }
    public long getGameTime() { return gameTime; }
    /** Stand-in: sets the game time (the server advances it after each tick). */
    public void setGameTime(long gameTime) { this.gameTime = gameTime; }
    public Difficulty getDifficulty() { return difficulty; }
    public void setDifficulty(Difficulty difficulty) { this.difficulty = difficulty; }
    public int getMinBuildHeight() { return -64; }
    public int getMaxBuildHeight() { return 320; }
    /**
     * Always null in this stub, unlike a server-side level in the game, which returns its server.
     */
    @Nullable public MinecraftServer getServer() { return null; }
    public RegistryAccess registryAccess() { return RegistryAccess.standIn(); }

    public DamageSources damageSources() {
        if (damageSources == null) damageSources = new DamageSources(registryAccess());
        return damageSources;
    }

    // Blocks
    @Override public BlockState getBlockState(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
    }

    /**
     * Ignores the flags and always returns true, unlike the game, which can refuse a change.
     */
    @Override public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        BlockPos key = new BlockPos(pos.getX(), pos.getY(), pos.getZ());
        if (state.isAir()) blocks.remove(key);
        else blocks.put(key, state);
        return true;
    }

    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) { return setBlock(pos, state, 3); }
    public boolean removeBlock(BlockPos pos, boolean isMoving) { return setBlock(pos, Blocks.AIR.defaultBlockState(), 3); }
    /**
     * This and updateNeighborsAt do nothing here, while the game sends the change out and updates
     * neighbouring blocks.
     */
    public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {}
    public void updateNeighborsAt(BlockPos pos, Block block) {}

    /** The first non-air block along the segment, with the face the segment enters it through. */
    public BlockHitResult clip(ClipContext context) {
        Vec3 from = context.getFrom(), to = context.getTo();
        double length = to.subtract(from).length();
        Vec3 step = to.subtract(from).normalize().scale(0.01);
        BlockPos previous = BlockPos.containing(from.x, from.y, from.z);
        Vec3 at = from;
        // Samples points 0.01 apart and treats any non-air block as a full cube, unlike the game's
        // exact trace against block shapes.
        for (double travelled = 0; travelled <= length; travelled += 0.01, at = at.add(step)) {
            BlockPos pos = BlockPos.containing(at.x, at.y, at.z);
            if (!getBlockState(pos).isAir()) {
                return new BlockHitResult(at, faceBetween(pos, previous), pos, false);
            }
            previous = pos;
        }
        return BlockHitResult.miss(to, Direction.UP, BlockPos.containing(to.x, to.y, to.z));
    }

    private static Direction faceBetween(BlockPos hit, BlockPos before) {
        if (before.getY() != hit.getY()) return before.getY() > hit.getY() ? Direction.UP : Direction.DOWN;
        if (before.getX() != hit.getX()) return before.getX() > hit.getX() ? Direction.EAST : Direction.WEST;
        return before.getZ() > hit.getZ() ? Direction.SOUTH : Direction.NORTH;
    }

    // Entities
    /** Posts EntityJoinLevelEvent; unless it is cancelled, the entity joins. */
    public boolean addFreshEntity(Entity entity) {
        if (NeoForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this)).isCanceled()) return false;
        entities.add(entity);
        return true;
    }

    /** Stand-in: takes an entity out of this level's list (used when it changes dimension). */
    public void removeEntity(Entity entity) { entities.remove(entity); }

    /** Every entity in the level that is not removed. */
    public List<Entity> getAllEntities() { return entities.stream().filter(e -> !e.isRemoved()).toList(); }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) { return getEntitiesOfClass(type, box, e -> true); }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity entity : new ArrayList<>(entities)) {
            if (!entity.isRemoved() && type.isInstance(entity) && entity.getBoundingBox().intersects(box) && filter.test(type.cast(entity))) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    public List<? extends Player> players() { return getEntitiesOfClass(Player.class, new AABB(-3.0E7, -3.0E7, -3.0E7, 3.0E7, 3.0E7, 3.0E7)); }

    /** The nearest living player within the distance (a negative distance means any). */
    @Nullable public Player getNearestPlayer(Entity entity, double distance) {
        Player nearest = null;
        for (Player player : players()) {
            double d = player.distanceToSqr(entity);
            if (player.isAlive() && (distance < 0 || d < distance * distance) && (nearest == null || d < nearest.distanceToSqr(entity))) nearest = player;
        }
        return nearest;
    }

    /** Ticks every entity in the level once. */
    protected void tickEntities() {
        for (Entity entity : new ArrayList<>(entities)) {
            if (!entity.isRemoved() && entity.level() == this) tickEntity(entity);
        }
        entities.removeIf(Entity::isRemoved);
    }

    protected void tickEntity(Entity entity) { entity.tick(); }

    // What the level emits
    public void playSound(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        playSound(player, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, sound, source, volume, pitch);
    }
    public void playSound(@Nullable Player player, Entity entity, SoundEvent sound, SoundSource source, float volume, float pitch) {
        playSound(player, entity.getX(), entity.getY(), entity.getZ(), sound, source, volume, pitch);
    }
    /**
     * Records the sound for every listener, while the game's server leaves the given player out.
     */
    public void playSound(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(new PlayedSound(sound, x, y, z, volume, pitch));
    }
    /**
     * Records one particle on either side, while in the game this call shows particles only on the
     * client.
     */
    public void addParticle(ParticleOptions options, double x, double y, double z, double dx, double dy, double dz) {
        particles.add(new SpawnedParticles(options, x, y, z, 1));
    }
    public void levelEvent(int type, BlockPos pos, int data) { levelEvents.add(new LevelEvent(type, pos, data)); }
    public void broadcastEntityEvent(Entity entity, byte id) { entityEvents.add(new EntityEvent(entity, id)); }
    /**
     * Only recorded here; nothing is damaged or destroyed, unlike the game.
     */
    public void explode(@Nullable Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) {
        explosions.add(new Explosion(source, x, y, z, radius));
    }

    public enum ExplosionInteraction { NONE, BLOCK, MOB, TNT, TRIGGER }
}
