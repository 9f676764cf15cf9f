/*
 * Interface for storing a living entity on a render state and reading it back.
 */
package com.galsato.mobhealthbar.interfaces;

import net.minecraft.world.entity.LivingEntity;

public interface ILivingEntityRenderState {
    public LivingEntity getEntity();
    public void setEntity(LivingEntity entity);
}
