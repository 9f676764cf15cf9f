// Stand-in for the game's level (Minecraft 1.21.1): its entities and its solid blocks.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;

public class Level {

    private final List<Entity> entities = new ArrayList<>();
    /** The solid blocks (stand-in's own field: every other block is air). */
    public final Set<BlockPos> solidBlocks = new HashSet<>();

    public boolean addFreshEntity(Entity entity) {
        return entities.add(entity);
    }

    public Iterable<Entity> entitiesForRendering() {
        return entities;
    }

    public List<Entity> getEntities(Entity except, AABB box, Predicate<? super Entity> filter) {
        List<Entity> found = new ArrayList<>();
        for (Entity entity : entities) {
            if (entity != except && box.intersects(entity.getBoundingBox()) && filter.test(entity)) {
                found.add(entity);
            }
        }
        return found;
    }
}
