// Stand-in for the host's InputConstants: the key codes the mod names.
package com.mojang.blaze3d.platform;

public final class InputConstants {
    public static final int KEY_R = 82;

    public enum Type { KEYSYM, SCANCODE, MOUSE }

    private InputConstants() {}
}
