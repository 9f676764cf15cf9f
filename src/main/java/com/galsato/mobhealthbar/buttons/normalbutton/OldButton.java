/*
 * Keeps its own flag, seeded by the constructor and flipped on every press, and shows it through
 * the sprite row and the label colour; the flag never reaches the config, so the action passed in
 * must change the setting itself.
 */
package com.galsato.mobhealthbar.buttons.normalbutton;

import com.galsato.mobhealthbar.HpBarChooser;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

/**
 * Labelled on/off button: each press flips the state it shows and runs the action.
 */
public class OldButton extends Button {

    private boolean state;

    public OldButton(int x, int y, int width, int height, Component message, OnPress onPress, boolean state) {
        super(x, y, width, height, message, onPress, DEFAULT_NARRATION);
        this.state = state;
    }

    @Override
    public void onPress() {
        state = !state;
        super.onPress();
    }

    @Override
    public void renderWidget(GuiGraphics gui, int mouseX, int mouseY, float partialTick) {
        HpBarChooser.blit(gui.pose(), HpBarChooser.HP_BAR_CHOOSE, getX(), getY(), 0, state ? 123 : 143, width, height);
        // (height - 8) / 2 centres an 8-pixel line of text, e.g. 6 for a 20-high button.
        gui.drawCenteredString(Minecraft.getInstance().font, getMessage(), getX() + width / 2, getY() + (height - 8) / 2, state ? 0x55FF55 : 0xFF5555);
    }
}
