/*
 * Keeps no state: each method_48579 call reads ModConfigs.TOGGLE, so the sprite follows the
 * setting however it changes, and method_47399 defers to the inherited method_37021.
 */
package com.galsato.mobhealthbar.gui.on_off_button;

import com.galsato.mobhealthbar.config.ModConfigs;
import com.galsato.mobhealthbar.setup.ChooserOverlayScreen;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_6382;

/** The on/off switch: its sprite shows whether the health bars are on. */
public class OnOffClickableWidget extends class_339 {

    public OnOffClickableWidget(int x, int y, int width, int height, class_2561 message) {
        super(x, y, width, height, message);
    }

    @Override
    public void method_48579(class_332 gui, int mouseX, int mouseY, float partialTicks) {
        // Offset 144 while TOGGLE is true and 159 while it is false, with 11 as the second offset
        // in both cases.
        gui.method_25302(ChooserOverlayScreen.HP_BAR_CHOOSE, method_46426(), method_46427(), ModConfigs.TOGGLE ? 144 : 159, 11, field_22758, field_22759);
    }

    @Override
    public void method_47399(class_6382 builder) {
        method_37021(builder);
    }
}
