// Stand-in for the game's EntityAttachment (Minecraft 1.21.1).
package net.minecraft.world.entity;

public enum EntityAttachment {
    NAME_TAG
}
