// Stand-in for the game's EntityRenderer (Minecraft 1.21.1): gives the font name tags are drawn with.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.gui.Font;
import net.minecraft.world.entity.Entity;

public class EntityRenderer<T extends Entity> {

    private final Font font;

    public EntityRenderer(Font font) {
        this.font = font;
    }

    public Font getFont() {
        return font;
    }
}
