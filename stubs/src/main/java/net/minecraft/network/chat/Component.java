// Stand-in for the game's chat Component (Minecraft 1.21.1): a translatable one reads as its key (no language is loaded).
package net.minecraft.network.chat;

public interface Component {

    String getString();

    static Component literal(String text) {
        return () -> text;
    }

    static Component translatable(String key) {
        return () -> key;
    }
}
