/*
 * Drives the Fabric client through the example host's input lines to check the chooser screen: its
 * key binding, the setting buttons and the JSON they save, value bounds, closing keys, drawing,
 * reloading and a failed save. The client starts once in a JUnit temporary directory. Before each
 * test the ModConfigs fields are reset, the config file is deleted, any screen is closed and a
 * 320x240 window is set, which the widget coordinate constants assume. Helpers read results from
 * the current screen, the parsed config file and RenderSystem.DRAWN.
 */
package com.galsato.mobhealthbar.setup;

import static com.galsato.mobhealthbar.config.ModConfigs.*;
import static org.junit.jupiter.api.Assertions.*;

import com.galsato.mobhealthbar.config.ModConfigs;
import com.google.gson.JsonParser;
import com.mojang.blaze3d.systems.RenderSystem;
import example.FabricClient;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.TreeMap;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_310;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The Fabric client driven the way the example host drives it. */
class FabricClientTest {

    // Widget centres in a 320x240 window (ChooserOverlayScreen.method_25426): arrow columns, rows.
    private static final int NEXT = 227, PREV = 188, TYPE = 149, X = 161, Y = 173, SCALE = 185, DIST = 197;

    @TempDir
    static Path run;
    private static boolean started;
    private static Path config;

    @BeforeAll
    static void start() throws Exception {
        // The flag lasts for the life of the JVM, so running the class again builds no second
        // client and registers no second key binding.
        if (!started) {
            FabricClient.start(run.toFile());
            started = true;
        }
        // Read from the client, not from run, so it still names the live file when start was
        // skipped.
        config = class_310.method_1551().field_1697.toPath().resolve("config/mobhealthbar.json");
    }

    @BeforeEach
    void reset() throws IOException {
        // These must match what ModConfigs loads with no config file, as
        // savedSettingsAreLoadedAtTheNextStart checks before changing anything.
        SELECTED_HP_BAR = 1;
        TOGGLE = true;
        XPOS = 0;
        YPOS = 0;
        SCALE_HP_BAR = 1.0;
        RENDER_DISTANCE = 2000;
        SHOW_HP = true;
        SHOW_NAME = true;
        SHOW_BAR = true;
        SHOW_ON_AGGRO = false;
        SHOW_DAMAGED = false;
        SHOW_HOVERED_MOB = false;
        // With no file, a test reads exactly what one click wrote and can see that a click that
        // changes nothing writes nothing.
        Files.deleteIfExists(config);
        class_310.method_1551().method_1507(null);
        play("window 320 240");
        RenderSystem.DRAWN.clear();
    }

    @Test
    void startRegistersHAndATickOpensTheChooser() {
        assertTrue(KeyBindingHelper.REGISTERED.contains(KeyBindingsTest.openChooserWindow));
        assertEquals(72, KeyBindingsTest.openChooserWindow.method_1429().method_1444());
        // Another key opens nothing, and H opens the screen only at the next tick.
        play("key 65", "tick");
        assertNull(screen());
        play("key 72");
        assertNull(screen());
        play("tick");
        assertInstanceOf(ChooserOverlayScreen.class, screen());
    }

