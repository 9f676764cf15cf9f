// Stand-in for the game's Player (Minecraft 1.21.1): with the default interaction ranges.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {

    public Player(EntityType<?> type, Level level) {
        super(type, level);
    }

    public double blockInteractionRange() {
        return 4.5;
    }

    public double entityInteractionRange() {
        return 3.0;
    }
}
