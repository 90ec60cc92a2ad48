// Stand-in for the host's VerticalAnchor: a height, absolute or at the bottom of the world.
package net.minecraft.world.level.levelgen;

public record VerticalAnchor(String kind, int value) {
    public static VerticalAnchor bottom() { return new VerticalAnchor("above_bottom", 0); }
    public static VerticalAnchor absolute(int y) { return new VerticalAnchor("absolute", y); }
}
