// Stand-in for the game's Entity (Minecraft 1.21.1): position, look, size, riders and picking along the look ray.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * Keeps position, rotation, size and riders in plain fields with no previous-tick values, so every
 * partialTick argument is ignored, where the game interpolates between ticks.
 */
public class Entity {

    private final EntityType<?> type;
    private final Level level;
    private Vec3 position = new Vec3(0, 0, 0);
    private float yRot;
    private float xRot;
    private boolean invisible;
    private boolean customNameVisible;
    private final List<Entity> passengers = new ArrayList<>();

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public EntityType<?> getType() {
        return type;
    }

    public Level level() {
        return level;
    }

    public void setPos(double x, double y, double z) {
        position = new Vec3(x, y, z);
    }

    public Vec3 position() {
        return position;
    }

    public double getX() {
        return position.x;
    }

    public double getY() {
        return position.y;
    }

    public double getZ() {
        return position.z;
    }

    public void setYRot(float yRot) {
        this.yRot = yRot;
    }

    public void setXRot(float xRot) {
        this.xRot = xRot;
    }

    public float getYRot() {
        return yRot;
    }

    public float getXRot() {
        return xRot;
    }

    public float getViewYRot(float partialTick) {
        return yRot;
    }

    public float getBbHeight() {
        return type.height;
    }

    public AABB getBoundingBox() {
        double half = type.width / 2.0;
        return new AABB(position.x - half, position.y, position.z - half, position.x + half, position.y + type.height, position.z + half);
    }

    public EntityAttachments getAttachments() {
        return EntityAttachments.createDefault(type.width, type.height);
    }

    public Vec3 getEyePosition(float partialTick) {
        return position.add(0, type.height * 0.85F, 0);
    }

    public Vec3 getViewVector(float partialTick) {
        double pitch = Math.toRadians(xRot);
        double yaw = Math.toRadians(-yRot);
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    /** The first solid block along the look ray, or a miss at the ray's end. */
    public HitResult pick(double hitDistance, float partialTick, boolean hitFluids) {
        Vec3 from = getEyePosition(partialTick);
        Vec3 view = getViewVector(partialTick);
        Vec3 to = from.add(view.x * hitDistance, view.y * hitDistance, view.z * hitDistance);
        HitResult nearest = BlockHitResult.miss(to, Direction.getNearest(view.x, view.y, view.z), BlockPos.containing(to));
        double nearestDistance = Double.MAX_VALUE;
        // Each solid block counts as a full cube and hitFluids is ignored, where the game clips
        // against block shapes and can stop at fluids.
        for (BlockPos pos : level.solidBlocks) {
            Optional<Vec3> hit = new AABB(pos.x(), pos.y(), pos.z(), pos.x() + 1, pos.y() + 1, pos.z() + 1).clip(from, to);
            if (hit.isPresent() && from.distanceToSqr(hit.get()) < nearestDistance) {
                nearestDistance = from.distanceToSqr(hit.get());
                nearest = new BlockHitResult(hit.get(), Direction.getNearest(-view.x, -view.y, -view.z), pos, false);
            }
        }
        return nearest;
    }

    public List<Entity> getPassengers() {
        return passengers;
    }

    public boolean startRiding(Entity vehicle) {
        // Only adds to the list, without the game's checks and without setting the rider's
        // vehicle.
        return vehicle.passengers.add(this);
    }

    public boolean isInvisible() {
        return invisible;
    }

    public void setInvisible(boolean invisible) {
        this.invisible = invisible;
    }

    public void setCustomNameVisible(boolean visible) {
        this.customNameVisible = visible;
    }

    public Component getName() {
        return Component.translatable(type.getDescriptionId());
    }

    public boolean isSpectator() {
        return false;
    }

    public boolean isPickable() {
        return false;
    }
}
