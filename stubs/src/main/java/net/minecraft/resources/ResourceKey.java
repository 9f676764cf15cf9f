// Stand-in for the game's ResourceKey (Minecraft 1.21.1): the id of a registry entry.
package net.minecraft.resources;

public record ResourceKey<T>(ResourceLocation location) {
}
