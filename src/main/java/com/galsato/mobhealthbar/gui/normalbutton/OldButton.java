/*
 * Keeps a private flag, seeded by the constructor, that method_25306 flips before the inherited
 * behaviour runs and that method_48579 reads to pick the sprite row and text colour; the flag
 * never reaches ModConfigs, so the action passed in must change the setting itself.
 */
package com.galsato.mobhealthbar.gui.normalbutton;

import com.galsato.mobhealthbar.setup.ChooserOverlayScreen;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4185;

/** A labelled on/off button (green/red label); a press flips the state, then runs the action. */
public class OldButton extends class_4185 {

    private boolean state;

    public OldButton(int x, int y, int width, int height, class_2561 message, class_4185.class_4241 onPress, boolean state) {
        super(x, y, width, height, message, onPress, field_40754);
        this.state = state;
    }

    @Override
    public void method_25306() {
        state = !state;
        super.method_25306();
    }

    @Override
    public void method_48579(class_332 gui, int mouseX, int mouseY, float partialTicks) {
        int x = method_46426();
        int y = method_46427();
        // The second offset is 123 while the flag is set and 143 while it is not.
        gui.method_25302(ChooserOverlayScreen.HP_BAR_CHOOSE, x, y, 0, state ? 123 : 143, field_22758, field_22759);
        gui.method_27534(class_310.method_1551().field_1772, method_25369(), x + field_22758 / 2, y + (field_22759 - 8) / 2, state ? 0x55FF55 : 0xFF5555);
    }
}
