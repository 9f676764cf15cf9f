/*
 * Lets code that holds only a PoseStack draw textures and text through GuiGraphics: each call
 * builds a fresh GuiGraphics on the client's shared buffer source, copies the caller's current
 * pose into it, and forwards its arguments unchanged.
 */
package com.galsato.mobhealthbar;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;

/**
 * Draws under a given pose, in the world (name tag event) as on a screen.
 */
public class GuiHelper {

    public static void blit(PoseStack matrixStack, ResourceLocation texture, int x, int y, int blitOffset, float uOffset, float vOffset, int uWidth, int vHeight, int textureWidth, int textureHeight) {
        graphics(matrixStack).blit(texture, x, y, blitOffset, uOffset, vOffset, uWidth, vHeight, textureWidth, textureHeight);
    }

    public static void drawString(PoseStack matrixStack, Font font, String text, int x, int y, int color, boolean shadow) {
        graphics(matrixStack).drawString(font, text, x, y, color, shadow);
    }

    private static GuiGraphics graphics(PoseStack matrixStack) {
        Minecraft minecraft = Minecraft.getInstance();
        GuiGraphics graphics = new GuiGraphics(minecraft, minecraft.renderBuffers().bufferSource());
        // Without this copy the draw would use the new graphics' own starting pose and ignore the
        // caller's translation and scale.
        graphics.pose().last().pose().set(matrixStack.last().pose());
        return graphics;
    }
}
