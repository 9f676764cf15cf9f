// Stand-in for TextRenderer (Minecraft 1.20.1, intermediary names): 6 px per character; draws into a buffer source.
package net.minecraft;

import com.mojang.blaze3d.systems.RenderSystem;
import net.minecraft.client.gui.Font;
import org.joml.Matrix4f;

public class class_327 {

    class_327() {
    }

    public int method_1727(String text) {
        return Font.ADVANCE * text.length();
    }

    public int method_27522(String text, float x, float y, int color, boolean shadow, Matrix4f matrix,
            class_4597 vertexConsumers, class_6415 layerType, int backgroundColor, int light, boolean rightToLeft) {
        // Unlike the game, only an Immediate batch receives the text, and shadow and background
        // are ignored.
        if (vertexConsumers instanceof class_4597.class_4598 immediate) {
            immediate.pending.add(RenderSystem.text(matrix, text, x, y, color));
        }
        return method_1727(text);
    }

    public enum class_6415 {
        field_33993
    }
}
