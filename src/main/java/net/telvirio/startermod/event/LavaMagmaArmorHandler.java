/*
 * Turns lava around a server-side player wearing a full set of GAY_IRON_ARMOR_MATERIAL armor into
 * magma, gives that player fire resistance, and when a countdown ends puts the recorded lava back.
 * Each converted position is keyed by dimension and block in MAGMA_TIMER and LAVA_STATES, which
 * are filled and emptied together. The per-player maps limit extinguish, pop and lava sounds to
 * three per window and particle bursts to one every third tick. onPlayerTick converts first and
 * then counts down the timers of the player's own dimension, so a block converted this tick
 * already drops to 99.
 */
package net.telvirio.startermod.event;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import net.telvirio.startermod.item.ModArmorMaterials;
import net.minecraft.core.BlockPos;
import net.minecraft.core.GlobalPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

/**
 * Static state is shared by all players. Lava near a player in full gay-iron armor becomes magma
 * for 100 ticks and then turns back into the lava it was.
 */
public class LavaMagmaArmorHandler {

    /**
     * Every tick of every qualifying player counts down all entries of that player's dimension,
     * and with none there, the tick of the dimension's first player does. With two such players
     * there, blocks revert twice as fast.
     */
    private static final Map<GlobalPos, Integer> MAGMA_TIMER = new HashMap<>();
    private static final Map<GlobalPos, BlockState> LAVA_STATES = new HashMap<>();
    /**
     * Ticks left in a player's sound window; a tick that finds 0 resets it to 10 and clears
     * SOUND_COUNTER, so one window spans 11 of that player's handled ticks.
     */
    private static final Map<UUID, Integer> SOUND_COOLDOWN = new HashMap<>();
    /**
     * Sounds of all three kinds played in the current window, checked against a cap of 3.
     */
    private static final Map<UUID, Integer> SOUND_COUNTER = new HashMap<>();
    /**
     * Set to 2 after a burst and counted down at the start of each tick, so a new burst can come
     * at most every third tick.
     */
    private static final Map<UUID, Integer> PARTICLE_COOLDOWN = new HashMap<>();
    private static final Random RANDOM = new Random();

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        Player player = event.getEntity();
        // Block changes and the static maps are handled on the server only; the client copy of the
        // player stops here.
        if (player.level().isClientSide) return;
        boolean fullArmor = hasFullGayArmor(player);

        ServerLevel level = (ServerLevel) player.level();
        // Without the full set, a tick only counts the timers down, and only the dimension's first
        // player's when no one there wears the set, so the magma still reverts once a tick.
        if (!fullArmor && (level.players().get(0) != player
                || level.players().stream().anyMatch(LavaMagmaArmorHandler::hasFullGayArmor))) return;
        UUID playerId = player.getUUID();

        int cooldown = SOUND_COOLDOWN.getOrDefault(playerId, 0);
        int soundsPlayedThisWindow = SOUND_COUNTER.getOrDefault(playerId, 0);

        if (cooldown > 0) {
            SOUND_COOLDOWN.put(playerId, cooldown - 1);
        } else {
            SOUND_COOLDOWN.put(playerId, 10);
            SOUND_COUNTER.put(playerId, 0);
            soundsPlayedThisWindow = 0;
        }

        int particleCooldown = PARTICLE_COOLDOWN.getOrDefault(playerId, 0);
        if (particleCooldown > 0) {
            PARTICLE_COOLDOWN.put(playerId, particleCooldown - 1);
        }

        // Re-added on every handled tick with 40 ticks of duration, so it does not lapse while the
        // set is worn; the booleans make it non-ambient, without particles, with an icon.
        if (fullArmor) player.addEffect(new MobEffectInstance(MobEffects.FIRE_RESISTANCE, 40, 0, false, false, true));

        double fallSpeed = Math.abs(player.getDeltaMovement().y());
        int baseRadius = 3;
        // Fast vertical movement widens the scan: at a speed of 1.0 the bonus is (int)1.5 = 1,
        // giving radius 4, and the bonus caps at 4, giving radius 7. The box is 2r+1 wide and 3
        // tall, 147 positions at radius 3.
        int dynamicRadius = baseRadius + (int)Math.min(fallSpeed * 1.5, 4);

