// Stand-in for the game's ResourceLocation (Minecraft 1.21.1): namespace and path.
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) {

    public static ResourceLocation tryBuild(String namespace, String path) {
        return new ResourceLocation(namespace, path);
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
