// Stand-in for the game's RenderSystem (both game versions): keeps the render state and the one list of what was drawn.
package com.mojang.blaze3d.systems;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;
import org.joml.Vector3f;

public final class RenderSystem {

    /**
     * One textured quad (texture set) or one text (text set): the values as passed, and where the
     * pose put the point x, y.
     */
    public record Drawn(String texture, String text, int x, int y, int u, int v, int width, int height, int color, Vector3f at) {
        @Override
        public String toString() {
            String where = String.format(" at (%.3f, %.3f, %.3f)", at.x, at.y, at.z);
            return texture != null
                    ? "quad " + texture + " x=" + x + " y=" + y + " u=" + u + " v=" + v + " w=" + width + " h=" + height + where
                    : "text \"" + text + "\" x=" + x + " y=" + y + " color=" + Integer.toHexString(color) + where;
        }
    }

    /** Everything drawn so far, in order: the stand-in renderer's output. */
    public static final List<Drawn> DRAWN = new ArrayList<>();

    private static final Object[] shaderTextures = new Object[12];
    private static final float[] shaderColor = {1, 1, 1, 1};
    private static boolean depthTest;
    private static boolean blend = true;

    private RenderSystem() {
    }

    public static Drawn quad(Matrix4f pose, Object texture, int x, int y, int u, int v, int width, int height) {
        return new Drawn(texture.toString(), null, x, y, u, v, width, height, 0, pose.transformPosition(new Vector3f(x, y, 0)));
    }

    public static Drawn text(Matrix4f pose, String text, float x, float y, int color) {
        return new Drawn(null, text, (int) x, (int) y, 0, 0, 0, 0, color, pose.transformPosition(new Vector3f(x, y, 0)));
    }

    public static void setShaderTexture(int unit, Object texture) {
        shaderTextures[unit] = texture;
    }

    public static void setShaderColor(float red, float green, float blue, float alpha) {
        shaderColor[0] = red;
        shaderColor[1] = green;
        shaderColor[2] = blue;
        shaderColor[3] = alpha;
    }

    public static void enableDepthTest() {
        depthTest = true;
    }

    public static void disableDepthTest() {
        depthTest = false;
    }

    public static void disableBlend() {
        blend = false;
    }
}
