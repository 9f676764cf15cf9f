// Stand-in for the game's InputConstants (Minecraft 1.21.1): key types and keys.
package com.mojang.blaze3d.platform;

public class InputConstants {

    public enum Type {
        KEYSYM;

        public Key getOrCreate(int code) {
            return new Key(this, code);
        }
    }

    public record Key(Type type, int value) {
        public int getValue() {
            return value;
        }
    }

    public static Key getKey(int keyCode, int scanCode) {
        return Type.KEYSYM.getOrCreate(keyCode);
    }
}
