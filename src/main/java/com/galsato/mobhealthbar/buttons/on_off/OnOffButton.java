/*
 * Holds no state of its own: each draw reads TOGGLE_HP_BARS, so the sprite stays right even when
 * the setting changes elsewhere, and presses run the given action through Button.
 */
package com.galsato.mobhealthbar.buttons.on_off;

import com.galsato.mobhealthbar.HpBarChooser;
import com.galsato.mobhealthbar.configs.HpBarModConfig;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

/**
 * 15x15 switch whose sprite shows whether the health bars are on.
 */
public class OnOffButton extends Button {

    public OnOffButton(int x, int y, int width, int height, Component message, OnPress onPress) {
        super(x, y, width, height, message, onPress, DEFAULT_NARRATION);
    }

    @Override
    public void renderWidget(GuiGraphics gui, int mouseX, int mouseY, float partialTick) {
        // u 144 shows on and 159 shows off, both at v 11.
        HpBarChooser.blit(gui.pose(), HpBarChooser.HP_BAR_CHOOSE, getX(), getY(), HpBarModConfig.TOGGLE_HP_BARS.get() ? 144 : 159, 11, width, height);
    }
}
