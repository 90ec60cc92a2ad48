// Stand-in for the host's NeoForge: the game event bus, which refuses listeners for mod-bus events.
package net.neoforged.neoforge.common;

import net.neoforged.bus.api.*;
import net.neoforged.fml.event.IModBusEvent;

public final class NeoForge {
    public static final IEventBus EVENT_BUS = BusBuilder.builder().classChecker(type -> {
        if (IModBusEvent.class.isAssignableFrom(type)) throw new IllegalArgumentException(type.getName() + " is posted on the mod bus, not the game bus");
    }).build();

    private NeoForge() {}
}
