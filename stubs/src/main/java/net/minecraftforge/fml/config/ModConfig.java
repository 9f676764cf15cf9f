// Stand-in for Forge's ModConfig (Forge 1.21.1): the config types.
package net.minecraftforge.fml.config;

public class ModConfig {
    public enum Type {
        COMMON, CLIENT, SERVER
    }
}
