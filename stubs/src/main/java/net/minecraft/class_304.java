// Stand-in for KeyBinding (Minecraft 1.20.1, intermediary names): a bound key and its queued presses.
package net.minecraft;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;

public class class_304 {

    private final class_3675.class_306 key;
    private int timesPressed;

    public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
        key = type.method_1447(code);
    }

    public boolean method_1436() {
        if (timesPressed == 0) {
            return false;
        }
        timesPressed--;
        return true;
    }

    public class_3675.class_306 method_1429() {
        return key;
    }

    /** The game's key event: queues one press on each registered binding of that key. */
    public static void method_1420(class_3675.class_306 key) {
        for (class_304 binding : KeyBindingHelper.REGISTERED) {
            if (binding.key.equals(key)) {
                binding.timesPressed++;
            }
        }
    }
}
