// Stand-in for MutableText (Minecraft 1.20.1, intermediary names): text holding one string.
package net.minecraft;

public final class class_5250 implements class_2561 {

    private final String string;

    class_5250(String string) {
        this.string = string;
    }

    /** The literal string, or the key of a translatable text. */
    @Override
    public String toString() {
        return string;
    }
}
