/*
 * Registers a client key binding that defaults to the H key, keeps it in a static field, and polls
 * it at the end of each client tick, passing a new ChooserOverlayScreen to
 * class_310.method_1551().method_1507 each time the poll returns true.
 */
package com.galsato.mobhealthbar.setup;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class KeyBindingsTest implements ClientModInitializer {


    /**
     * Public and static so other code can reach the binding; it stays null until
     * onInitializeClient has run.
     */
    public static class_304 openChooserWindow;


    @Override
    public void onInitializeClient() {

        openChooserWindow = KeyBindingHelper.registerKeyBinding(
                new class_304("key.mobhealthbar.chooser",  class_3675.class_307.field_1668, GLFW.GLFW_KEY_H, "key.mobhealthbar.category")
        );

        // The callback reads openChooserWindow on every tick, so it relies on the assignment above
        // having happened first.
        ClientTickEvents.END_CLIENT_TICK.register(client -> {

            // Open the chooser screen once for every queued key press
            while (openChooserWindow.method_1436()) {
                class_310.method_1551().method_1507(new ChooserOverlayScreen());
            }

        });

    }

}