    @Test
    void buttonsChangeTheSettingsAndSaveThem() throws IOException {
        open();
        // saving deletes the file first, so each value comes from that click alone: NEXT on the
        // type row takes 1 to 2.
        assertEquals("2", saving(NEXT, TYPE, "selected_hp_bar"));
        assertEquals("1", saving(PREV, TYPE, "selected_hp_bar"));
        assertEquals("1", saving(NEXT, X, "xpos"));
        assertEquals("0", saving(PREV, X, "xpos"));
        assertEquals("-1", saving(PREV, Y, "ypos"));
        assertEquals("0", saving(NEXT, Y, "ypos"));
        // One click steps scale by 0.05 and render distance by 100: 1.0 to 1.05, 2000 to 2100, and
        // back.
        assertEquals("1.05", saving(NEXT, SCALE, "scale_hp_bar"));
        assertEquals("1.0", saving(PREV, SCALE, "scale_hp_bar"));
        assertEquals("2100", saving(NEXT, DIST, "render_distance"));
        assertEquals("2000", saving(PREV, DIST, "render_distance"));
        // Clicks off the arrow grid flip the booleans: the three that start true save false, and
        // the other three save true.
        assertEquals("false", saving(226, 100, "toggle"));
        assertEquals("false", saving(115, 223, "show_hp"));
        assertEquals("false", saving(164, 223, "show_name"));
        assertEquals("false", saving(210, 223, "show_bar"));
        assertEquals("true", saving(115, 243, "show_on_aggro"));
        assertEquals("true", saving(164, 243, "show_damaged"));
        assertEquals("true", saving(210, 243, "show_hovered_mob"));
        click(226, 100);
        click(115, 223);
        assertTrue(TOGGLE && SHOW_HP);
    }

    @Test
    void arrowsKeepTheirBounds() throws IOException {
        ChooserOverlayScreen screen = open();
        click(PREV, TYPE);
        assertEquals(1, SELECTED_HP_BAR);
        assertFalse(Files.exists(config));
        // Twelve clicks reach 13; the thirteenth click and the direct call below stay at 13, the
        // top of the range.
        for (int i = 0; i < 13; i++) {
            click(NEXT, TYPE);
        }
        screen.nextHpBarType();
        assertEquals(13, SELECTED_HP_BAR);
        screen.previousHpBarType();
        assertEquals("12", saved("selected_hp_bar"));
        SELECTED_HP_BAR = 1;
        screen.previousHpBarType();
        assertEquals(1, SELECTED_HP_BAR);
        screen.nextHpBarType();
        assertEquals("2", saved("selected_hp_bar"));
        SCALE_HP_BAR = 0;
        RENDER_DISTANCE = 0;
        click(PREV, SCALE);
        click(PREV, DIST);
        assertEquals(0.0, SCALE_HP_BAR);
        assertEquals(0, RENDER_DISTANCE);
    }

    @Test
    void hAndEscapeCloseOtherKeysDoNot() {
        // 72 is H and 256 is GLFW's escape; each pass reopens the screen that the previous key
        // closed.
        for (int key : new int[] {72, 256}) {
            ChooserOverlayScreen screen = open();
            assertFalse(screen.method_25421());
            play("key 65");
            assertSame(screen, screen());
            play("key " + key);
            assertNull(screen());
        }
    }

    @Test
    void drawsPanelValuesPreviewAndButtons() {
        // A negative X is drawn as its digits followed by a minus sign, so -5 shows as "5-".
        XPOS = -5;
        SCALE_HP_BAR = 1.05;
        open();
        play("draw");
        assertTrue(quad("hpbar_choose.png", 0, 0, 144, 123));
        for (String text : new String[] {"Mob Health Bar", "Type", "1", "X Position", "5-", "Y Position", "0",
                "Scale", "1.05", "Render Distance", "2000", "Show", "Mob Name", "Hp", "Hovered"}) {
            assertTrue(text(text), text);
        }
        // The preview's rows in hpbar.png follow the type: type 1 uses v 0 and 12, and type 4
        // below uses v 62 and 72.
        assertTrue(quad("hpbar.png", 0, 0, 126, 11) && quad("hpbar.png", 0, 12, 90, 7));
        assertTrue(quad("hpbar_choose.png", 144, 0, 7, 11) && quad("hpbar_choose.png", 151, 0, 7, 11));
        assertTrue(quad("hpbar_choose.png", 144, 11, 15, 15) && quad("hpbar_choose.png", 0, 123, 52, 20));
        assertTrue(quad("hpbar_choose.png", 0, 143, 46, 20));
        SELECTED_HP_BAR = 4;
        play("draw");
        assertTrue(quad("hpbar.png", 0, 62, 101, 9) && quad("hpbar.png", 0, 72, 74, 7));
    }

