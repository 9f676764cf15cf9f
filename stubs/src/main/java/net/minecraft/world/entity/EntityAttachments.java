// Stand-in for the game's EntityAttachments (Minecraft 1.21.1): the points where things attach to an entity.
package net.minecraft.world.entity;

import java.util.List;
import java.util.Map;

import net.minecraft.world.phys.Vec3;

public class EntityAttachments {

    private final Map<EntityAttachment, List<Vec3>> points;

    private EntityAttachments(Map<EntityAttachment, List<Vec3>> points) {
        this.points = points;
    }

    /** The name tag sits on top of the entity. */
    public static EntityAttachments createDefault(float width, float height) {
        return new EntityAttachments(Map.of(EntityAttachment.NAME_TAG, List.of(new Vec3(0, height, 0))));
    }

    public Vec3 getNullable(EntityAttachment attachment, int index, float yRot) {
        List<Vec3> list = points.get(attachment);
        return list == null || index >= list.size() ? null : list.get(index);
    }
}
