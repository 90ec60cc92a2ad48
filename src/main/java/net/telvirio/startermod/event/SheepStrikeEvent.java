/*
 * Declares an empty public class with no fields, methods or event handlers.
 */
package net.telvirio.startermod.event;

public class SheepStrikeEvent {}
