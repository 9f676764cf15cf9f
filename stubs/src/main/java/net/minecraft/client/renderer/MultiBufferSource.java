// Stand-in for the game's MultiBufferSource (Minecraft 1.21.1); drawing goes straight to RenderSystem.DRAWN.
package net.minecraft.client.renderer;

public interface MultiBufferSource {
    class BufferSource implements MultiBufferSource {
    }
}
