/*
 * Adds an action to the switch: each method_25348 call runs the Consumer given at construction
 * with this widget and drops the coordinates.
 */
package com.galsato.mobhealthbar.gui.on_off_button;

import java.util.function.Consumer;

import net.minecraft.class_2561;

public class OnOffButtonWidget extends OnOffClickableWidget {

    private final Consumer<OnOffButtonWidget> onPress;

    public OnOffButtonWidget(int x, int y, int width, int height, class_2561 message, Consumer<OnOffButtonWidget> onPress) {
        super(x, y, width, height, message);
        this.onPress = onPress;
    }

    @Override
    public void method_25348(double mouseX, double mouseY) {
        onPress.accept(this);
    }
}
