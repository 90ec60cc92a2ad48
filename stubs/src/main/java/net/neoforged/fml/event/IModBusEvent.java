// Stand-in for the host's IModBusEvent: marks the events that are posted on a mod's bus; the game bus refuses them.
package net.neoforged.fml.event;

public interface IModBusEvent {}
