/*
 * Adds an action to the arrow: each method_25348 call runs the Consumer given at construction with
 * this widget, and the two coordinates are not passed on.
 */
package com.galsato.mobhealthbar.gui.next_button;

import java.util.function.Consumer;

import net.minecraft.class_2561;

public class NextButtonWidget extends NextClickableWidget {

    private final Consumer<NextButtonWidget> onPress;

    public NextButtonWidget(int x, int y, int width, int height, class_2561 message, Consumer<NextButtonWidget> onPress) {
        super(x, y, width, height, message);
        this.onPress = onPress;
    }

    @Override
    public void method_25348(double mouseX, double mouseY) {
        onPress.accept(this);
    }
}
