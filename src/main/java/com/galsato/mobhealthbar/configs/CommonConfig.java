/*
 * Builds a Forge config spec for health-bar display settings. The constructor opens a "general"
 * section, defines the boolean toggles, has initHpBar fill a nested "hpbar" section into the
 * caller's int and double arrays by index, then defines the blacklist and closes the section.
 * Every push must be matched by a pop, because each definition lands in whichever section is open
 * at that moment.
 */
package com.galsato.mobhealthbar.configs;

import net.minecraftforge.common.ForgeConfigSpec;

public final class CommonConfig {

    /**
     * Sizes must match the slots initHpBar fills: indices 0-3 for ints, 0-2 for doubles.
     */
    public final ForgeConfigSpec.IntValue[] HP_BAR_TYPE = new ForgeConfigSpec.IntValue[4];
    /**
     * Index meaning follows initHpBar: 0 is the nametag scale, 1 the bar scale, 2 the number
     * scale.
     */
    public final ForgeConfigSpec.DoubleValue[] HP_BAR_SCALE = new ForgeConfigSpec.DoubleValue[3];

    public final ForgeConfigSpec.BooleanValue TOGGLE_HP_BARS;
    public final ForgeConfigSpec.BooleanValue RENDER_ONLY_WHEN_VISIBLE;
    public final ForgeConfigSpec.BooleanValue SHOW_HP;
    public final ForgeConfigSpec.BooleanValue SHOW_NAME;
    public final ForgeConfigSpec.BooleanValue SHOW_ON_AGGRO;
    public final ForgeConfigSpec.BooleanValue SHOW_BAR;
    public final ForgeConfigSpec.BooleanValue SHOW_DAMAGED;
    public final ForgeConfigSpec.BooleanValue SHOW_HOVERED_MOB;

    public final ForgeConfigSpec.ConfigValue<String> BLACKLIST;

    /**
     * Every final value field is assigned exactly once here, so each define call must stay in the
     * constructor.
     */
    CommonConfig(ForgeConfigSpec.Builder builder) {

        builder.push("general");

        // The stored key is spelled "toogle". Config files already written use that key, so
        // renaming it would stop their saved value from being read.
        TOGGLE_HP_BARS = builder.comment("Toggle Health bars for mobs")
                .translation("mobhealthbar.config.mhb.toggle")
                .define("toogle", true);

        RENDER_ONLY_WHEN_VISIBLE = builder.comment("Render health bar only when the mob is visible")
                .translation("mobhealthbar.config.mhb.visible")
                .define("onvisible", true);

        SHOW_HP = builder.comment("Show health points on bars. Note that not every type of the bars can show the hp")
                .translation("mobhealthbar.config.mhb.show_hp")
                .define("show_hp", true);

        SHOW_NAME = builder.comment("Show the Name above the mobs")
                .translation("mobhealthbar.config.mhb.show_name")
                .define("show_name", true);

        SHOW_ON_AGGRO = builder.comment("Show bars only when a mob is aggressive")
                .translation("mobhealthbar.config.mhb.on_aggro")
                .define("on_aggro", false);

        SHOW_BAR = builder.comment("Show the health bar itself")
                .translation("mobhealthbar.config.mhb.show_bar")
                .define("show_bar", true);

        SHOW_DAMAGED = builder.comment("Show bars only when a mob is damaged")
                .translation("mobhealthbar.config.mhb.show_damaged")
                .define("show_damaged", false);

        SHOW_HOVERED_MOB = builder.comment("Show bars only on the mob under the crosshair")
                .translation("mobhealthbar.config.mhb.show_hovered")
                .define("show_hovered", false);

        // This call sits between the toggles and the blacklist, so "hpbar" nests inside "general".
        // Because initHpBar pops its own section, the blacklist that follows still lands in
        // "general".
        initHpBar(builder, "MobHealtBar", "hpbar", HP_BAR_TYPE, HP_BAR_SCALE);

        // The value is a single string, not a list. Readers have to split it on commas; the
        // default holds just one name.
        BLACKLIST = builder.comment("\nList for the mobs that should not be displayed, put a comma (,) between the registered names!")
                .define("blacklist", "minecraft:ender_dragon");

        builder.pop();
    }

    public static void initHpBar(ForgeConfigSpec.Builder builder, String name, String pushname,
                                        ForgeConfigSpec.IntValue[] array, ForgeConfigSpec.DoubleValue[] scale) {
        // The comment is attached to the pushed section itself, so the `name` argument only labels
        // the group.
        builder.comment(name).push(pushname);
        // Slot 0 accepts 1 to 13 with default 1. Slots 1 and 2 accept any int, and slot 3 accepts
        // any non-negative int.
        array[0] = builder.comment("Health Bar Type")
                .translation("mobhealthbar.config.type")
                .defineInRange("type", 1, 1, 13);
        array[1] = builder.comment("X Position")
                .translation("mobhealthbar.config.xpos")
                .defineInRange("x-pos", 0, Integer.MIN_VALUE, Integer.MAX_VALUE);
        array[2] = builder.comment("Y Position")
                .translation("mobhealthbar.config.ypos")
                .defineInRange("y-pos", 0, Integer.MIN_VALUE, Integer.MAX_VALUE);
        array[3] = builder.comment("Render Distance")
                .translation("mobhealthbar.config.rendis")
                .defineInRange("render-distance", 2000, 0, Integer.MAX_VALUE);

        // Only the scale keys include pushname. For the call here the key becomes
        // "mobhealthbar.config.hpbar.scale-name", while the int keys stay fixed.
        scale[0] = builder.comment("Scale Nametag")
                .translation("mobhealthbar.config."+pushname+".scale-name")
                .defineInRange("scale-name", 1d, 0d, Double.MAX_VALUE);
        scale[1] = builder.comment("Scale Bar")
                .translation("mobhealthbar.config."+pushname+".scale-bar")
                .defineInRange("scale-bar", 1d, 0d, Double.MAX_VALUE);
        scale[2] = builder.comment("Scale Numbers")
                .translation("mobhealthbar.config."+pushname+".scale-nums")
                .defineInRange("scale-nums", 1d, 0d, Double.MAX_VALUE);

        // Returns to the section that was open before the call, which is "general" when called
        // from the constructor.
        builder.pop();
    }
}
