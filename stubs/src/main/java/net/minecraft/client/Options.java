// Stand-in for the game's options (Minecraft 1.21.1): the registered key mappings.
package net.minecraft.client;

public class Options {
    public KeyMapping[] keyMappings = new KeyMapping[0];
}
