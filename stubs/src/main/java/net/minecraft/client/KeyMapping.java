// Stand-in for the game's KeyMapping (Minecraft 1.21.1): a named key whose state the host's key events set.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

public class KeyMapping {

    private final String name;
    private final InputConstants.Key key;
    private boolean isDown;

    public KeyMapping(String name, InputConstants.Type type, int keyCode, String category) {
        this.name = name;
        this.key = type.getOrCreate(keyCode);
    }

    /** Sets the state of every registered mapping bound to the key: the game calls it on each key event. */
    public static void set(InputConstants.Key key, boolean down) {
        for (KeyMapping mapping : Minecraft.getInstance().options.keyMappings) {
            if (mapping.key.equals(key)) {
                mapping.isDown = down;
            }
        }
    }

    public boolean isDown() {
        return isDown;
    }

    public InputConstants.Key getKey() {
        return key;
    }

    public String getName() {
        return name;
    }
}
