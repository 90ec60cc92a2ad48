// Stand-in for the host's JukeboxSong: an entry of the data-driven jukebox song registry.
package net.minecraft.world.item;

public class JukeboxSong {}
