/*
 * Builds a pause screen that edits the mod's health-bar settings and previews the chosen bar
 * style. init places centre-relative widgets whose click handlers read and write entries of
 * ConfigHolder.COMMON directly: the bar type, X/Y position, scale, render distance and six
 * show/hide flags. render draws a textured panel, labels and the current values, then a sample bar
 * whose layout is chosen by HpBarModConfig.HP_BAR_TYPE[0]. The base render runs last so the
 * widgets are drawn over the panel. All state lives in the config values; the screen itself keeps
 * none beyond layout fields.
 */
package com.galsato.mobhealthbar;

import com.galsato.mobhealthbar.buttons.next_arrow.NextButton;
import com.galsato.mobhealthbar.buttons.normalbutton.OldButton;
import com.galsato.mobhealthbar.buttons.on_off.OnOffButton;
import com.galsato.mobhealthbar.buttons.previous.PreviousButton;
import com.galsato.mobhealthbar.configs.ConfigHolder;
import com.galsato.mobhealthbar.configs.HpBarModConfig;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.text.DecimalFormat;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

import org.lwjgl.glfw.GLFW;

/**
 * Every position below is an offset from the screen centre (width / 2, height / 2), so the panel
 * and its widgets stay together when the window is resized, because init runs again for the new
 * size.
 */
public class HpBarChooser extends Screen{
	/**
	 * Panel texture for the settings window, drawn as a 144 by 123 region from its top-left
	 * corner.
	 */
	public static final ResourceLocation HP_BAR_CHOOSE = ResourceLocation.tryBuild("mobhealthbar", "textures/gui/hpbar_choose.png");
	/**
	 * Sheet holding every bar style, each as a frame strip with a fill strip beneath it at fixed v
	 * offsets used in render.
	 */
	public static final ResourceLocation HP_BAR_GUI = ResourceLocation.tryBuild("mobhealthbar", "textures/gui/hpbar.png");
	/**
	 * Shows the scale with exactly two decimals, so 1 appears as "1.00" and 0.95 as "0.95", which
	 * keeps the centred label width steady while stepping.
	 */
	public static final DecimalFormat df = new DecimalFormat("0.00");

	/**
	 * The title comes from a translation key. The constructor is protected, so code in this
	 * package creates the screen.
	 */
	protected HpBarChooser() {
		super(Component.translatable("mobhealthbar.hpbarchooser"));
	}
	
