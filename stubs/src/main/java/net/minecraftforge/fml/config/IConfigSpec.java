// Stand-in for Forge's IConfigSpec (Forge 1.21.1).
package net.minecraftforge.fml.config;

public interface IConfigSpec<T extends IConfigSpec<T>> {
}
