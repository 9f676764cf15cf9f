// Stand-in for Text (Minecraft 1.20.1, intermediary names): a piece of GUI text.
package net.minecraft;

public interface class_2561 {

    /** Translatable text; the stand-in has no language files and keeps the key. */
    static class_5250 method_43471(String key) {
        return new class_5250(key);
    }

    static class_5250 method_43470(String string) {
        return new class_5250(string);
    }
}
