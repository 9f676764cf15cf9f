// Stand-in for ClickableWidget (Minecraft 1.20.1, intermediary names): a widget with bounds, message and click.
package net.minecraft;

public abstract class class_339 {

    private int field_22760;
    private int field_22761;
    protected int field_22758;
    protected int field_22759;
    protected boolean field_22762;
    public boolean field_22763 = true;
    public boolean field_22764 = true;
    private class_2561 field_22754;

    public class_339(int x, int y, int width, int height, class_2561 message) {
        field_22760 = x;
        field_22761 = y;
        field_22758 = width;
        field_22759 = height;
        field_22754 = message;
    }

    public final void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        if (field_22764) {
            field_22762 = method_25361(mouseX, mouseY);
            method_48579(context, mouseX, mouseY, delta);
        }
    }

    protected abstract void method_48579(class_332 context, int mouseX, int mouseY, float delta);

    protected abstract void method_47399(class_6382 builder);

    protected void method_37021(class_6382 builder) {
        builder.method_37034(class_6381.field_33788, field_22754);
    }

    public void method_25348(double mouseX, double mouseY) {
    }

    public boolean method_25402(double mouseX, double mouseY, int button) {
        if (field_22763 && field_22764 && button == 0 && method_25361(mouseX, mouseY)) {
            // No click sound is played before the click handler runs, unlike the game.
            method_25348(mouseX, mouseY);
            return true;
        }
        return false;
    }

    protected boolean method_25361(double mouseX, double mouseY) {
        return mouseX >= field_22760 && mouseY >= field_22761
                && mouseX < field_22760 + field_22758 && mouseY < field_22761 + field_22759;
    }

    public int method_46426() {
        return field_22760;
    }

    public int method_46427() {
        return field_22761;
    }

    public class_2561 method_25369() {
        return field_22754;
    }
}
