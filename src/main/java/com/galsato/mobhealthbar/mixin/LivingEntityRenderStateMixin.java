/*
 * Adds an entity field to LivingEntityRenderState, so each render state instance carries a
 * LivingEntity that code can reach by casting it to the accessor interface.
 */
package com.galsato.mobhealthbar.mixin;

import com.galsato.mobhealthbar.interfaces.ILivingEntityRenderState;

import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(value = LivingEntityRenderState.class, remap = false)
public abstract class LivingEntityRenderStateMixin extends EntityRenderState implements ILivingEntityRenderState {

    /**
     * Null until setEntity is called, so getEntity returns null before then.
     */
    LivingEntity entity;


    @Override
    public LivingEntity getEntity() {
        return this.entity;
    }

    @Override
    public void setEntity(LivingEntity e) {
        this.entity=e;
    }
}
