/*
 * Runs the Forge side in one client started through example.ForgeClient and drives it with run
 * commands such as key, click, window, scene, entity, block, draw and frame. Results are read from
 * the config values, the recorded name tag events and RenderSystem.DRAWN, the ordered log of
 * texture and text draws. Before each test, defaults() resets the config, closes any screen and
 * clears the log, so no test depends on another's settings. Of a bar's hpbar.png draws, the first
 * is the frame and the second the fill.
 */
package com.galsato.mobhealthbar;

import static example.ForgeClient.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import com.electronwill.nightconfig.core.UnmodifiableConfig;
import com.galsato.mobhealthbar.configs.ConfigHolder;
import com.galsato.mobhealthbar.configs.HpBarModConfig;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.systems.RenderSystem.Drawn;

import example.ForgeClient;
import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.client.event.RenderNameTagEvent;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The Forge side, started and driven the way example.ForgeClient does it. The window is 320x240,
 * so the chooser's widgets sit at fixed points.
 */
class ForgeClientTest {

    private static final String HPBAR = "mobhealthbar:textures/gui/hpbar.png";
    private static final String CHOOSE = "mobhealthbar:textures/gui/hpbar_choose.png";
    /**
     * These click points are valid only in the 320x240 window that defaults() sets: right arrows
     * sit near x 226 and left arrows at x 188, in rows 12 apart from type at y 149 to distance at
     * y 197.
     */
    private static final String ON_OFF = "click 225 100", TYPE_UP = "click 227 149", TYPE_DOWN = "click 188 149",
            X_UP = "click 226 161", X_DOWN = "click 188 161", Y_UP = "click 226 173", Y_DOWN = "click 188 173",
            SCALE_UP = "click 226 185", SCALE_DOWN = "click 188 185", DISTANCE_UP = "click 226 197", DISTANCE_DOWN = "click 188 197";

    @BeforeAll
    static void startOnce() throws Exception {
        // Starts the client only when none exists, so a client already running in this JVM is
        // reused.
        if (Minecraft.getInstance() == null) {
            ForgeClient.start();
        }
    }

    @BeforeEach
    void defaults() {
        // Values are reset from the spec itself, so every value in it goes back to its default,
        // listed or not.
        values().values().forEach(ForgeClientTest::reset);
        // A chooser left open by a previous test would otherwise take this test's keys and clicks.
        Minecraft.getInstance().setScreen(null);
        run("window 320 240");
        // Cleared last so that draws made during set-up are not counted.
        RenderSystem.DRAWN.clear();
    }

    /**
     * The type parameter captures the value's type so that set accepts getDefault(); on the
     * wildcard ConfigValue<?> from values() the call would not compile.
     */
    private static <T> void reset(ForgeConfigSpec.ConfigValue<T> value) {
        value.set(value.getDefault());
    }

    /**
     * Flattens the spec to dotted paths such as general.hpbar.type; the TreeMap's key order keeps
     * the defaults string in the first test stable.
     */
    private static Map<String, ForgeConfigSpec.ConfigValue<?>> values() {
        Map<String, ForgeConfigSpec.ConfigValue<?>> values = new TreeMap<>();
        collect(ConfigHolder.COMMON_SPEC.getValues(), "", values);
        return values;
    }

    private static void collect(UnmodifiableConfig config, String prefix, Map<String, ForgeConfigSpec.ConfigValue<?>> into) {
        for (UnmodifiableConfig.Entry entry : config.entrySet()) {
            // Sections recurse with their key and a dot added to the prefix; other entries are
            // stored as values.
            if (entry.getValue() instanceof UnmodifiableConfig section) {
                collect(section, prefix + entry.getKey() + ".", into);
            } else {
                into.put(prefix + entry.getKey(), entry.getValue());
            }
        }
    }

    private static List<Drawn> drawn(String texture) {
        // Keeps log order, so index 0 is the first matching draw.
        return RenderSystem.DRAWN.stream().filter(d -> texture.equals(d.texture())).toList();
    }

