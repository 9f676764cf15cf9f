// Stand-in for ForgeMod (Forge 1.21.1): the name tag distance attribute Forge adds to living entities.
package net.minecraftforge.common;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraftforge.registries.RegistryObject;

public class ForgeMod {
    public static final RegistryObject<Attribute> NAMETAG_DISTANCE = new RegistryObject<>(
            new Holder.Reference<>(new ResourceKey<>(ResourceLocation.tryBuild("forge", "nametag_distance")), new Attribute()));
}
