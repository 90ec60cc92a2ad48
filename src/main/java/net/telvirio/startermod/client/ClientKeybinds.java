package net.telvirio.startermod.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;

/**
 * RegisterKeyMappingsEvent fires on the mod bus, on the client only, and modid must match the id
 * used by the data providers.
 */
@EventBusSubscriber(modid = "catastrophimod", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientKeybinds {

    // GLFW key codes:
    // Letters: A = 65 … Z = 90
    // Numbers: 0 = 48 … 9 = 57
    // Function keys: F1 = 290 … F12 = 301
    // Numpad: NUM_LOCK = 282, KP_0 = 320 … KP_9 = 329
    public static final KeyMapping TOGGLE_ARMOR_KEY = new KeyMapping(
            "key.catastrophimod.toggle_armor",
            InputConstants.Type.KEYSYM,
            InputConstants.KEY_R,
            "key.categories.catastrophimod"
    );

    /**
     * A mapping that is never registered does not show in the controls screen and never reports
     * presses.
     */
    @SubscribeEvent
    public static void onRegisterKeys(RegisterKeyMappingsEvent e) {
        e.register(TOGGLE_ARMOR_KEY);
    }
}