    private static boolean drawnText(String text) {
        return RenderSystem.DRAWN.stream().anyMatch(d -> text.equals(d.text()));
    }

    /** A scene with the player at 0 64 0 looking south (+z), the given inputs, then one first-person frame. */
    private static void frame(String... inputs) {
        run("scene 0 64 0 0 0");
        for (String input : inputs) {
            run(input);
        }
        // Clearing after the inputs leaves only this frame's draws in the log.
        RenderSystem.DRAWN.clear();
        run("frame first");
    }

    private static RenderNameTagEvent nameTag(String typeId) {
        // Returns the first recorded event whose entity type id matches, e.g. minecraft:zombie,
        // and throws when there is none.
        return ForgeClient.NAME_TAGS.stream().filter(e -> e.getEntity().getType().builtInRegistryHolder().key().location().toString().equals(typeId)).findFirst().orElseThrow();
    }

    private static boolean barOf(String path) {
        // Name text is logged as its translation key, so barOf("zombie") looks for
        // entity.minecraft.zombie, the name drawn with the bar.
        return drawnText("entity.minecraft." + path);
    }

    // Job 1 and 7: mod start registers the spec as COMMON and the H mapping; every setting has its default.
    @Test
    void modStartRegistersConfigAndKeyMapping() {
        assertSame(ConfigHolder.COMMON_SPEC, ModLoadingContext.get().configs.get(ModConfig.Type.COMMON));
        assertTrue(List.of(Minecraft.getInstance().options.keyMappings).contains(KeyHandler.OPEN_CHOOSER_WINDOW));
        // 72 is GLFW's code for H.
        assertEquals(72, KeyHandler.OPEN_CHOOSER_WINDOW.getKey().getValue());
        assertEquals("key.mobhealthbar.chooser", KeyHandler.OPEN_CHOOSER_WINDOW.getName());
        Map<String, Object> defaults = new TreeMap<>();
        values().forEach((path, value) -> defaults.put(path, value.getDefault()));
        // All sixteen defaults, sorted by path and compared as one string.
        assertEquals("{general.blacklist=minecraft:ender_dragon, general.hpbar.render-distance=2000, general.hpbar.scale-bar=1.0,"
                + " general.hpbar.scale-name=1.0, general.hpbar.scale-nums=1.0, general.hpbar.type=1, general.hpbar.x-pos=0,"
                + " general.hpbar.y-pos=0, general.on_aggro=false, general.onvisible=true, general.show_bar=true,"
                + " general.show_damaged=false, general.show_hovered=false, general.show_hp=true, general.show_name=true,"
                + " general.toogle=true}", defaults.toString());
        // Both names give the same object, so a value set under either name is seen under both.
        assertSame(ConfigHolder.COMMON.TOGGLE_HP_BARS, HpBarModConfig.TOGGLE_HP_BARS);
    }

    // Job 2 and the keys: H opens the paused chooser; H or Escape close it, other keys don't.
    @Test
    void keysOpenAndCloseTheChooser() {
        // 65 (A) neither opens nor closes the chooser; 256 is Escape.
        run("key 65");
        assertNull(Minecraft.getInstance().screen);
        run("key 72");
        assertInstanceOf(HpBarChooser.class, Minecraft.getInstance().screen);
        assertTrue(Minecraft.getInstance().isPaused());
        run("key 65");
        assertInstanceOf(HpBarChooser.class, Minecraft.getInstance().screen);
        run("key 72");
        assertNull(Minecraft.getInstance().screen);
        run("key 72");
        run("key 256");
        assertNull(Minecraft.getInstance().screen);
    }

