// Stand-in for MinecraftClient (Minecraft 1.20.1, intermediary names): the one client: folder, window size, font, screen.
package net.minecraft;

import java.io.File;
import java.util.ArrayDeque;
import java.util.Deque;

public class class_310 {

    private static class_310 instance;

    public final File field_1697;
    public final class_327 field_1772 = new class_327();
    public class_437 field_1755;
    /** Stand-in's own: the window's scaled size, set by the host. */
    public int width = 320, height = 240;

    private final class_3695 profiler = new class_3695() {
        private final Deque<String> sections = new ArrayDeque<>();

        @Override
        public void method_15396(String name) {
            sections.push(name);
        }

        @Override
        public void method_15407() {
            sections.pop();
        }
    };

    public class_310(File runDirectory) {
        field_1697 = runDirectory;
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) {
            screen.method_25423(this, width, height);
        }
    }

    public class_3695 method_16011() {
        return profiler;
    }
}
