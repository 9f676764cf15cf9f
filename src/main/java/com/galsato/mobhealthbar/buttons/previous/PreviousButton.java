/*
 * Draws as a single sprite from HpBarChooser's chooser texture instead of Button's default look;
 * Button's press handling runs the given action.
 */
package com.galsato.mobhealthbar.buttons.previous;

import com.galsato.mobhealthbar.HpBarChooser;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

/**
 * Arrow that steps a chooser setting down.
 */
public class PreviousButton extends Button {

    public PreviousButton(int x, int y, int width, int height, Component message, OnPress onPress) {
        super(x, y, width, height, message, onPress, DEFAULT_NARRATION);
    }

    @Override
    public void renderWidget(GuiGraphics gui, int mouseX, int mouseY, float partialTick) {
        // u 151, v 0: seven columns right of the sprite NextButton draws.
        HpBarChooser.blit(gui.pose(), HpBarChooser.HP_BAR_CHOOSE, getX(), getY(), 151, 0, width, height);
    }
}