    // Job 3: each button changes its setting in ConfigHolder.COMMON.
    @Test
    void buttonsChangeTheSettings() {
        run("key 72");
        // From the defaults: type 1+1+1-1 = 2, x 0-1-1 = -2, y 1, scale 1.0+0.05 = 1.05 and
        // distance 2000-100 = 1900; the on/off click turns the bars off, and the six clicks on
        // rows y 220 and 240 each flip one show setting.
        for (String click : List.of(ON_OFF, TYPE_UP, TYPE_UP, TYPE_DOWN, X_DOWN, X_DOWN, Y_UP, SCALE_UP, DISTANCE_DOWN,
                "click 110 220", "click 160 220", "click 205 220", "click 110 240", "click 160 240", "click 205 240")) {
            run(click);
        }
        assertFalse(ConfigHolder.COMMON.TOGGLE_HP_BARS.get());
        // HP_BAR_TYPE holds four ints: type, x, y and render distance at indices 0 to 3.
        assertEquals(2, ConfigHolder.COMMON.HP_BAR_TYPE[0].get());
        assertEquals(-2, ConfigHolder.COMMON.HP_BAR_TYPE[1].get());
        assertEquals(1, ConfigHolder.COMMON.HP_BAR_TYPE[2].get());
        assertEquals(1.05, ConfigHolder.COMMON.HP_BAR_SCALE[0].get(), 1e-9);
        assertEquals(1900, ConfigHolder.COMMON.HP_BAR_TYPE[3].get());
        assertFalse(ConfigHolder.COMMON.SHOW_HP.get());
        assertFalse(ConfigHolder.COMMON.SHOW_NAME.get());
        assertFalse(ConfigHolder.COMMON.SHOW_BAR.get());
        assertTrue(ConfigHolder.COMMON.SHOW_ON_AGGRO.get());
        assertTrue(ConfigHolder.COMMON.SHOW_DAMAGED.get());
        assertTrue(ConfigHolder.COMMON.SHOW_HOVERED_MOB.get());
        run(SCALE_DOWN);
        run(X_UP);
        run(Y_DOWN);
        run(DISTANCE_UP);
        // Each step back undoes one step: 1.05-0.05 = 1.0, -2+1 = -1, 1-1 = 0, 1900+100 = 2000.
        assertEquals(1.0, ConfigHolder.COMMON.HP_BAR_SCALE[0].get(), 1e-9);
        assertEquals(-1, ConfigHolder.COMMON.HP_BAR_TYPE[1].get());
        assertEquals(0, ConfigHolder.COMMON.HP_BAR_TYPE[2].get());
        assertEquals(2000, ConfigHolder.COMMON.HP_BAR_TYPE[3].get());
        // The toggles show their flipped state: the Hp button is now off.
        run("draw");
        // The Hp toggle at 89, 213 now uses v 143 and red 0xFF5555, OldButton's off look.
        Drawn hpButton = drawn(CHOOSE).stream().filter(d -> d.x() == 89 && d.y() == 213).findFirst().orElseThrow();
        assertEquals(143, hpButton.v());
        assertTrue(RenderSystem.DRAWN.stream().anyMatch(d -> "Hp".equals(d.text()) && d.color() == 0xFF5555));
    }

    @Test
    void buttonsStopAtTheirBounds() {
        run("key 72");
        // Type stays between 1 and maxHpBars; scale and distance stop at 0.
        run(TYPE_DOWN);
        assertEquals(1, ConfigHolder.COMMON.HP_BAR_TYPE[0].get());
        ConfigHolder.COMMON.HP_BAR_TYPE[0].set(MobHealthBar.maxHpBars);
        run(TYPE_UP);
        assertEquals(MobHealthBar.maxHpBars, ConfigHolder.COMMON.HP_BAR_TYPE[0].get());
        ConfigHolder.COMMON.HP_BAR_SCALE[0].set(0.0);
        ConfigHolder.COMMON.HP_BAR_TYPE[3].set(0);
        run(SCALE_DOWN);
        run(DISTANCE_DOWN);
        assertEquals(0.0, ConfigHolder.COMMON.HP_BAR_SCALE[0].get());
        assertEquals(0, ConfigHolder.COMMON.HP_BAR_TYPE[3].get());
    }

