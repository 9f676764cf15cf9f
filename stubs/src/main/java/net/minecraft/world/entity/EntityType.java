// Stand-in for the game's EntityType (Minecraft 1.21.1): a type id and the size of its entities.
package net.minecraft.world.entity;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class EntityType<T extends Entity> {

    private final Holder.Reference<EntityType<?>> holder;
    final float width;
    final float height;

    /** The game builds its types in its registry; the host builds them here (stand-in's own constructor). */
    public EntityType(ResourceLocation id, float width, float height) {
        this.holder = new Holder.Reference<>(new ResourceKey<>(id), this);
        this.width = width;
        this.height = height;
    }

    public Holder.Reference<EntityType<?>> builtInRegistryHolder() {
        return holder;
    }

    public String getDescriptionId() {
        ResourceLocation id = holder.key().location();
        return "entity." + id.namespace() + "." + id.path();
    }
}
