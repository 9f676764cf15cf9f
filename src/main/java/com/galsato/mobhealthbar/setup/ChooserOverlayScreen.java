/*
 * Builds and draws a client-side settings panel for the mob health bar. method_25426 registers
 * stepper and toggle buttons whose callbacks edit static fields of ModConfigs and then call
 * ModConfigs.changeConfig. method_25394 reads those same static fields back on every draw, so a
 * press shows up in the labels and the bar preview on the next frame. The preview draws the
 * selected bar type at a fixed 15 out of 20 health, so each type's fill can be compared at the
 * same fraction. All text goes through the static draw helpers at the bottom, which draw without
 * shadow.
 */
package com.galsato.mobhealthbar.setup;

import com.galsato.mobhealthbar.config.ModConfigs;
import com.galsato.mobhealthbar.gui.next_button.NextButtonWidget;
import com.galsato.mobhealthbar.gui.next_button.NextClickableWidget;
import com.galsato.mobhealthbar.gui.normalbutton.OldButton;
import com.galsato.mobhealthbar.gui.on_off_button.OnOffButtonWidget;
import com.galsato.mobhealthbar.gui.on_off_button.OnOffClickableWidget;
import com.galsato.mobhealthbar.gui.previous_button.PreviousButtonWidget;
import com.galsato.mobhealthbar.gui.previous_button.PreviousClickableWidget;
import com.mojang.blaze3d.systems.RenderSystem;

import java.io.IOException;
import java.text.DecimalFormat;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_289;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_4587;
import net.minecraft.class_4597;

import org.joml.Matrix4f;
import org.lwjgl.glfw.GLFW;

/**
 * Client-only screen whose widget and text positions are all offsets from the center, computed
 * from field_22789 and field_22790, the fields method_25394 uses as width and height.
 */
@Environment(EnvType.CLIENT)
public class ChooserOverlayScreen extends class_437 {

    /**
     * Typed slots for the stepper and toggle widgets; the widgets built in method_25426 are handed
     * straight to method_37063 and are not stored in these fields.
     */
    private NextClickableWidget nexttype;
    private NextClickableWidget nextxpos;
    private NextClickableWidget nextypos;
    private NextClickableWidget nextscale;
    private NextClickableWidget nextrenderdistance;
    private PreviousClickableWidget previoustype;
    private PreviousClickableWidget previousxpos;
    private PreviousClickableWidget previousypos;
    private PreviousClickableWidget previousscale;
    private PreviousClickableWidget previousrenderdistance;
    private OnOffClickableWidget onbutton;
    /**
     * Background panel texture, drawn at 144x123 in method_25394.
     */
    public static final class_2960 HP_BAR_CHOOSE = new class_2960("mobhealthbar", "textures/gui/hpbar_choose.png");
    /**
     * Single texture from which every preview case takes both its frame and its fill, each case at
     * its own vertical offset.
     */
    public static final class_2960 HP_BAR_GUI = new class_2960("mobhealthbar", "textures/gui/hpbar.png");
    /**
     * Formats the scale label with exactly two decimals, using the default locale's decimal
     * separator: 1.0 becomes 1.00 and 0.95 stays 0.95.
     */
    public static final DecimalFormat df = new DecimalFormat("0.00");
    /**
     * Passes the text built from the key mobhealthbar.hpbarchooser to the parent constructor.
     */
    public ChooserOverlayScreen() {
        super(class_2561.method_43471("mobhealthbar.hpbarchooser"));
    }

    /**
     * Steps the bar type up with the same ceiling of 13 that the next-type button uses; at 13
     * nothing changes and changeConfig is not called.
     */
    public void nextHpBarType() throws IOException {
        if (ModConfigs.SELECTED_HP_BAR < 13) {
            ModConfigs.SELECTED_HP_BAR = ModConfigs.SELECTED_HP_BAR + 1;
            // An IOException from changeConfig propagates to the caller here, whereas the button
            // callbacks catch and print it.
            ModConfigs.changeConfig();
        }
    }