    // Job 4: panel, title, labels and values, the preview at 15 of 20, then the button sprites.
    @Test
    void chooserDrawsPanelValuesPreviewAndButtons() {
        run("key 72");
        // Three steps give 1.0 + 3 × 0.05 = 1.15, the scale text expected below.
        run(SCALE_UP);
        run(SCALE_UP);
        run(SCALE_UP);
        run("draw");
        List<Drawn> all = List.copyOf(RenderSystem.DRAWN);
        Drawn panel = all.get(0);
        // The first draw is the panel, 144x123 from the chooser texture's origin, placed at 89,
        // 91.
        assertEquals(List.of(CHOOSE, 89, 91, 0, 0, 144, 123), List.of(panel.texture(), panel.x(), panel.y(), panel.u(), panel.v(), panel.width(), panel.height()));
        for (String text : List.of("Mob Health Bar", "Type", "X Position", "Y Position", "Scale", "Render Distance", "Show", "1", "0", "1.15", "2000", "Mob Name")) {
            assertTrue(drawnText(text), text);
        }
        List<Drawn> preview = drawn(HPBAR);
        // The frame is 126x11 at u 0, v 0 and the fill is 90 wide at v 12. This fits 15/20 × 121 =
        // 90.75 rounded down, as 6, 60 and 121 do in the tests below.
        assertEquals(List.of(0, 0, 126, 11), List.of(preview.get(0).u(), preview.get(0).v(), preview.get(0).width(), preview.get(0).height()));
        assertEquals(List.of(12, 90, 7), List.of(preview.get(1).v(), preview.get(1).width(), preview.get(1).height()));
        assertFalse(drawnText(" in %"));
        List<Drawn> sprites = drawn(CHOOSE);
        // Panel, on/off switch, ten arrows for five settings and six toggle buttons.
        assertEquals(1 + 1 + 10 + 6, sprites.size());
        // The switch is drawn after the preview fill and shows the on sprite, u 144, v 11.
        assertTrue(all.indexOf(sprites.get(1)) > all.indexOf(preview.get(1)));
        assertEquals(List.of(144, 11), List.of(sprites.get(1).u(), sprites.get(1).v()));

        // Every type draws its fill in front of its frame; 14 also writes " in %".
        for (int type = 1; type <= MobHealthBar.maxHpBars; type++) {
            ConfigHolder.COMMON.HP_BAR_TYPE[0].set(type);
            RenderSystem.DRAWN.clear();
            run("draw");
            List<Drawn> bar = drawn(HPBAR);
            // Only z is compared, so the check holds whatever positions each type uses.
            assertTrue(bar.get(1).at().z > bar.get(0).at().z, "type " + type);
        }
        assertTrue(drawnText(" in %"));
    }

    // Job 5: the living entity or item frame under the crosshair, within entity reach and not behind a block.
    @Test
    void crosshairPicksTheEntityInReach() {
        ConfigHolder.COMMON.SHOW_HOVERED_MOB.set(true);
        // The entity arguments used here are health, max health, x, y and z; this zombie is 4
        // blocks straight ahead.
        frame("entity mob minecraft:zombie 20 20 0 64 4");
        Entity zombie = nameTag("minecraft:zombie").getEntity();
        assertSame(zombie, ForgeRegistryEvents.crosshairPickEntity);
        run("frame third");
        assertSame(zombie, ForgeRegistryEvents.crosshairPickEntity);
        // An item frame 3 blocks ahead near eye height is picked too.
        frame("entity itemframe minecraft:item_frame 0 0 0 65.2 3");
        assertSame(nameTag("minecraft:item_frame").getEntity(), ForgeRegistryEvents.crosshairPickEntity);
        // An empty view clears the pick rather than keeping the last one.
        frame();
        assertNull(ForgeRegistryEvents.crosshairPickEntity);
        // The block at 0 65 2 stands between the eye and the zombie.
        frame("entity mob minecraft:zombie 20 20 0 64 4", "block 0 65 2");
        assertNull(ForgeRegistryEvents.crosshairPickEntity);
        // Entity reach is 3 + render distance / 200: 13 by default, 14 at 2200.
        frame("entity mob minecraft:zombie 20 20 0 64 14");
        assertNull(ForgeRegistryEvents.crosshairPickEntity);
        ConfigHolder.COMMON.HP_BAR_TYPE[3].set(2200);
        // Only a new frame is run, so the same zombie, 14 blocks ahead, is now in reach.
        run("frame first");
        assertSame(nameTag("minecraft:zombie").getEntity(), ForgeRegistryEvents.crosshairPickEntity);
    }

