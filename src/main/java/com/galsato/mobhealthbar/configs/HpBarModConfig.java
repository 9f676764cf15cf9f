package com.galsato.mobhealthbar.configs;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * The values of ConfigHolder.COMMON under a second name; they are the same objects.
 */
public final class HpBarModConfig {
    public static final ForgeConfigSpec.IntValue[] HP_BAR_TYPE = ConfigHolder.COMMON.HP_BAR_TYPE;
    public static final ForgeConfigSpec.DoubleValue[] HP_BAR_SCALE = ConfigHolder.COMMON.HP_BAR_SCALE;
    public static final ForgeConfigSpec.BooleanValue TOGGLE_HP_BARS = ConfigHolder.COMMON.TOGGLE_HP_BARS;
    public static final ForgeConfigSpec.ConfigValue<String> BLACKLIST = ConfigHolder.COMMON.BLACKLIST;
}
