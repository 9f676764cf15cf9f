// Stand-in for the game's profiler (Minecraft 1.21.1).
package net.minecraft.util.profiling;

public interface ProfilerFiller {

    void push(String name);

    void pop();
}
