/*
 * Holds the client settings in public static fields that other code reads and writes directly. The
 * static block loads them once: toJson() turns the initial values into JSON, the file's entries
 * are laid over it, and each field is read back. Changes reach the file only through changeConfig,
 * which rewrites every field.
 */
package com.galsato.mobhealthbar.config;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import net.minecraft.class_310;

/**
 * The Fabric client's settings: read from config/mobhealthbar.json in the game folder when the
 * class loads (the Forge config's defaults where it has no value), saved by changeConfig.
 */
public class ModConfigs {

    /**
     * Built once at class load from field_1697 of class_310.method_1551(), which must be available
     * by then.
     */
    private static final File FILE = new File(class_310.method_1551().field_1697, "config/mobhealthbar.json");

    public static int SELECTED_HP_BAR = 1;
    public static boolean TOGGLE = true;
    public static int XPOS = 0;
    public static int YPOS = 0;
    public static double SCALE_HP_BAR = 1.0;
    public static int RENDER_DISTANCE = 2000;
    public static boolean SHOW_HP = true;
    public static boolean SHOW_NAME = true;
    public static boolean SHOW_BAR = true;
    public static boolean SHOW_ON_AGGRO = false;
    public static boolean SHOW_DAMAGED = false;
    public static boolean SHOW_HOVERED_MOB = false;

    static {
        if (FILE.isFile()) {
            try (var reader = new FileReader(FILE, StandardCharsets.UTF_8)) {
                // Laying the file over the initial values lets a partial file load: a file holding
                // only toggle false leaves the other eleven fields as they were.
                JsonObject json = toJson();
                // Unknown keys are kept but never read; a top level that is not an object throws,
                // and the catch leaves every field unchanged.
                JsonParser.parseReader(reader).getAsJsonObject().asMap().forEach(json::add);
                SELECTED_HP_BAR = json.get("selected_hp_bar").getAsInt();
                TOGGLE = json.get("toggle").getAsBoolean();
                XPOS = json.get("xpos").getAsInt();
                YPOS = json.get("ypos").getAsInt();
                SCALE_HP_BAR = json.get("scale_hp_bar").getAsDouble();
                RENDER_DISTANCE = json.get("render_distance").getAsInt();
                SHOW_HP = json.get("show_hp").getAsBoolean();
                SHOW_NAME = json.get("show_name").getAsBoolean();
                SHOW_BAR = json.get("show_bar").getAsBoolean();
                SHOW_ON_AGGRO = json.get("show_on_aggro").getAsBoolean();
                SHOW_DAMAGED = json.get("show_damaged").getAsBoolean();
                SHOW_HOVERED_MOB = json.get("show_hovered_mob").getAsBoolean();
            } catch (IOException | RuntimeException e) {
                // A broken file keeps the defaults for what was not read.
                e.printStackTrace();
            }
        }
    }

    /** Writes all settings to the config file, creating the config folder if needed. */
    public static void changeConfig() throws IOException {
        // The result of mkdirs is ignored; if the folder still cannot be made, opening the writer
        // throws the IOException.
        FILE.getParentFile().mkdirs();
        try (var writer = new FileWriter(FILE, StandardCharsets.UTF_8)) {
            writer.write(toJson().toString());
        }
    }

    /**
     * Both the loader's base object and the saved file come from here, so a new setting needs a
     * line here and a matching read in the static block.
     */
    private static JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("selected_hp_bar", SELECTED_HP_BAR);
        json.addProperty("toggle", TOGGLE);
        json.addProperty("xpos", XPOS);
        json.addProperty("ypos", YPOS);
        json.addProperty("scale_hp_bar", SCALE_HP_BAR);
        json.addProperty("render_distance", RENDER_DISTANCE);
        json.addProperty("show_hp", SHOW_HP);
        json.addProperty("show_name", SHOW_NAME);
        json.addProperty("show_bar", SHOW_BAR);
        json.addProperty("show_on_aggro", SHOW_ON_AGGRO);
        json.addProperty("show_damaged", SHOW_DAMAGED);
        json.addProperty("show_hovered_mob", SHOW_HOVERED_MOB);
        return json;
    }
}