	@Override
	protected void init() {
		// Flips TOGGLE_HP_BARS each click by reading the current value and writing its opposite.
		addRenderableWidget(new OnOffButton(this.width / 2 + 59, this.height / 2 - 27, 15, 15, Component.literal(""), (button) -> {
			if(ConfigHolder.COMMON.TOGGLE_HP_BARS.get())
			{
				ConfigHolder.COMMON.TOGGLE_HP_BARS.set(false);
			}
			else
			{
				ConfigHolder.COMMON.TOGGLE_HP_BARS.set(true);
			}
		}));
		
		// Row 1 (type): raises the type by one only while it is below MobHealthBar.maxHpBars.
		// Together with the lower guard this keeps the type within 1..maxHpBars once it starts
		// there.
		addRenderableWidget(new NextButton(this.width / 2 + 64, this.height / 2 + 24, 7, 11, Component.literal(""), (button) -> {
			if(ConfigHolder.COMMON.HP_BAR_TYPE[0].get() < MobHealthBar.maxHpBars)
				ConfigHolder.COMMON.HP_BAR_TYPE[0].set(ConfigHolder.COMMON.HP_BAR_TYPE[0].get() + 1);
		}));
		
		// Lowers the type only while it is above 1, so repeated clicks stop at 1.
		addRenderableWidget(new PreviousButton(this.width / 2 + 25, this.height / 2 + 24, 7, 11, Component.literal(""), (button) -> {
			if(ConfigHolder.COMMON.HP_BAR_TYPE[0].get() > 1)
				ConfigHolder.COMMON.HP_BAR_TYPE[0].set(ConfigHolder.COMMON.HP_BAR_TYPE[0].get() - 1);
		}));
		
		// Row 2 (X position, HP_BAR_TYPE[1]) and row 3 (Y position, HP_BAR_TYPE[2]) step by one in
		// either direction with no guard on either side.
		addRenderableWidget(new NextButton(this.width / 2 + 63, this.height / 2 + 36, 7, 11, Component.literal(""), (button) -> {
				ConfigHolder.COMMON.HP_BAR_TYPE[1].set(ConfigHolder.COMMON.HP_BAR_TYPE[1].get() + 1);
		}));
		
		addRenderableWidget(new PreviousButton(this.width / 2 + 25, this.height / 2 + 36, 7, 11, Component.literal(""), (button) -> {
				ConfigHolder.COMMON.HP_BAR_TYPE[1].set(ConfigHolder.COMMON.HP_BAR_TYPE[1].get() - 1);
		}));
		
		addRenderableWidget(new NextButton(this.width / 2 + 63, this.height / 2 + 48, 7, 11, Component.literal(""), (button) -> {
			ConfigHolder.COMMON.HP_BAR_TYPE[2].set(ConfigHolder.COMMON.HP_BAR_TYPE[2].get() + 1);
		}));

		addRenderableWidget(new PreviousButton(this.width / 2 + 25, this.height / 2 + 48, 7, 11, Component.literal(""), (button) -> {
			ConfigHolder.COMMON.HP_BAR_TYPE[2].set(ConfigHolder.COMMON.HP_BAR_TYPE[2].get() - 1);
		}));
		
		// Row 4 (scale) steps by 0.05. Going up is unbounded, while going down runs only while the
		// current value is above zero.
		addRenderableWidget(new NextButton(this.width / 2 + 63, this.height / 2 + 60, 7, 11, Component.literal(""), (button) -> {
			ConfigHolder.COMMON.HP_BAR_SCALE[0].set(ConfigHolder.COMMON.HP_BAR_SCALE[0].get() + 0.05);
		}));

		addRenderableWidget(new PreviousButton(this.width / 2 + 25, this.height / 2 + 60, 7, 11, Component.literal(""), (button) -> {
			if(ConfigHolder.COMMON.HP_BAR_SCALE[0].get() > 0)
				ConfigHolder.COMMON.HP_BAR_SCALE[0].set(ConfigHolder.COMMON.HP_BAR_SCALE[0].get() - 0.05);
		}));
		
		// Row 5 (render distance, HP_BAR_TYPE[3]) moves in steps of 100. Lowering is allowed only
		// while the value is above zero, so from 300 it goes 200, 100, 0 and then stops.
		addRenderableWidget(new NextButton(this.width / 2 + 63, this.height / 2 + 72, 7, 11, Component.literal(""), (button) -> {
			ConfigHolder.COMMON.HP_BAR_TYPE[3].set(ConfigHolder.COMMON.HP_BAR_TYPE[3].get() + 100);
		}));

		addRenderableWidget(new PreviousButton(this.width / 2 + 25, this.height / 2 + 72, 7, 11, Component.literal(""), (button) -> {
			if(ConfigHolder.COMMON.HP_BAR_TYPE[3].get() > 0)
				ConfigHolder.COMMON.HP_BAR_TYPE[3].set(ConfigHolder.COMMON.HP_BAR_TYPE[3].get() - 100);
		}));
		
		// The six OldButtons form two rows of three toggles. Each click inverts its flag, and the
		// last argument passes the flag's value as read when init runs.
		addRenderableWidget(new OldButton(this.width / 2 - 71, this.height / 2 + 93, 52, 20, Component.literal("Hp"), (button) -> {
			if(ConfigHolder.COMMON.SHOW_HP.get())
			{
				ConfigHolder.COMMON.SHOW_HP.set(false);
			}
			else
			{
				ConfigHolder.COMMON.SHOW_HP.set(true);
			}
		}, ConfigHolder.COMMON.SHOW_HP.get()));

		addRenderableWidget(new OldButton(this.width / 2 - 19, this.height / 2 + 93, 46, 20, Component.literal("Name"), (button) -> {
			if(ConfigHolder.COMMON.SHOW_NAME.get())
			{
				ConfigHolder.COMMON.SHOW_NAME.set(false);
			}
			else
			{
				ConfigHolder.COMMON.SHOW_NAME.set(true);
			}
		},ConfigHolder.COMMON.SHOW_NAME.get()));
		
		addRenderableWidget(new OldButton(this.width / 2 + 27, this.height / 2 + 93, 46, 20, Component.literal("Hp Bar"), (button) -> {
			if(ConfigHolder.COMMON.SHOW_BAR.get())
			{
				ConfigHolder.COMMON.SHOW_BAR.set(false);
			}
			else
			{
				ConfigHolder.COMMON.SHOW_BAR.set(true);
			}
		}, ConfigHolder.COMMON.SHOW_BAR.get()));

		addRenderableWidget(new OldButton(this.width / 2 - 71, this.height / 2 + 113, 52, 20, Component.literal("On Aggro"), (button) -> {
			if(ConfigHolder.COMMON.SHOW_ON_AGGRO.get())
			{
				ConfigHolder.COMMON.SHOW_ON_AGGRO.set(false);
			}
			else
			{
				ConfigHolder.COMMON.SHOW_ON_AGGRO.set(true);
			}
		}, ConfigHolder.COMMON.SHOW_ON_AGGRO.get()));

		addRenderableWidget(new OldButton(this.width / 2 - 19, this.height / 2 + 113, 46, 20, Component.literal("Damaged"), (button) -> {
			if(ConfigHolder.COMMON.SHOW_DAMAGED.get())
			{
				ConfigHolder.COMMON.SHOW_DAMAGED.set(false);
			}
			else
			{
				ConfigHolder.COMMON.SHOW_DAMAGED.set(true);
			}
		}, ConfigHolder.COMMON.SHOW_DAMAGED.get()));

		addRenderableWidget(new OldButton(this.width / 2 + 27, this.height / 2 + 113, 46, 20, Component.literal("Hovered"), (button) -> {
			if(ConfigHolder.COMMON.SHOW_HOVERED_MOB.get())
			{
				ConfigHolder.COMMON.SHOW_HOVERED_MOB.set(false);
			}
			else
			{
				ConfigHolder.COMMON.SHOW_HOVERED_MOB.set(true);
			}
		}, ConfigHolder.COMMON.SHOW_HOVERED_MOB.get()));
	}
	
