/*
 * Gives class_339 a fixed look and no action; NextButtonWidget adds the action, and method_47399
 * hands its builder to the inherited method_37021.
 */
package com.galsato.mobhealthbar.gui.next_button;

import com.galsato.mobhealthbar.setup.ChooserOverlayScreen;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_6382;

/** The right arrow, drawn from hpbar_choose.png. */
public class NextClickableWidget extends class_339 {

    public NextClickableWidget(int x, int y, int width, int height, class_2561 message) {
        super(x, y, width, height, message);
    }

    @Override
    public void method_48579(class_332 gui, int mouseX, int mouseY, float partialTicks) {
        // Uses offsets 144 and 0 in HP_BAR_CHOOSE, with field_22758 and field_22759 passed as the
        // last two arguments.
        gui.method_25302(ChooserOverlayScreen.HP_BAR_CHOOSE, method_46426(), method_46427(), 144, 0, field_22758, field_22759);
    }

    @Override
    public void method_47399(class_6382 builder) {
        method_37021(builder);
    }
}