        // Only a player in the full set turns lava into magma.
        if (fullArmor) {
            for (BlockPos pos : BlockPos.betweenClosed(
                    player.blockPosition().offset(-dynamicRadius, -1, -dynamicRadius),
                    player.blockPosition().offset(dynamicRadius, 1, dynamicRadius))) {

                BlockState state = level.getBlockState(pos);

                if (state.is(Blocks.LAVA)) {
                    level.setBlock(pos, Blocks.MAGMA_BLOCK.defaultBlockState(), 3);
                    // betweenClosed reuses one mutable position, so the key keeps an immutable
                    // copy. Converting the same spot again resets its timer to 100 and overwrites
                    // the saved state.
                    GlobalPos key = GlobalPos.of(level.dimension(), pos.immutable());
                    MAGMA_TIMER.put(key, 100);
                    LAVA_STATES.put(key, state);

                    // This reads the cooldown taken at the start of the tick, so every lava block
                    // converted in a tick that begins at 0 gets flames, not only the first.
                    if (particleCooldown == 0) {
                        spawnSmallFlames(level, pos);
                        PARTICLE_COOLDOWN.put(playerId, 2);
                    }

                    if (soundsPlayedThisWindow < 3) {
                        level.playSound(null, pos, SoundEvents.FIRE_EXTINGUISH, SoundSource.BLOCKS, 0.2f, 1.2f);
                        soundsPlayedThisWindow++;
                        SOUND_COUNTER.put(playerId, soundsPlayedThisWindow);
                    }
                }
            }
        }

        // Removing through the iterator lets entries be dropped during the loop without a
        // ConcurrentModificationException.
        Iterator<Map.Entry<GlobalPos, Integer>> it = MAGMA_TIMER.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<GlobalPos, Integer> entry = it.next();
            if (!entry.getKey().dimension().equals(level.dimension())) continue;
            BlockPos pos = entry.getKey().pos();
            int time = entry.getValue() - 1;

            if (time <= 0) {
                // Only blocks that are still magma revert, to the source or flowing lava they were.
                // A block changed since then keeps its state, and its entry is dropped anyway.
                BlockState lava = LAVA_STATES.remove(entry.getKey());
                if (level.getBlockState(pos).is(Blocks.MAGMA_BLOCK)) {
                    level.setBlock(pos, lava, 3);
                    spawnSmallLava(level, pos);

                    if (soundsPlayedThisWindow < 3) {
                        level.playSound(null, pos, SoundEvents.LAVA_AMBIENT, SoundSource.BLOCKS, 0.2f, 1.0f);
                        soundsPlayedThisWindow++;
                        SOUND_COUNTER.put(playerId, soundsPlayedThisWindow);
                    }
                }
                it.remove();
            } else {
                // At 30 ticks left, 70 after conversion, a block that is still magma gets lava
                // particles and a pop sound, under the same limits as above.
                if (time == 30 && level.getBlockState(pos).is(Blocks.MAGMA_BLOCK)) {
                    if (particleCooldown == 0) {
                        spawnSmallLava(level, pos);
                        PARTICLE_COOLDOWN.put(playerId, 2);
                    }

                    if (soundsPlayedThisWindow < 3) {
                        level.playSound(null, pos, SoundEvents.LAVA_POP, SoundSource.BLOCKS, 0.2f, 1.3f);
                        soundsPlayedThisWindow++;
                        SOUND_COUNTER.put(playerId, soundsPlayedThisWindow);
                    }
                }
                entry.setValue(time);
            }
        }
    }

    /**
     * Sends two flame particles, each at a random point over the middle 0.4 of the block, 0.8 to
     * 1.1 above its base.
     */
    private static void spawnSmallFlames(ServerLevel level, BlockPos pos) {
        for (int i = 0; i < 2; i++) {
            double x = pos.getX() + 0.3 + RANDOM.nextDouble() * 0.4;
            double y = pos.getY() + 0.8 + RANDOM.nextDouble() * 0.3;
            double z = pos.getZ() + 0.3 + RANDOM.nextDouble() * 0.4;
            level.sendParticles(ParticleTypes.FLAME, x, y, z, 1, 0.05, 0.02, 0.05, 0.005);
        }
    }

    /**
     * Sends four lava particles over the same middle area, 0.9 to 1.1 above the base.
     */
    private static void spawnSmallLava(ServerLevel level, BlockPos pos) {
        for (int i = 0; i < 4; i++) {
            double x = pos.getX() + 0.3 + RANDOM.nextDouble() * 0.4;
            double y = pos.getY() + 0.9 + RANDOM.nextDouble() * 0.2;
            double z = pos.getZ() + 0.3 + RANDOM.nextDouble() * 0.4;
            level.sendParticles(ParticleTypes.LAVA, x, y, z, 1, 0.05, 0.02, 0.05, 0.01);
        }
    }

    /**
     * Returns true only when each armor slot holds an ArmorItem of that material; an empty slot or
     * any other item returns false.
     */
    private static boolean hasFullGayArmor(Player player) {
        for (ItemStack stack : player.getArmorSlots()) {
            if (stack.getItem() instanceof ArmorItem armor) {
                if (!armor.getMaterial().equals(ModArmorMaterials.GAY_IRON_ARMOR_MATERIAL)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }
}
