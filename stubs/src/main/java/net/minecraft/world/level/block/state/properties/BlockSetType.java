// Stand-in for the host's BlockSetType: the material set of doors, buttons and plates.
package net.minecraft.world.level.block.state.properties;

public record BlockSetType(String name) {
    public static final BlockSetType OAK = new BlockSetType("oak");
    public static final BlockSetType IRON = new BlockSetType("iron");
    public static final BlockSetType COPPER = new BlockSetType("copper");
}
