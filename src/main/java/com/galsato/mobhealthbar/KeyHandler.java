/*
 * Defines the chooser key mapping, defaulting to the H key on the keyboard, and adds it when Forge
 * fires the key-mapping registration event on the client's mod bus.
 */
package com.galsato.mobhealthbar;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.lwjgl.glfw.GLFW;

@Mod.EventBusSubscriber(modid = "mobhealthbar", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class KeyHandler {
    public static final KeyMapping OPEN_CHOOSER_WINDOW = new KeyMapping("key.mobhealthbar.chooser", InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_H, "key.mobhealthbar.category");

    @SubscribeEvent
    public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
        // A mapping that is not registered here never appears in the game's key options.
        event.register(OPEN_CHOOSER_WINDOW);
    }
}
