/*
 * Replaces Button's default look with one sprite from HpBarChooser's chooser texture, while a
 * press still goes through Button and runs the action given to the constructor.
 */
package com.galsato.mobhealthbar.buttons.next_arrow;

import com.galsato.mobhealthbar.HpBarChooser;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

/**
 * Arrow that steps a chooser setting up.
 */
public class NextButton extends Button {

    public NextButton(int x, int y, int width, int height, Component message, OnPress onPress) {
        super(x, y, width, height, message, onPress, DEFAULT_NARRATION);
    }

    @Override
    public void renderWidget(GuiGraphics gui, int mouseX, int mouseY, float partialTick) {
        // The sprite is cut at u 144, v 0 and sized to the button.
        HpBarChooser.blit(gui.pose(), HpBarChooser.HP_BAR_CHOOSE, getX(), getY(), 144, 0, width, height);
    }
}
