/*
 * Defines every CommonConfig value on one builder before build(), so COMMON and COMMON_SPEC
 * describe the same values; the spec is fixed once built.
 */
package com.galsato.mobhealthbar.configs;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * Builds CommonConfig and holds it with its spec.
 */
public final class ConfigHolder {
    public static final CommonConfig COMMON;
    public static final ForgeConfigSpec COMMON_SPEC;

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        COMMON = new CommonConfig(builder);
        COMMON_SPEC = builder.build();
    }
}
