// Stand-in for Profiler (Minecraft 1.20.1, intermediary names): named sections, pushed and popped.
package net.minecraft;

public interface class_3695 {
    void method_15396(String name);

    void method_15407();
}
