// Stand-in for Identifier (Minecraft 1.20.1, intermediary names): a namespaced resource location.
package net.minecraft;

public record class_2960(String namespace, String path) {

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