    // Job 6: the vanilla tag is denied and blanked, the bar, name and hp text are drawn; never the local player's.
    @Test
    void nameTagEventDrawsTheBar() {
        frame("entity mob minecraft:zombie 10 20 0 64 4");
        RenderNameTagEvent event = nameTag("minecraft:zombie");
        assertEquals(Event.Result.DENY, event.getResult());
        assertEquals("", event.getContent().getString());
        List<Drawn> bar = drawn(HPBAR);
        // The fill is 60 wide for 10 of 20: 10/20 × 121 = 60.5, rounded down.
        assertEquals(List.of(0, 126, 11, 12, 60, 7), List.of(bar.get(0).v(), bar.get(0).width(), bar.get(0).height(), bar.get(1).v(), bar.get(1).width(), bar.get(1).height()));
        assertTrue(barOf("zombie"));
        assertTrue(drawnText("10/20"));
        RenderSystem.DRAWN.clear();
        run("frame third");
        assertEquals(Event.Result.DENY, nameTag("minecraft:player").getResult());
        // The two draws are the zombie's frame and fill; none are made for the local player.
        assertEquals(2, drawn(HPBAR).size());
        // A blacklisted player keeps its name tag text and gets no bar.
        ConfigHolder.COMMON.BLACKLIST.set("minecraft:player");
        frame("entity player minecraft:player 20 20 0 64 4");
        // A blacklisted entity's event keeps its name key as content.
        assertEquals("entity.minecraft.player", nameTag("minecraft:player").getContent().getString());
        assertTrue(drawn(HPBAR).isEmpty());
    }

    @Test
    void blacklistRenderDistanceAndToggleHideBars() {
        // Setting the list replaces the default, so ender_dragon is repeated beside zombie.
        ConfigHolder.COMMON.BLACKLIST.set("minecraft:ender_dragon,minecraft:zombie");
        frame("entity mob minecraft:zombie 20 20 0 64 4", "entity armorstand minecraft:armor_stand 20 20 2 64 4");
        assertFalse(barOf("zombie"));
        assertTrue(barOf("armor_stand"));
        // Blacklisting drops the bar, yet the vanilla tag is still denied.
        assertEquals(Event.Result.DENY, nameTag("minecraft:zombie").getResult());
        // At distance 100 the husk 20 blocks away gets no bar, while the skeleton 5 away does.
        ConfigHolder.COMMON.HP_BAR_TYPE[3].set(100);
        frame("entity mob minecraft:husk 20 20 0 64 20", "entity mob minecraft:skeleton 20 20 0 64 5");
        assertFalse(barOf("husk"));
        assertTrue(barOf("skeleton"));
        ConfigHolder.COMMON.TOGGLE_HP_BARS.set(false);
        frame("entity mob minecraft:skeleton 20 20 0 64 5");
        assertTrue(drawn(HPBAR).isEmpty());
    }

