// Stand-in for the game's LivingEntity (Minecraft 1.21.1): health and attributes.
package net.minecraft.world.entity;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {

    private float health = 20.0F;
    /** Set by the host; the game reads it from the max health attribute (stand-in's own field). */
    public float maxHealth = 20.0F;

    public LivingEntity(EntityType<?> type, Level level) {
        super(type, level);
    }

    public float getHealth() {
        return health;
    }

    public void setHealth(float health) {
        this.health = health;
    }

    public float getMaxHealth() {
        return maxHealth;
    }

    /** Every living entity has every attribute here. */
    public AttributeInstance getAttribute(Holder<Attribute> attribute) {
        return new AttributeInstance(attribute);
    }

    @Override
    public boolean isPickable() {
        return true;
    }
}
