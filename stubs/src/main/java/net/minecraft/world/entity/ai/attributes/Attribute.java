// Stand-in for the game's Attribute (Minecraft 1.21.1).
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
}
