// Stand-in for the game's Mth (Minecraft 1.21.1).
package net.minecraft.util;

public class Mth {
    public static int ceil(float value) {
        return (int) Math.ceil(value);
    }
}
