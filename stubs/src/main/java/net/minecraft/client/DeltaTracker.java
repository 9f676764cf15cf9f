// Stand-in for the game's frame timer (Minecraft 1.21.1).
package net.minecraft.client;

public interface DeltaTracker {
    float getGameTimeDeltaPartialTick(boolean runsNormally);
}
