// Stand-in for the game's AttributeInstance (Minecraft 1.21.1): an entity's value of an attribute.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;

public class AttributeInstance {

    private final Holder<Attribute> attribute;

    public AttributeInstance(Holder<Attribute> attribute) {
        this.attribute = attribute;
    }
}
