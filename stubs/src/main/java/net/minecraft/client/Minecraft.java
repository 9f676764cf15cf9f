// Stand-in for the game client (Minecraft 1.21.1): the one instance the host sets up, with its window, level, player, camera and screen.
package net.minecraft.client;

import java.util.ArrayDeque;
import java.util.Deque;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.RenderBuffers;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class Minecraft {

    private static Minecraft instance;

    public final Font font = new Font();
    public final Options options = new Options();
    public Level level;
    public LocalPlayer player;
    public Entity cameraEntity;
    public Screen screen;
    /** The window's gui-scaled size (stand-in's own fields). */
    public int width = 320;
    public int height = 240;
    /** The frame's partial tick, set by the host (stand-in's own field). */
    public float partialTick = 1.0F;

    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher(font);
    private final RenderBuffers renderBuffers = new RenderBuffers();
    private final Deque<String> profilerSections = new ArrayDeque<>();
    private final ProfilerFiller profiler = new ProfilerFiller() {
        @Override
        public void push(String name) {
            profilerSections.push(name);
        }

        @Override
        public void pop() {
            profilerSections.pop();
        }
    };

    public Minecraft() {
        instance = this;
    }

    public static Minecraft getInstance() {
        return instance;
    }

    public void setScreen(Screen screen) {
        // A null screen simply clears it here; the game opens the title screen when no level is
        // loaded, or the death screen when the player is dead.
        this.screen = screen;
        if (screen != null) {
            screen.init(this, width, height);
        }
    }

    public boolean isPaused() {
        // Any open pause screen counts here; the game pauses only in single-player and updates the
        // state each tick.
        return screen != null && screen.isPauseScreen();
    }

    public Entity getCameraEntity() {
        return cameraEntity;
    }

    public DeltaTracker getTimer() {
        return runsNormally -> partialTick;
    }

    public EntityRenderDispatcher getEntityRenderDispatcher() {
        return entityRenderDispatcher;
    }

    public RenderBuffers renderBuffers() {
        return renderBuffers;
    }

    public ProfilerFiller getProfiler() {
        return profiler;
    }
}
