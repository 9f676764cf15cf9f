package com.galsato.mobhealthbar;

import com.galsato.mobhealthbar.configs.ConfigHolder;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

/**
 * The mod class Forge constructs on loading; it registers the settings as the COMMON config.
 */
@Mod("mobhealthbar")
public class MobHealthBar {
    public static final ResourceLocation HpBarGui = ResourceLocation.tryBuild("mobhealthbar", "textures/gui/hpbar.png");
    /**
     * The highest bar type the renderer and the chooser preview draw.
     */
    public static final int maxHpBars = 14;

    public MobHealthBar() {
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, ConfigHolder.COMMON_SPEC);
    }
}
