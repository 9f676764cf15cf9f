// Stand-in for Forge's Dist (Forge 1.21.1).
package net.minecraftforge.api.distmarker;

public enum Dist {
    CLIENT, DEDICATED_SERVER
}
