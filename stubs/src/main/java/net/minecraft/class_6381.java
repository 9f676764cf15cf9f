// Stand-in for NarrationPart (Minecraft 1.20.1, intermediary names): the kind of a narrated part.
package net.minecraft;

public enum class_6381 {
    field_33788
}