    @Test
    void savedSettingsAreLoadedAtTheNextStart() throws Exception {
        assertEquals(values(ModConfigs.class), values(freshModConfigs()));
        for (Field field : ModConfigs.class.getFields()) {
            Object value = field.get(null);
            // Booleans are flipped, integers lowered by 3 and anything else cast to Double and
            // raised by 0.25, for example 2000 to 1997 and 1.0 to 1.25.
            field.set(null, value instanceof Boolean on ? !on : value instanceof Integer i ? i - 3 : (Double) value + 0.25);
        }
        // The fresh class reads the written file in its static initializer, so the maps match only
        // if each field survives the round trip.
        changeConfig();
        assertEquals(values(ModConfigs.class), values(freshModConfigs()));
    }

    @Test
    void unwritableConfigKeepsScreenAndValue() throws IOException {
        // A directory at the file's path makes every save fail with an IOException.
        Files.createDirectories(config);
        try {
            assertThrows(IOException.class, ModConfigs::changeConfig);
            ChooserOverlayScreen screen = open();
            // The failed save still leaves the new value in memory, the screen open and 2100 on
            // the next draw.
            click(NEXT, DIST);
            assertEquals(2100, RENDER_DISTANCE);
            assertSame(screen, screen());
            play("draw");
            assertTrue(text("2100"));
        } finally {
            Files.delete(config);
        }
    }

    private static ChooserOverlayScreen open() {
        play("key 72", "tick");
        return (ChooserOverlayScreen) screen();
    }

    private static void play(String... lines) {
        for (String line : lines) {
            FabricClient.run(line);
        }
    }

    private static Object screen() {
        return class_310.method_1551().field_1755;
    }

    private static void click(int x, int y) {
        play("click " + x + " " + y);
    }

    /** Clicks with no config file and returns the value the click saved under key. */
    private static String saving(int x, int y, String key) throws IOException {
        Files.deleteIfExists(config);
        click(x, y);
        return saved(key);
    }

    private static String saved(String key) throws IOException {
        // Throws if the file or the key is missing, so a click that saved nothing fails the test.
        return JsonParser.parseString(Files.readString(config)).getAsJsonObject().get(key).getAsString();
    }

    private static boolean text(String text) {
        return RenderSystem.DRAWN.stream().anyMatch(d -> text.equals(d.text()));
    }

    private static boolean quad(String texture, int u, int v, int width, int height) {
        return RenderSystem.DRAWN.stream().anyMatch(d -> d.texture() != null && d.texture().endsWith("/" + texture)
                && d.u() == u && d.v() == v && d.width() == width && d.height() == height);
    }

    /** ModConfigs as the next start loads it: defined again from its bytes. */
    private static Class<?> freshModConfigs() throws Exception {
        String name = ModConfigs.class.getName();
        byte[] bytes;
        try (InputStream in = ModConfigs.class.getResourceAsStream("ModConfigs.class")) {
            bytes = in.readAllBytes();
        }
        // Only ModConfigs is defined anew from the same bytes; all other classes come from the
        // parent and are shared with the test.
        ClassLoader loader = new ClassLoader(FabricClientTest.class.getClassLoader()) {
            @Override
            protected Class<?> loadClass(String className, boolean resolve) throws ClassNotFoundException {
                return className.equals(name) ? defineClass(name, bytes, 0, bytes.length) : super.loadClass(className, resolve);
            }
        };
        return Class.forName(name, true, loader);
    }

    private static Map<String, Object> values(Class<?> type) throws IllegalAccessException {
        // Sorted by name, so a failing comparison lists both sides in the same order.
        Map<String, Object> values = new TreeMap<>();
        for (Field field : type.getFields()) {
            values.put(field.getName(), field.get(null));
        }
        return values;
    }
}
