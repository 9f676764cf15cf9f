// Stand-in for the game's font (Minecraft 1.21.1): a fixed advance per character.
package net.minecraft.client.gui;

public class Font {

    public static final int ADVANCE = 6;

    public int width(String text) {
        return text.length() * ADVANCE;
    }
}