    /**
     * Consumes every key by returning true, so keys never reach the base screen's handling; only
     * the two cases below close it.
     */
    @Override
    public boolean keyPressed(int pKeyCode, int pScanCode, int pModifiers) {
    	// The key bound to open this screen also closes it.
    	if (pKeyCode == KeyHandler.OPEN_CHOOSER_WINDOW.getKey().getValue() || pKeyCode == GLFW.GLFW_KEY_ESCAPE && this.shouldCloseOnEsc()) {
            this.onClose();
        }
    	
      return true;
    }

    /**
     * The empty body replaces the base screen's background drawing, so nothing is painted behind
     * the panel.
     */
    @Override
    public void renderBackground(GuiGraphics pGuiGraphics, int pMouseX, int pMouseY, float pPartialTick) {

    }
	
	/**
	 * Draws the panel, labels and a live preview inside a try block. super.render sits after the
	 * try, so the widgets are still drawn if anything inside it throws.
	 */
	@Override
	public void render(GuiGraphics gui, int mouseX, int mouseY, float partialTick) 
	{
		try {
			final Minecraft minecraft = Minecraft.getInstance();
			// Text rows use (height - 63) / 2 as their vertical base rather than height / 2. For
			// example, with height 240 the base is 88, so the title lands at 93, just below the
			// panel top of 91 computed below.
			int screenHeight = this.height - 63;
			int screenWidth = this.width;
			
			Font fontrenderer = this.font;
			
			PoseStack matrixStackIn = gui.pose();
			// Groups this drawing under its own profiler section; the matching pop comes before
			// popPose at the end of the try.
			minecraft.getProfiler().push("hpBarChooser");
			matrixStackIn.pushPose();
			RenderSystem.setShaderTexture(0, HP_BAR_CHOOSE);

			// With height 240 this gives 120 - 32 + 3 = 91 as the top edge of the 144 by 123
			// panel, which starts 71 pixels left of centre.
			int top = (this.height/2) - (64/2) + 3;
			blit(matrixStackIn, HP_BAR_CHOOSE, (screenWidth/2) - 71, top, 0, 0, 144, 123);
			
			// Each label is drawn without a shadow in the colour given by the hex RGB string.
			// Centred texts subtract half their own font width from the target x.
			gui.drawString(fontrenderer, "Mob Health Bar", (screenWidth/2) + 4 - fontrenderer.width("Mob Health Bar")/2, (screenHeight/2) + 5, Integer.parseInt("434343", 16), false);
			
			gui.drawString(fontrenderer, "Type", (screenWidth/2) - 66, (screenHeight/2) + 56, Integer.parseInt("434343", 16), false);
			// Value column: each value is centred on x = centre + 47, between the previous arrow
			// at +25 and the next arrow at +63 or +64.
			gui.drawString(fontrenderer, ConfigHolder.COMMON.HP_BAR_TYPE[0].get().toString(), (screenWidth/2) + 47 - fontrenderer.width(ConfigHolder.COMMON.HP_BAR_TYPE[0].get().toString())/2, (screenHeight/2) + 56, Integer.parseInt("434343", 16), false);

			gui.drawString(fontrenderer, "X Position", (screenWidth/2) - 66, (screenHeight/2) + 67, Integer.parseInt("434343", 16), false);
			gui.drawString(fontrenderer, String.valueOf(ConfigHolder.COMMON.HP_BAR_TYPE[1].get()), (screenWidth/2) + 47 - fontrenderer.width(ConfigHolder.COMMON.HP_BAR_TYPE[1].get().toString())/2, (screenHeight/2) + 68, Integer.parseInt("434343", 16), false);
			
		    gui.drawString(fontrenderer, "Y Position", (screenWidth/2) - 66, (screenHeight/2) + 79, Integer.parseInt("434343", 16), false);
		    gui.drawString(fontrenderer, String.valueOf(ConfigHolder.COMMON.HP_BAR_TYPE[2].get()), (screenWidth/2) + 47 - fontrenderer.width(ConfigHolder.COMMON.HP_BAR_TYPE[2].get().toString())/2, (screenHeight/2) + 80, Integer.parseInt("434343", 16), false);
		    
		    gui.drawString(fontrenderer, "Scale", (screenWidth/2) - 66, (screenHeight/2) + 91, Integer.parseInt("434343", 16), false);
		    // Measures the same df-formatted string that it draws, so the centring matches the
		    // two-decimal text.
		    gui.drawString(fontrenderer, df.format(ConfigHolder.COMMON.HP_BAR_SCALE[0].get()), (screenWidth/2) + 47 - fontrenderer.width(df.format(ConfigHolder.COMMON.HP_BAR_SCALE[0].get()))/2, (screenHeight/2) + 92, Integer.parseInt("434343", 16), false);

		    gui.drawString(fontrenderer, "Render Distance", (screenWidth/2) - 66, (screenHeight/2) + 103, Integer.parseInt("434343", 16), false);
		    gui.drawString(fontrenderer, ConfigHolder.COMMON.HP_BAR_TYPE[3].get().toString(), (screenWidth/2) + 47 - fontrenderer.width(ConfigHolder.COMMON.HP_BAR_TYPE[3].get().toString())/2, (screenHeight/2) + 104, Integer.parseInt("434343", 16), false);
		    
		    gui.drawString(fontrenderer, "Show", (screenWidth/2) - 2 - fontrenderer.width("Show")/2, (screenHeight/2) + 115, Integer.parseInt("434343", 16), false);

	    	// From here down the preview uses the bar-style sheet instead of the panel texture.
	    	RenderSystem.setShaderTexture(0, HP_BAR_GUI);

			// The preview layout follows HpBarModConfig.HP_BAR_TYPE[0], which is read separately
			// from the ConfigHolder value shown in the Type row above.
			Integer HpBarType = HpBarModConfig.HP_BAR_TYPE[0].get();
            // Sample mob with 15 of 20 health, so every style previews a bar filled to 75 percent
            // of its length.
            float vit = 20;
            float hp = 15;
            float bar_length;
            float widthMultiplier;
            int currentWidth;
    		float translateText;
    		float translateTextX;
    		boolean textName = true;
    		boolean textHp = true;
    		float scaleText = 0.7F;
    		

            // Starting values for the shared preview variables; each switch case then assigns its
            // own.
            bar_length = 121;
            widthMultiplier = bar_length/vit;
            // The fill width is the health share times the bar length, rounded down. With length
            // 121 this is floor(15 * 6.05) = floor(90.75) = 90 pixels.
            currentWidth = (int)Math.floor((hp*widthMultiplier));
            textName = true;
            textHp = true;
            scaleText = 0.7F;
        	translateText = 11;
        	translateTextX = 0;
        	
        	// Each case blits a frame strip, then a fill strip cut to currentWidth from the row
        	// below it. Cases differ only in bar length, sheet rows, offsets and text settings.
        	switch (HpBarType) {
        	
            case 2: {
                bar_length = 121;
                widthMultiplier = bar_length/vit;
                currentWidth = (int)Math.floor((hp*widthMultiplier));
                textName = true;
                textHp = true;
                scaleText = 0.7F;
            	translateText = 53;
            	translateTextX = 61;
            	// Frame from sheet row v = 20, 126 by 11, followed by the fill from v = 32 with 7
            	// rows and 90 of its 121 pixels shown.
            	blit(matrixStackIn, HP_BAR_GUI, (screenWidth/2) + 4 - 65, (screenHeight/2) + 13 + 20, 0, 20, 126, 11);
            	RenderSystem.disableBlend();
            	// The tiny z shift moves the fill just in front of the frame, so it is drawn over
            	// the frame at the same screen position. The shift accumulates on the pose stack
            	// until popPose.
            	matrixStackIn.translate(0, 0, 0.01);
            	blit(matrixStackIn, HP_BAR_GUI, (screenWidth/2) + 4 - 62, (screenHeight/2) + 13 + 22, 0, 32, currentWidth, 7);
            	break;
            }
            
            case 3: {
                bar_length = 121;
                widthMultiplier = bar_length/vit;
                currentWidth = (int)Math.floor((hp*widthMultiplier));
                textName = true;
                textHp = true;
                scaleText = 0.7F;
            	translateText = 54;
            	translateTextX = 61;
            	blit(matrixStackIn, HP_BAR_GUI, (screenWidth/2) + 4 - 65, (screenHeight/2) + 13 + 20, 0, 40, 126, 12);
            	RenderSystem.disableBlend();
            	matrixStackIn.translate(0, 0, 0.01);
            	blit(matrixStackIn, HP_BAR_GUI, (screenWidth/2) + 4 - 62, (screenHeight/2) + 13 + 23, 0, 53, currentWidth, 6);
            	break;
            }
            	
    		case 4:
    		// Types 4 and 14 share this layout. With length 99 the fill is floor(15 * 4.95) = 74
    		// pixels, and text settings hide the HP label but keep the name.
    		case 14: {
                bar_length = 99;
                widthMultiplier = bar_length/vit;
                currentWidth = (int)Math.floor((hp*widthMultiplier));
                textName = true;
                textHp = false;
                scaleText = 0.85F;
            	translateText = 5;
            	blit(matrixStackIn, HP_BAR_GUI, (screenWidth/2) + 6 - 52, (screenHeight/2) + 14 + 20, 0, 62, 101, 9);
            	RenderSystem.disableBlend();
            	matrixStackIn.translate(0, 0, 0.01);
            	blit(matrixStackIn, HP_BAR_GUI, (screenWidth/2) + 6 - 51, (screenHeight/2) + 14 + 21, 0, 72, currentWidth, 7);
    			break;
    		}
    		
    		case 5: {
                bar_length = 118;
                widthMultiplier = bar_length/vit;
                currentWidth = (int)Math.floor((hp*widthMultiplier));
                textName = true;
                textHp = true;
                scaleText = 0.85F;
            	translateText = 11;
            	// With length 118 the fill is floor(15 * 5.9) = floor(88.5) = 88 pixels of the
            	// strip at v = 92.
            	blit(matrixStackIn, HP_BAR_GUI, (screenWidth/2) + 4 - 65, (screenHeight/2) + 13 + 20, 0, 80, 126, 12);
            	RenderSystem.disableBlend();
            	matrixStackIn.translate(0, 0, 0.01);
            	blit(matrixStackIn, HP_BAR_GUI, (screenWidth/2) + 4 - 62, (screenHeight/2) + 13 + 22, 0, 92, currentWidth, 7);
            	break;
            }
    		
            case 6: {
                bar_length = 118;
                widthMultiplier = bar_length/vit;
                currentWidth = (int)Math.floor((hp*widthMultiplier));
                textName = true;
                textHp = false;
                scaleText = 0.85F;
            	translateText = 5;
            	blit(matrixStackIn, HP_BAR_GUI, (screenWidth/2) + 4 - 65, (screenHeight/2) + 13 + 20, 0, 100, 126, 12);
            	RenderSystem.disableBlend();
            	matrixStackIn.translate(0, 0, 0.01);
            	blit(matrixStackIn, HP_BAR_GUI, (screenWidth/2) + 4 - 62, (screenHeight/2) + 13 + 23, 0, 113, currentWidth, 7);
            	break;
            }
            
            case 7: {
                bar_length = 118;
                widthMultiplier = bar_length/vit;
                currentWidth = (int)Math.floor((hp*widthMultiplier));
                textName = true;
                textHp = false;
                scaleText = 0.85F;
            	translateText = 5;
            	blit(matrixStackIn, HP_BAR_GUI, (screenWidth/2) + 4 - 65, (screenHeight/2) + 13 + 20, 0, 120, 126, 12);
            	RenderSystem.disableBlend();
            	matrixStackIn.translate(0, 0, 0.01);
            	blit(matrixStackIn, HP_BAR_GUI, (screenWidth/2) + 4 - 63, (screenHeight/2) + 13 + 22, 0, 133, currentWidth, 8);
            	break;
            }
             
            case 8: {
                bar_length = 11;
                widthMultiplier = bar_length/vit;
                currentWidth = (int)Math.floor((hp*widthMultiplier));
                textName = true;
                textHp = false;
                scaleText = 0.85F;
            	translateText = 5;
            	// A 14 by 12 frame; with length 11 the fill is floor(15 * 0.55) = floor(8.25) = 8
            	// pixels wide and 12 tall.
            	blit(matrixStackIn, HP_BAR_GUI, (screenWidth/2) + 4 - 3, (screenHeight/2) + 13 + 20, 0, 142, 14, 12);
            	RenderSystem.disableBlend();
            	matrixStackIn.translate(0, 0, 0.01);
            	blit(matrixStackIn, HP_BAR_GUI, (screenWidth/2) + 4 - 2, (screenHeight/2) + 11 + 22, 0, 154, currentWidth, 12);
            	break;
            }
            
            // Uses the same 14 by 12 frame as case 8, but the fill is trimmed from the top rather
            // than the right.
            case 9: { //Vertical
                bar_length = 14;
                widthMultiplier = bar_length/vit;
                // With length 14 this gives floor(15 * 0.7) = floor(10.5) = 10.
                currentWidth = (int)Math.floor((hp*widthMultiplier));
                textName = true;
                textHp = false;
                scaleText = 0.85F;
            	translateText = 5;
            	blit(matrixStackIn, HP_BAR_GUI, (screenWidth/2) + 4 - 3, (screenHeight/2) + 13 + 20, 0, 142, 14, 12);
            	RenderSystem.disableBlend();
            	matrixStackIn.translate(0, 0, 0.01);
            	// hp - currentWidth is 15 - 10 = 5 here. The fill therefore starts 5 pixels lower
            	// on screen and at v = 159 in the sheet, and it is 12 - 5 = 7 rows tall at the
            	// full 14-pixel width.
            	blit(matrixStackIn, HP_BAR_GUI, (screenWidth/2) + 4 - 2, (int)((screenHeight/2) + 11 + 22 + (hp - currentWidth)), 0, (int)(154 + (hp - currentWidth)), 14, (int)(12 - (hp - currentWidth)));
            	break;
            }
            
            case 10: {
                bar_length = 105;
                widthMultiplier = bar_length/vit;
                currentWidth = (int)Math.floor((hp*widthMultiplier));
                textName = true;
                textHp = false;
                scaleText = 0.85F;
            	translateText = 5;
            	// Cases 10 to 13 use 126 by 12 frames at successive 20-pixel sheet rows (166, 186,
            	// 206, 226). Lengths of 105 and 103 give fills of floor(78.75) = 78 and
            	// floor(77.25) = 77 pixels.
            	blit(matrixStackIn, HP_BAR_GUI, (screenWidth/2) + 4 - 55, (screenHeight/2) + 13 + 20, 0, 166, 126, 12);
            	RenderSystem.disableBlend();
            	matrixStackIn.translate(0, 0, 0.01);
            	blit(matrixStackIn, HP_BAR_GUI, (screenWidth/2) + 4 - 52, (screenHeight/2) + 13 + 22, 0, 178, currentWidth, 8);
            	break;
            }
            
            case 11: {
                bar_length = 103;
                widthMultiplier = bar_length/vit;
                currentWidth = (int)Math.floor((hp*widthMultiplier));
                textName = true;
                textHp = false;
                scaleText = 0.85F;
            	translateText = 5;
            	blit(matrixStackIn, HP_BAR_GUI, (screenWidth/2) + 4 - 57, (screenHeight/2) + 13 + 20, 0, 186, 126, 12);
            	RenderSystem.disableBlend();
            	matrixStackIn.translate(0, 0, 0.01);
            	blit(matrixStackIn, HP_BAR_GUI, (screenWidth/2) + 4 - 54, (screenHeight/2) + 13 + 22, 0, 198, currentWidth, 8);
            	break;
            }
            
            case 12: {
                bar_length = 105;
                widthMultiplier = bar_length/vit;
                currentWidth = (int)Math.floor((hp*widthMultiplier));
                textName = true;
                textHp = false;
                scaleText = 0.85F;
            	translateText = 5;
            	blit(matrixStackIn, HP_BAR_GUI, (screenWidth/2) + 4 - 55, (screenHeight/2) + 13 + 20, 0, 206, 126, 12);
            	RenderSystem.disableBlend();
            	matrixStackIn.translate(0, 0, 0.01);
            	blit(matrixStackIn, HP_BAR_GUI, (screenWidth/2) + 4 - 52, (screenHeight/2) + 13 + 22, 0, 218, currentWidth, 8);
            	break;
            }
            
            case 13: {
                bar_length = 103;
                widthMultiplier = bar_length/vit;
                currentWidth = (int)Math.floor((hp*widthMultiplier));
                textName = true;
                textHp = false;
                scaleText = 0.85F;
            	translateText = 5;
            	blit(matrixStackIn, HP_BAR_GUI, (screenWidth/2) + 4 - 57, (screenHeight/2) + 13 + 20, 0, 226, 126, 12);
            	RenderSystem.disableBlend();
            	matrixStackIn.translate(0, 0, 0.01);
            	blit(matrixStackIn, HP_BAR_GUI, (screenWidth/2) + 4 - 54, (screenHeight/2) + 13 + 22, 0, 238, currentWidth, 8);
            	break;
            }
            
            // Any type not listed above, including 1, uses the style at the top of the sheet
            // (frame at v = 0, fill at v = 12) with the same 121-pixel length as case 2.
            default: {
                bar_length = 121;
                widthMultiplier = bar_length/vit;
                currentWidth = (int)Math.floor((hp*widthMultiplier));
                textName = true;
                textHp = true;
                scaleText = 0.7F;
            	translateText = 53;
            	translateTextX = 61;
            	blit(matrixStackIn, HP_BAR_GUI, (screenWidth/2) + 4 - 65, (screenHeight/2) + 13 + 20, 0, 0, 126, 11);
            	RenderSystem.disableBlend();
            	matrixStackIn.translate(0, 0, 0.01);
            	blit(matrixStackIn, HP_BAR_GUI, (screenWidth/2) + 4 - 62, (screenHeight/2) + 13 + 22, 0, 12, currentWidth, 7);
            	matrixStackIn.translate(0, 0, 0.01);
            	break;
            }
            
        	}
        	
        	// The sample name is centred 6 pixels right of the screen centre, in white, above the
        	// bar.
        	if(textName)
        	{			
				gui.drawString(fontrenderer, "Mob Name", (screenWidth/2) + 6 - fontrenderer.width("Mob Name")/2, (screenHeight/2) + 24, Integer.parseInt("ffffff", 16), false);
				// Only type 14 adds the extra line, since it otherwise shares case 4's layout.
				if(HpBarModConfig.HP_BAR_TYPE[0].get() == 14)
				{
					gui.drawString(fontrenderer, " in %", (screenWidth/2) + 6 - fontrenderer.width("in %")/2, (screenHeight/2) + 44,Integer.parseInt("ffffff", 16));
				}
        	}
        	
        	// Applies the chosen text scale and the per-case offsets to the pose when the style
        	// shows an HP label.
        	if(textHp)
			{
				matrixStackIn.scale(scaleText, scaleText, scaleText);
				matrixStackIn.translate(translateTextX, translateText, 0);
			}
	        
			// Ends the profiler section and restores the pose pushed at the start, discarding the
			// z shifts, scale and translation applied during the preview.
			minecraft.getProfiler().pop();
			matrixStackIn.popPose();
	        
		}catch (Exception e)
		{
			//Do nothing
		}
		
        // Draws the widgets added in init on top of everything drawn above.
        super.render(gui, mouseX, mouseY, partialTick);
	}
	
	/**
	 * Returning true marks this as a pause screen, so a single-player game pauses while it is
	 * open.
	 */
	@Override
	public boolean isPauseScreen() {
		return true;
	}
	
    /**
     * Shorthand used by every draw above. It passes a blit offset of 0 and declares the sheet as
     * 256 by 256, so u and v are pixel positions within that size.
     */
    public static void blit(PoseStack stack, ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
    	GuiHelper.blit(stack, texture, x, y, 0, u, v, width, height, 256, 256);
    }

}