    @Test
    void damagedAggressiveAndHoveredFilters() {
        ConfigHolder.COMMON.SHOW_DAMAGED.set(true);
        // Only entities below max health keep a bar: 20/20 loses it and 19/20 keeps it.
        frame("entity mob minecraft:zombie 20 20 0 64 4", "entity mob minecraft:skeleton 19 20 2 64 4");
        assertFalse(barOf("zombie"));
        assertTrue(barOf("skeleton"));
        ConfigHolder.COMMON.SHOW_DAMAGED.set(false);
        ConfigHolder.COMMON.SHOW_ON_AGGRO.set(true);
        // Only the entity spawned with the aggressive flag keeps its bar.
        frame("entity mob minecraft:zombie 20 20 0 64 4 aggressive", "entity mob minecraft:skeleton 20 20 2 64 4");
        assertTrue(barOf("zombie"));
        assertFalse(barOf("skeleton"));
        ConfigHolder.COMMON.SHOW_ON_AGGRO.set(false);
        ConfigHolder.COMMON.SHOW_HOVERED_MOB.set(true);
        // With the toggle off, the zombie under the crosshair still gets a bar, and the skeleton 2
        // blocks to the side does not.
        ConfigHolder.COMMON.TOGGLE_HP_BARS.set(false);
        frame("entity mob minecraft:zombie 20 20 0 64 4", "entity mob minecraft:skeleton 20 20 2 64 4");
        assertTrue(barOf("zombie"));
        assertFalse(barOf("skeleton"));
    }

    @Test
    void invisibleAndRiddenEntitiesAreLeftAlone() {
        frame("entity mob minecraft:zombie 20 20 0 64 4 invisible", "entity mob minecraft:pig 20 20 2 64 4", "entity mob minecraft:skeleton 20 20 2 64 4");
        // The mount happens after the first frame, so a second frame is run to see its effect.
        nameTag("minecraft:skeleton").getEntity().startRiding(nameTag("minecraft:pig").getEntity());
        RenderSystem.DRAWN.clear();
        run("frame first");
        // The invisible entity and the ridden pig keep DEFAULT and get no bar; the rider still
        // gets one.
        assertEquals(Event.Result.DEFAULT, nameTag("minecraft:zombie").getResult());
        assertEquals(Event.Result.DEFAULT, nameTag("minecraft:pig").getResult());
        assertFalse(barOf("zombie"));
        assertFalse(barOf("pig"));
        assertTrue(barOf("skeleton"));
    }

    @Test
    void healthIsShownBetweenOneAndMax() {
        frame("entity mob minecraft:zombie 0.5 20 0 64 4");
        assertTrue(drawnText("1/20"));
        // The fill is 6 wide, from the shown 1: 1/20 × 121 = 6.05, where the raw 0.5 would give 3.
        assertEquals(6, drawn(HPBAR).get(1).width());
        frame("entity mob minecraft:zombie 25 20 0 64 4");
        assertTrue(drawnText("20/20"));
        // Health above max shows as 20/20 and fills the full 121.
        assertEquals(121, drawn(HPBAR).get(1).width());
    }

    @Test
    void barTypesFillTheirOwnWay() {
        ConfigHolder.COMMON.HP_BAR_TYPE[0].set(9);
        frame("entity mob minecraft:zombie 10 20 0 64 4");
        Drawn fill = drawn(HPBAR).get(1);
        // Type 9 fills differently from type 1: 14 by 6 at v 160 for half health, with no
        // current/max text.
        assertEquals(List.of(154 + 6, 14, 6), List.of(fill.v(), fill.width(), fill.height()));
        assertFalse(drawnText("10/20"));
        ConfigHolder.COMMON.HP_BAR_TYPE[0].set(8);
        frame("entity mob minecraft:zombie 10 20 0 64 4");
        // Type 8 fills 5 by 12 at v 154 and also leaves out the numbers, yet it still draws the
        // name.
        assertEquals(List.of(154, 5, 12), List.of(drawn(HPBAR).get(1).v(), drawn(HPBAR).get(1).width(), drawn(HPBAR).get(1).height()));
        assertFalse(drawnText("10/20"));
        assertTrue(barOf("zombie"));
    }
}
