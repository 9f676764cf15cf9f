// Stand-in for BufferBuilder (Minecraft 1.20.1, intermediary names): empty, draws are recorded in RenderSystem.DRAWN.
package net.minecraft;

public class class_287 {
}
