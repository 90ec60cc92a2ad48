// Stand-in for the host's FMLCommonSetupEvent (mod bus).
package net.neoforged.fml.event.lifecycle;

import net.neoforged.bus.api.Event;

public class FMLCommonSetupEvent extends Event {}
