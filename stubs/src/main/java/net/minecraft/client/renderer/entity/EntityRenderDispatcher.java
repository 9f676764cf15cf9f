// Stand-in for the game's EntityRenderDispatcher (Minecraft 1.21.1): the camera's distance and orientation.
package net.minecraft.client.renderer.entity;

import org.joml.Quaternionf;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.world.entity.Entity;

public class EntityRenderDispatcher {

    private final EntityRenderer<Entity> renderer;

    public EntityRenderDispatcher(Font font) {
        this.renderer = new EntityRenderer<>(font);
    }

    private static Entity camera() {
        return Minecraft.getInstance().getCameraEntity();
    }

    /** Squared distance from the camera (the camera entity's eyes) to the entity. */
    public double distanceToSqr(Entity entity) {
        return camera().getEyePosition(1.0F).distanceToSqr(entity.position());
    }

    public Quaternionf cameraOrientation() {
        return new Quaternionf().rotationYXZ((float) Math.PI - (float) Math.toRadians(camera().getYRot()), (float) -Math.toRadians(camera().getXRot()), 0.0F);
    }

    public <T extends Entity> EntityRenderer<? super T> getRenderer(T entity) {
        return renderer;
    }
}
