// Stand-in for DrawContext (Minecraft 1.20.1, intermediary names): records each quad and text in RenderSystem.DRAWN.
package net.minecraft;

import com.mojang.blaze3d.systems.RenderSystem;

public class class_332 {

    private final class_4587 matrices = new class_4587();

    /** Stand-in's own: the game builds it from the window's buffers. */
    public class_332() {
    }

    public class_4587 method_51448() {
        return matrices;
    }

    public void method_25302(class_2960 texture, int x, int y, int u, int v, int width, int height) {
        RenderSystem.DRAWN.add(RenderSystem.quad(matrices.method_23760().method_23761(), texture, x, y, u, v, width, height));
    }

    public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
        String string = text.toString();
        int x = centerX - textRenderer.method_1727(string) / 2;
        RenderSystem.DRAWN.add(RenderSystem.text(matrices.method_23760().method_23761(), string, x, y, color));
    }
}
