/*
 * Adds an action to the left arrow: each method_25348 call hands this widget to the Consumer given
 * at construction, without the two coordinates.
 */
package com.galsato.mobhealthbar.gui.previous_button;

import java.util.function.Consumer;

import net.minecraft.class_2561;

public class PreviousButtonWidget extends PreviousClickableWidget {

    private final Consumer<PreviousButtonWidget> onPress;

    public PreviousButtonWidget(int x, int y, int width, int height, class_2561 message, Consumer<PreviousButtonWidget> onPress) {
        super(x, y, width, height, message);
        this.onPress = onPress;
    }

    @Override
    public void method_25348(double mouseX, double mouseY) {
        onPress.accept(this);
    }
}
