// Stand-in for the game's Mob (Minecraft 1.21.1).
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

/**
 * Aggressive is a plain field here, not synced entity data.
 */
public class Mob extends LivingEntity {

    private boolean aggressive;

    public Mob(EntityType<?> type, Level level) {
        super(type, level);
    }

    public boolean isAggressive() {
        return aggressive;
    }

    public void setAggressive(boolean aggressive) {
        this.aggressive = aggressive;
    }
}
