// Stand-in for the game's LocalPlayer (Minecraft 1.21.1): the player this client controls.
package net.minecraft.client.player;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class LocalPlayer extends Player {
    public LocalPlayer(EntityType<?> type, Level level) {
        super(type, level);
    }
}
