// Stand-in for ButtonWidget (Minecraft 1.20.1, intermediary names): a widget that runs its press action when clicked.
package net.minecraft;

import java.util.function.Supplier;

public abstract class class_4185 extends class_339 {

    protected static final class_7841 field_40754 = textSupplier -> textSupplier.get();

    private final class_4241 onPress;

    /** The narration supplier is not used by the stand-in. */
    protected class_4185(int x, int y, int width, int height, class_2561 message, class_4241 onPress,
            class_7841 narrationSupplier) {
        super(x, y, width, height, message);
        this.onPress = onPress;
    }

    public void method_25306() {
        onPress.onPress(this);
    }

    @Override
    public void method_25348(double mouseX, double mouseY) {
        method_25306();
    }

    @Override
    protected void method_47399(class_6382 builder) {
        method_37021(builder);
    }

    public interface class_4241 {
        void onPress(class_4185 button);
    }

    public interface class_7841 {
        class_5250 createNarrationMessage(Supplier<class_5250> textSupplier);
    }
}