    /**
     * Mirror of nextHpBarType with a floor of 1: at 2 the type becomes 1, and at 1 nothing changes
     * and changeConfig is not called.
     */
    public void previousHpBarType() throws IOException {
        if (ModConfigs.SELECTED_HP_BAR > 1) {
            ModConfigs.SELECTED_HP_BAR = ModConfigs.SELECTED_HP_BAR - 1;
            ModConfigs.changeConfig();
        }
    }


    /**
     * Key handler that compares the incoming key code with the open-chooser binding and with
     * Escape.
     */
    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Because && binds tighter than ||, the open-chooser key triggers method_25419
        // unconditionally, while Escape does so only when method_25422() returns true.
        if (keyCode == KeyBindingsTest.openChooserWindow.method_1429().method_1444() || keyCode == GLFW.GLFW_KEY_ESCAPE && method_25422()) {
            this.method_25419();
        }
        // Reports true for every key, whether or not it matched either branch above.
        return true;
    }

    /**
     * Calls super first, then registers each widget through method_37063; positions are read from
     * field_22789 and field_22790 when this runs, so the layout reflects those values only as of
     * the last time this method ran.
     */
    @Override
    protected void method_25426() {
        super.method_25426();
        // 15x15 switch near the top of the panel that flips ModConfigs.TOGGLE and writes the
        // config; a failed write only prints a stack trace, and the flag stays flipped in memory.
        this.method_37063(new OnOffButtonWidget(field_22789/2 + 59, field_22790 / 2 - 27, 15, 15, class_2561.method_43470(""), button -> {
            if (ModConfigs.TOGGLE){
                ModConfigs.TOGGLE = false;
                try {
                    ModConfigs.changeConfig();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }else{
                ModConfigs.TOGGLE = true;
                try {
                    ModConfigs.changeConfig();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }));
        // Type steppers sit in the row at +24, next on the right at +64 and previous on the left
        // at +25; each is 7x11.
        this.method_37063(new NextButtonWidget(field_22789/2 + 64, this.field_22790 / 2 + 24, 7, 11, class_2561.method_43470(""), button -> {
            // Keeps the type within 1 to 13, the values the preview switch distinguishes: from 12
            // a press gives 13, at 13 it stays and nothing is written.
            if (ModConfigs.SELECTED_HP_BAR < 13) {
                ModConfigs.SELECTED_HP_BAR++;
                try {
                    ModConfigs.changeConfig();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }));
        this.method_37063(new PreviousButtonWidget(field_22789/2 + 25, this.field_22790 / 2 + 24, 7, 11, class_2561.method_43470(""), button -> {
            // Floor of 1: from 2 a press gives 1, at 1 nothing changes and no write happens.
            if (ModConfigs.SELECTED_HP_BAR > 1) {
                ModConfigs.SELECTED_HP_BAR--;
                try {
                    ModConfigs.changeConfig();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }));
        // Horizontal offset stepper in the row at +36; there is no bound in either direction, and
        // every press writes the config.
        this.method_37063(new NextButtonWidget(field_22789/2 + 63, this.field_22790 / 2 + 36, 7, 11, class_2561.method_43470(""), button -> {
            ModConfigs.XPOS++;
            try {
                ModConfigs.changeConfig();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }));
        this.method_37063(new PreviousButtonWidget(field_22789/2 + 25, this.field_22790 / 2 + 36, 7, 11, class_2561.method_43470(""), button -> {
            ModConfigs.XPOS--;
            try {
                ModConfigs.changeConfig();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }));

        // Vertical offset stepper in the row at +48, also unbounded, one unit per press.
        this.method_37063(new NextButtonWidget(field_22789/2 + 63, this.field_22790 / 2 + 48, 7, 11, class_2561.method_43470(""), button -> {
            ModConfigs.YPOS++;
            try {
                ModConfigs.changeConfig();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }));
        this.method_37063(new PreviousButtonWidget(field_22789/2 + 25, this.field_22790 / 2 + 48, 7, 11, class_2561.method_43470(""), button -> {
            ModConfigs.YPOS--;
            try {
                ModConfigs.changeConfig();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }));

        // Scale grows by 0.05 per press with no upper bound; repeated double additions can drift
        // slightly, which the two-decimal label hides.
        this.method_37063(new NextButtonWidget(field_22789/2 + 63, this.field_22790 / 2 + 60, 7, 11, class_2561.method_43470(""), button -> {
            ModConfigs.SCALE_HP_BAR = ModConfigs.SCALE_HP_BAR + 0.05;
            try {
                ModConfigs.changeConfig();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }));
        this.method_37063(new PreviousButtonWidget(field_22789/2 + 25, this.field_22790 / 2 + 60, 7, 11, class_2561.method_43470(""), button -> {
            // The decrease is applied only while the scale is above zero, so each press below that
            // point is ignored and writes nothing.
            if (ModConfigs.SCALE_HP_BAR > 0){
                ModConfigs.SCALE_HP_BAR = ModConfigs.SCALE_HP_BAR - 0.05;
                try {
                    ModConfigs.changeConfig();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }));

        // Render distance stepper in the row at +72, moving in steps of 100 with no upper bound.
        this.method_37063(new NextButtonWidget(field_22789/2 + 63, this.field_22790 / 2 + 72, 7, 11, class_2561.method_43470(""), button -> {
            ModConfigs.RENDER_DISTANCE = ModConfigs.RENDER_DISTANCE + 100;
            try {
                ModConfigs.changeConfig();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }));
        this.method_37063(new PreviousButtonWidget(field_22789/2 + 25, this.field_22790 / 2 + 72, 7, 11, class_2561.method_43470(""), button -> {
            // Lowered only while above zero: from 100 a press gives 0, after which further presses
            // are ignored.
            if (ModConfigs.RENDER_DISTANCE > 0){
                ModConfigs.RENDER_DISTANCE = ModConfigs.RENDER_DISTANCE - 100;
                try {
                    ModConfigs.changeConfig();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }));

        // Bottom two rows hold six show toggles, with columns at offsets -71, -19 and +27 and rows
        // at +93 and +113; the last constructor argument is the flag value read at the moment the
        // widget is built.
        this.method_37063(new OldButton(field_22789/2 - 71, this.field_22790/2 + 93, 52, 20, class_2561.method_43470("Hp"), button -> {
            if (ModConfigs.SHOW_HP){
                ModConfigs.SHOW_HP = false;
                try {
                    ModConfigs.changeConfig();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            else {
                ModConfigs.SHOW_HP = true;
                try {
                    ModConfigs.changeConfig();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        },ModConfigs.SHOW_HP));

        this.method_37063(new OldButton(field_22789/2 - 19, this.field_22790/2 + 93, 46, 20, class_2561.method_43470("Name"), button -> {
            if (ModConfigs.SHOW_NAME){
                ModConfigs.SHOW_NAME = false;
                try {
                    ModConfigs.changeConfig();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            else {
                ModConfigs.SHOW_NAME = true;
                try {
                    ModConfigs.changeConfig();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        },ModConfigs.SHOW_NAME));

        // Unlike the Hp and Name toggles, this one flips the flag in either branch and then calls
        // changeConfig once after the if/else; the stored result is the same.
        this.method_37063(new OldButton(field_22789/2 + 27, this.field_22790/2 + 93, 46, 20, class_2561.method_43470("Hp Bar"), button -> {
            if (ModConfigs.SHOW_BAR){
                ModConfigs.SHOW_BAR = false;
            }
            else {
                ModConfigs.SHOW_BAR = true;
            }
            try {
                ModConfigs.changeConfig();
            } catch (IOException e) {
                e.printStackTrace();
            }
        },ModConfigs.SHOW_BAR));

        this.method_37063(new OldButton(field_22789/2 - 71, this.field_22790/2 + 113, 52, 20, class_2561.method_43470("On Aggro"), button -> {
            if (ModConfigs.SHOW_ON_AGGRO){
                ModConfigs.SHOW_ON_AGGRO = false;
            }
            else {
                ModConfigs.SHOW_ON_AGGRO = true;
            }
            try {
                ModConfigs.changeConfig();
            } catch (IOException e) {
                e.printStackTrace();
            }
        },ModConfigs.SHOW_ON_AGGRO));

        this.method_37063(new OldButton(field_22789/2 - 19, this.field_22790/2 + 113, 46, 20, class_2561.method_43470("Damaged"), button -> {
            if (ModConfigs.SHOW_DAMAGED){
                ModConfigs.SHOW_DAMAGED = false;
            }
            else {
                ModConfigs.SHOW_DAMAGED = true;
            }
            try {
                ModConfigs.changeConfig();
            } catch (IOException e) {
                e.printStackTrace();
            }
        },ModConfigs.SHOW_DAMAGED));

        this.method_37063(new OldButton(field_22789/2 + 27, this.field_22790/2 + 113, 46, 20, class_2561.method_43470("Hovered"), button -> {
            if (ModConfigs.SHOW_HOVERED_MOB){
                ModConfigs.SHOW_HOVERED_MOB = false;
            }
            else {
                ModConfigs.SHOW_HOVERED_MOB = true;
            }
            try {
                ModConfigs.changeConfig();
            } catch (IOException e) {
                e.printStackTrace();
            }
        },ModConfigs.SHOW_HOVERED_MOB));

    }

    @Override
    public boolean method_25421() {
        return false;
    }

    /**
     * Draws the panel, the labels with their current ModConfigs values and a preview of the
     * selected bar, then calls super last.
     */
    @Override
    public void method_25394(class_332 gui, int mouseX, int mouseY, float partialTicks) {
        // Any exception inside this block is discarded and drawing continues with super; the
        // matching method_22909 and profiler close sit inside the try, so they run only when
        // nothing throws before them.
        try {
            class_4587 matrixStackIn = gui.method_51448();
            class_310 minecraft = class_310.method_1551();
            // Text rows use this reduced height, which lifts them against the widget rows: with
            // field_22790 = 240, screenHeight/2 is 88 while field_22790/2 is 120, so the title at
            // +5 lands at 93.
            int screenHeight = field_22790 - 63;
            int screenWidth = field_22789;
            class_327 fontrenderer = field_22793;
            // Opens a profiler section labelled hpBarChooser; it is closed by the method_15407
            // call near the end, and the two must stay paired.
            minecraft.method_16011().method_15396("hpBarChooser");
            // Paired with method_22909 at the end of the try, so the depth shifts applied by the
            // preview cases do not leak past this method.
            matrixStackIn.method_22903();
            RenderSystem.setShaderTexture(0, HP_BAR_CHOOSE);
            // With field_22790 = 240 this gives 120 - 32 + 3 = 91, the top edge of the 144x123
            // panel whose left edge is 71 pixels left of center.
            int barY = field_22790/2 - 32 +3;
            gui.method_25302(HP_BAR_CHOOSE, screenWidth / 2 - 71, barY, 0, 0, 144, 123);

            // Title centered by subtracting half its measured width from the panel center at
            // screenWidth/2 + 4; the color comes from parsing the hex text 434343 into an int.
            drawString(matrixStackIn, fontrenderer, "Mob Health Bar", screenWidth / 2 + 4 - fontrenderer.method_1727("Mob Health Bar") / 2, screenHeight / 2 + 5, Integer.parseInt("434343", 16));

            drawString(matrixStackIn, fontrenderer, "Type", screenWidth / 2 - 66, screenHeight / 2 + 56, Integer.parseInt("434343", 16));
            // Each value label is centered on screenWidth/2 + 47, between the previous and next
            // buttons of its row.
            drawString(matrixStackIn, fontrenderer, String.valueOf(ModConfigs.SELECTED_HP_BAR), screenWidth / 2 + 47 - fontrenderer.method_1727(String.valueOf(ModConfigs.SELECTED_HP_BAR)) / 2, screenHeight / 2 + 56, Integer.parseInt("434343", 16));

            String elojelx;

            // Sign suffix for the X label: the value is drawn as its absolute value followed by
            // this suffix.
            if (ModConfigs.XPOS < 0){
                 elojelx = "-";
            }
            else{
                elojelx = "";
            }

            drawString(matrixStackIn, fontrenderer, "X Position", screenWidth / 2 - 66, screenHeight / 2 + 67, Integer.parseInt("434343", 16));
            // For XPOS = -5 the drawn text is 5-, and centering measures String.valueOf(XPOS),
            // which is -5, the same number of characters.
            drawString(matrixStackIn, fontrenderer, String.valueOf(Math.abs(ModConfigs.XPOS)) + elojelx, screenWidth / 2 + 47 - fontrenderer.method_1727(String.valueOf(ModConfigs.XPOS)) / 2, screenHeight / 2 + 68, Integer.parseInt("434343", 16));

            String elojely;
            if (ModConfigs.YPOS < 0){
                elojely = "-";
            }
            else{
                elojely = "";
            }
            drawString(matrixStackIn, fontrenderer, "Y Position", screenWidth / 2 - 66, screenHeight / 2 + 79, Integer.parseInt("434343", 16));
            drawString(matrixStackIn, fontrenderer, String.valueOf(Math.abs(ModConfigs.YPOS)) + elojely, screenWidth / 2 + 47 - fontrenderer.method_1727(String.valueOf(ModConfigs.YPOS)) / 2, screenHeight / 2 + 80, Integer.parseInt("434343", 16));

            drawString(matrixStackIn, fontrenderer, "Scale", screenWidth / 2 - 66, screenHeight / 2 + 91, Integer.parseInt("434343", 16));
            // Both the drawn text and its width come from df, so the label is centered on exactly
            // the string that is drawn.
            drawString(matrixStackIn, fontrenderer, df.format(ModConfigs.SCALE_HP_BAR),  screenWidth / 2 + 47 - fontrenderer.method_1727(df.format(ModConfigs.SCALE_HP_BAR)) / 2, screenHeight / 2 + 92, Integer.parseInt("434343", 16));

            drawString(matrixStackIn, fontrenderer, "Render Distance", screenWidth / 2 - 66, screenHeight / 2 + 103, Integer.parseInt("434343", 16));
            drawString(matrixStackIn, fontrenderer, String.valueOf(ModConfigs.RENDER_DISTANCE), screenWidth / 2 + 47 - fontrenderer.method_1727(String.valueOf(ModConfigs.RENDER_DISTANCE)) / 2, screenHeight / 2 + 104, Integer.parseInt("434343", 16));

            // Heading above the six toggle buttons, centered at screenWidth/2 - 2.
            drawString(matrixStackIn, fontrenderer, "Show", screenWidth / 2 - 2 - fontrenderer.method_1727("Show") / 2, screenHeight / 2 + 115, Integer.parseInt("434343", 16));


            // Every preview case below draws from HP_BAR_GUI, so it is set once before the switch.
            RenderSystem.setShaderTexture(0, HP_BAR_GUI);

            // preview of the selected bar type at a fixed 15/20 health
            Integer HpBarType = ModConfigs.SELECTED_HP_BAR;
            // Fixed sample health of 15 out of 20 for the preview.
            float vit = 20;
            float hp = 15;
            float widthMultiplier = 121f / vit;
            // Default fill width: 121/20 = 6.05, times 15 gives 90.75, floored to 90 pixels; each
            // case recomputes it with its own track length.
            int currentWidth = (int) Math.floor(hp * widthMultiplier);
            boolean textName = true;
            boolean textHp = true;
            float scaleText = 0.7f;
            float translateTextX = 0f;
            float translateText = 11;

            // Cases 2 to 13 each pick a frame and fill region; type 1 and any other value fall
            // through to default.
            switch (HpBarType) {
                case 2 -> {
                    widthMultiplier = 121f / vit;
                    currentWidth = (int) Math.floor(hp * widthMultiplier);
                    textName = true;
                    textHp = true;
                    scaleText = 0.7f;
                    translateText = 53;
                    translateTextX = 61;
                    // Frame first (taken at row 20, 126x11), then the fill at row 32 cut to
                    // currentWidth, drawn 3 pixels right and 2 down so it sits inside the frame.
                    gui.method_25302(HP_BAR_GUI, screenWidth / 2 + 4 - 65, screenHeight / 2 + 13 + 20 , 0, 20, 126, 11);
                    // Blending is switched off before the fill in every case and is not switched
                    // back on within this method.
                    RenderSystem.disableBlend();
                    // Shifts the stack by -0.01 on the third axis between the frame and the fill,
                    // inside the push and pop made around the preview.
                    matrixStackIn.method_22904(0, 0, -0.01);
                    gui.method_25302(HP_BAR_GUI, screenWidth / 2 + 4 - 62, screenHeight / 2 + 13 + 22, 0, 32, currentWidth, 7);
                }
                case 3 -> {
                    widthMultiplier = 121f / vit;
                    currentWidth = (int) Math.floor(hp * widthMultiplier);
                    textName = true;
                    textHp = true;
                    scaleText = 0.7f;
                    translateText = 54;
                    translateTextX = 61;
                    gui.method_25302(HP_BAR_GUI, screenWidth / 2 + 4 - 65, screenHeight / 2 + 13 + 20 , 0, 40, 126, 12);
                    RenderSystem.disableBlend();
                    matrixStackIn.method_22904(0, 0, -0.01);
                    gui.method_25302(HP_BAR_GUI, screenWidth / 2 + 4 - 62, screenHeight / 2 + 13 + 23 , 0, 53, currentWidth, 6);
                }
                case 4 -> {
                    // Shorter track: 99/20 = 4.95, times 15 gives 74.25, so the fill is 74 of the
                    // 101-pixel frame.
                    widthMultiplier = 99f / vit;
                    currentWidth = (int) Math.floor(hp * widthMultiplier);
                    textName = true;
                    textHp = false;
                    scaleText = 0.85f;
                    translateText = 5;
                    gui.method_25302(HP_BAR_GUI, screenWidth / 2 + 6 - 52, screenHeight / 2 + 14 + 20 , 0, 62, 101, 9);
                    RenderSystem.disableBlend();
                    matrixStackIn.method_22904(0, 0, -0.01);
                    gui.method_25302(HP_BAR_GUI, screenWidth / 2 + 6 - 51, screenHeight / 2 + 14 + 21 , 0, 72, currentWidth, 7);
                }
                case 5 -> {
                    // 118/20 = 5.9, times 15 gives 88.5, floored to an 88-pixel fill.
                    widthMultiplier = 118f / vit;
                    currentWidth = (int) Math.floor(hp * widthMultiplier);
                    textName = true;
                    textHp = true;
                    scaleText = 0.85f;
                    translateText = 11;
                    gui.method_25302(HP_BAR_GUI, screenWidth / 2 + 4 - 65, screenHeight / 2 + 13 + 20 , 0, 80, 126, 12);
                    RenderSystem.disableBlend();
                    matrixStackIn.method_22904(0, 0, -0.01);
                    gui.method_25302(HP_BAR_GUI, screenWidth / 2 + 4 - 62, screenHeight / 2 + 13 + 22 , 0, 92, currentWidth, 7);
                }
                case 6 -> {
                    widthMultiplier = 118f / vit;
                    currentWidth = (int) Math.floor(hp * widthMultiplier);
                    textName = true;
                    textHp = false;
                    scaleText = 0.85f;
                    translateText = 5;
                    gui.method_25302(HP_BAR_GUI, screenWidth / 2 + 4 - 65, screenHeight / 2 + 13 + 20 , 0, 100, 126, 12);
                    RenderSystem.disableBlend();
                    matrixStackIn.method_22904(0, 0, -0.01);
                    gui.method_25302(HP_BAR_GUI, screenWidth / 2 + 4 - 62, screenHeight / 2 + 13 + 23 , 0, 113, currentWidth, 7);
                }
                case 7 -> {
                    widthMultiplier = 118f / vit;
                    currentWidth = (int) Math.floor(hp * widthMultiplier);
                    textName = true;
                    textHp = false;
                    scaleText = 0.85f;
                    translateText = 5;
                    gui.method_25302(HP_BAR_GUI, screenWidth / 2 + 4 - 65, screenHeight / 2 + 13 + 20 , 0, 120, 126, 12);
                    RenderSystem.disableBlend();
                    matrixStackIn.method_22904(0, 0, -0.01);
                    gui.method_25302(HP_BAR_GUI, screenWidth / 2 + 4 - 63, screenHeight / 2 + 13 + 22 , 0, 133, currentWidth, 8);
                }
                case 8 -> {
                    // Narrow 14-pixel frame: 11/20 = 0.55, times 15 gives 8.25, so the fill is 8
                    // pixels wide and 12 tall.
                    widthMultiplier = 11f / vit;
                    currentWidth = (int) Math.floor(hp * widthMultiplier);
                    textName = true;
                    textHp = false;
                    scaleText = 0.85f;
                    translateText = 5;
                    gui.method_25302(HP_BAR_GUI, screenWidth / 2 + 4 - 3 , screenHeight / 2 + 13 + 20 , 0, 142, 14, 12);
                    RenderSystem.disableBlend();
                    matrixStackIn.method_22904(0, 0, -0.01);
                    gui.method_25302(HP_BAR_GUI, screenWidth / 2 + 4 - 2 , screenHeight / 2 + 11 + 22 , 0, 154, currentWidth, 12);
                }
                case 9 -> {
                    // Vertical variant: 14/20 = 0.7, times 15 gives 10.5, floored to 10, and hp -
                    // currentWidth = 5 is used below as a vertical cut.
                    widthMultiplier = 14f / vit;
                    currentWidth = (int) Math.floor(hp * widthMultiplier);
                    textName = true;
                    textHp = false;
                    scaleText = 0.85f;
                    translateText = 5;
                    gui.method_25302(HP_BAR_GUI, screenWidth / 2 + 4 - 3 , screenHeight / 2 + 13 + 20 , 0, 142, 14, 12);
                    RenderSystem.disableBlend();
                    matrixStackIn.method_22904(0, 0, -0.01);
                    // With a cut of 5, the fill starts 5 pixels lower, at texture row 159, and is
                    // 7 rows tall at full 14 width, so it shows the lower part of the 12-row fill.
                    gui.method_25302(HP_BAR_GUI, screenWidth / 2 + 4 - 2 ,(int) (screenHeight / 2 + 11 + 22 + (hp - currentWidth)) , 0, (int) (154 + (hp - currentWidth)), 14, (int) (12 - (hp - currentWidth)));
                }
                case 10 -> {
                    // 105/20 = 5.25, times 15 gives 78.75, floored to 78; cases 11 and 13 use 103
                    // instead, giving 77.
                    widthMultiplier = 105f / vit;
                    currentWidth = (int) Math.floor(hp * widthMultiplier);
                    textName = true;
                    textHp = false;
                    scaleText = 0.85f;
                    translateText = 5;
                    gui.method_25302(HP_BAR_GUI, screenWidth / 2 + 4 - 55 , screenHeight / 2 + 13 + 20 , 0, 166, 126, 12);
                    RenderSystem.disableBlend();
                    matrixStackIn.method_22904(0, 0, -0.01);
                    gui.method_25302(HP_BAR_GUI, screenWidth / 2 + 4 - 52 , screenHeight / 2 + 13 + 22 , 0, 178, currentWidth, 8);
                }
                case 11 -> {
                    widthMultiplier = 103f / vit;
                    currentWidth = (int) Math.floor(hp * widthMultiplier);
                    textName = true;
                    textHp = false;
                    scaleText = 0.85f;
                    translateText = 5;
                    gui.method_25302(HP_BAR_GUI, screenWidth / 2 + 4 - 57 , screenHeight / 2 + 13 + 20 , 0, 186, 126, 12);
                    RenderSystem.disableBlend();
                    matrixStackIn.method_22904(0, 0, -0.01);
                    gui.method_25302(HP_BAR_GUI, screenWidth / 2 + 4 - 54 , screenHeight / 2 + 13 + 22 , 0, 198, currentWidth, 8);
                }
                case 12 -> {
                    widthMultiplier = 105f / vit;
                    currentWidth = (int) Math.floor(hp * widthMultiplier);
                    textName = true;
                    textHp = false;
                    scaleText = 0.85f;
                    translateText = 5;
                    gui.method_25302(HP_BAR_GUI, screenWidth / 2 + 4 - 55 , screenHeight / 2 + 13 + 20 , 0, 206, 126, 12);
                    RenderSystem.disableBlend();
                    matrixStackIn.method_22904(0, 0, -0.01);
                    gui.method_25302(HP_BAR_GUI, screenWidth / 2 + 4 - 52 , screenHeight / 2 + 13 + 22 , 0, 218, currentWidth, 8);
                }
                case 13 -> {
                    widthMultiplier = 103f / vit;
                    currentWidth = (int) Math.floor(hp * widthMultiplier);
                    textName = true;
                    textHp = false;
                    scaleText = 0.85f;
                    translateText = 5;
                    gui.method_25302(HP_BAR_GUI, screenWidth / 2 + 4 - 57 , screenHeight / 2 + 13 + 20 , 0, 226, 126, 12);
                    RenderSystem.disableBlend();
                    matrixStackIn.method_22904(0, 0, -0.01);
                    gui.method_25302(HP_BAR_GUI, screenWidth / 2 + 4 - 54 , screenHeight / 2 + 13 + 22 , 0, 238, currentWidth, 8);
                }
                // Handles type 1 and any value outside 2 to 13, using the top frame at row 0 and
                // its fill at row 12.
                default -> {
                    widthMultiplier = 121f / vit;
                    currentWidth = (int) Math.floor(hp * widthMultiplier);
                    textName = true;
                    textHp = true;
                    scaleText = 0.7f;
                    translateText = 53;
                    translateTextX = 61;
                    gui.method_25302(HP_BAR_GUI, screenWidth / 2 + 4 - 65, screenHeight / 2 + 13 + 20 , 0, 0, 126, 11);
                    RenderSystem.disableBlend();
                    matrixStackIn.method_22904(0, 0, -0.01);
                    gui.method_25302(HP_BAR_GUI, screenWidth / 2 + 4 - 62, screenHeight / 2 + 13 + 22 , 0, 12, currentWidth, 7);
                    // Extra -0.01 shift only in this branch; it is undone by the pop at the end.
                    matrixStackIn.method_22904(0, 0, -0.01);
                }
            }

            // Every case sets textName to true, so the white sample name is always drawn above the
            // preview.
            if (textName){
                drawString(matrixStackIn, fontrenderer, "Mob Name", screenWidth / 2 + 6 - fontrenderer.method_1727("Mob Name") / 2, screenHeight / 2 + 24, Integer.parseInt("ffffff", 16));
            }
            // Only in the types with textHp set; scale and shift are applied to the stack after
            // all preview drawing and are then popped.
            if (textHp){
                matrixStackIn.method_22905(scaleText, scaleText, scaleText);
                matrixStackIn.method_22904(translateTextX, translateText , 0);
            }
            // Closes the profiler section opened with hpBarChooser.
            minecraft.method_16011().method_15407();
            matrixStackIn.method_22909();
        }catch (Exception ignored){

        }

        // Runs after the panel and preview, even when the try block threw.
        super.method_25394(gui, mouseX, mouseY, partialTicks);

    }

    /**
     * Int coordinates are widened to float and passed straight to the shadowless helper.
     */
    public static void drawString(class_4587 matrices, class_327 textRenderer, String text, int x, int y, int color) {
        drawWithoutShadow(matrices, textRenderer, text, x, y, color);
    }

    /**
     * Passes shadow false and mirror true to draw.
     */
    public static int drawWithoutShadow(class_4587 matrices, class_327 textRenderer, String text, float x, float y, int color){
        // Reads the matrix of the stack's current top entry once, so transforms applied earlier in
        // method_25394 affect the string and later ones do not.
        return draw(textRenderer, text, x, y, color, matrices.method_23760().method_23761(), false, true);
    }

    /**
     * Null text draws nothing and returns 0; otherwise it returns whatever method_27522 returns.
     */
    public static int draw(class_327 textRenderer, String text, float x, float y, int color, Matrix4f matrix, boolean shadow, boolean mirror) {
        if (text == null) {
            return 0;
        } else {
            // Creates a fresh buffer source for each call, wrapped around the shared buffer from
            // class_289.
            class_4597.class_4598 immediate = class_4597.method_22991(class_289.method_1348().method_1349());
            // Forwards the shadow and mirror flags unchanged, together with the fixed arguments 0
            // and 15728880.
            int width = textRenderer.method_27522(text, x, y, color, shadow, matrix, immediate, class_327.class_6415.field_33993, 0, 15728880, mirror);
            // Called on this call's own buffer before returning, so each string is completed
            // within its own draw call rather than batched with the others.
            immediate.method_22993();
            return width;
        }
    }


}
