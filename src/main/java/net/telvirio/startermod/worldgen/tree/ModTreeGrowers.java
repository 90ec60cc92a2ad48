/*
 * Defines a tree grower whose normal tree is the MATCHAWOOD configured feature, with no mega or
 * flower-adjacent variant.
 */
package net.telvirio.startermod.worldgen.tree;

import java.util.Optional;

import net.telvirio.startermod.worldgen.ModConfiguredFeatures;
import net.minecraft.world.level.block.grower.TreeGrower;

public class ModTreeGrowers {
    public static final TreeGrower MATCHAWOOD = new TreeGrower("catastrophimod:matchawood",
            Optional.empty(), Optional.of(ModConfiguredFeatures.MATCHAWOOD_KEY), Optional.empty());
}
