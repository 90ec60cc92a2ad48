// Stand-in for the host's BlockBehaviour: block properties and the attack hook.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.SoundType;

public abstract class BlockBehaviour {
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) {
        this.properties = properties;
    }

    public Properties properties() { return properties; }

    /** Called when a player hits the block. */
    protected void attack(BlockState state, Level level, BlockPos pos, Player player) {}

    public static class Properties {
        private float destroyTime;
        private float explosionResistance;
        private boolean requiresCorrectToolForDrops;
        private boolean solid = true;
        private SoundType soundType;

        public static Properties of() { return new Properties(); }

        /**
         * Copies only these five settings, where the real method copies every setting of the
         * block's properties.
         */
        public static Properties ofFullCopy(BlockBehaviour block) {
            Properties p = new Properties();
            p.destroyTime = block.properties.destroyTime;
            p.explosionResistance = block.properties.explosionResistance;
            p.requiresCorrectToolForDrops = block.properties.requiresCorrectToolForDrops;
            p.solid = block.properties.solid;
            p.soundType = block.properties.soundType;
            return p;
        }

        public Properties strength(float strength) { return strength(strength, strength); }
        public Properties strength(float destroyTime, float explosionResistance) {
            this.destroyTime = destroyTime;
            this.explosionResistance = explosionResistance;
            return this;
        }
        public Properties requiresCorrectToolForDrops() {
            this.requiresCorrectToolForDrops = true;
            return this;
        }
        public Properties noCollission() {
            this.solid = false;
            return this;
        }
        /**
         * Does nothing here; the real method marks the block as not occluding.
         */
        public Properties noOcclusion() { return this; }
        public Properties sound(SoundType soundType) {
            this.soundType = soundType;
            return this;
        }

        public boolean isSolid() { return solid; }
    }
}
