/*
 * Client-side Forge event handlers that draw a textured health bar, the entity's name and a
 * current/max HP label above mobs, players and armor stands in place of the vanilla name tag. A
 * key handler opens the style chooser screen. Two render hooks, one for first person and one for
 * third person, ray-pick the entity under the crosshair. They store it in the static
 * crosshairPickEntity and hitResult fields, which keep the latest pick until the next hook clears
 * them. renderHpBar reads that field together with the config holders on each name tag event to
 * decide whether to draw, then picks a texture layout from the configured bar type.
 */
package com.galsato.mobhealthbar;

import com.galsato.mobhealthbar.configs.ConfigHolder;
import com.galsato.mobhealthbar.configs.HpBarModConfig;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityAttachment;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.decoration.ItemFrame;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RenderHandEvent;
import net.minecraftforge.client.event.RenderNameTagEvent;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "mobhealthbar", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ForgeRegistryEvents {
    
    /**
     * Living entity or item frame found by the latest crosshair pick, or null; both pick hooks
     * reset it to null before picking, and renderHpBar compares it by identity against the entity
     * whose name tag is being rendered.
     */
    public static @Nullable Entity crosshairPickEntity = null;
    /**
     * Result of the latest pick: a block hit, an entity hit, or a miss that replaces a hit lying
     * beyond reach; it stays unchanged whenever a pick hook skips picking.
     */
    public static @Nullable HitResult hitResult;

    /**
     * Runs on every key input event, not only on presses of the chooser binding, so the chooser
     * screen opens whenever the binding reports itself held at that moment.
     */
    @SubscribeEvent
    public static void KeyPressed(InputEvent.Key event) {
        if (KeyHandler.OPEN_CHOOSER_WINDOW.isDown()) {
            Minecraft.getInstance().setScreen(new HpBarChooser());
        }
    }

    /**
     * Binds the texture to shader texture slot 0, which the blit calls further down sample from.
     */
    private static void bind(ResourceLocation res) {
        RenderSystem.setShaderTexture(0, res);
    }

    /**
     * Returns true when the squared camera distance does not exceed the value at index 3 of
     * HP_BAR_TYPE; both paths compare against that same config value, whether or not the entity
     * has a name tag distance attribute.
     */
    public static boolean isNameplateInRenderDistance(Entity entity, double squareDistance) {
        if (entity instanceof LivingEntity livingEntity) {
            AttributeInstance attribute = livingEntity.getAttribute(ForgeMod.NAMETAG_DISTANCE.getHolder().get());
            if (attribute != null) {
                return !(squareDistance > HpBarModConfig.HP_BAR_TYPE[3].get());
            }
        }
        return !(squareDistance > HpBarModConfig.HP_BAR_TYPE[3].get());
    }

    @SubscribeEvent
    public static void renderThirdPerson(RenderPlayerEvent.Post event) {
        if (event.getEntity() == Minecraft.getInstance().cameraEntity) {
            // Clears the previous pick first, so a disabled hover option or an empty result leaves
            // no stale target behind.
            crosshairPickEntity = null;
            Minecraft minecraft = Minecraft.getInstance();
            boolean hoveredOver = ConfigHolder.COMMON.SHOW_HOVERED_MOB.get();
            if (hoveredOver) {
                Entity entity = minecraft.getCameraEntity();
                if (entity != null && minecraft.level != null) {
                    float partialTicks = minecraft.getTimer().getGameTimeDeltaPartialTick(true);
                    double reach = minecraft.player.blockInteractionRange();
                    // Entity reach is the player's entity interaction range plus the index-3
                    // config value divided by 200; for example, a config value of 1000 adds 5 to
                    // the range.
                    double entityReach = minecraft.player.entityInteractionRange() + HpBarModConfig.HP_BAR_TYPE[3].get() / 200;
                    // A block pick over the larger of the two ranges, with fluids ignored; its hit
                    // point later caps how far an entity may be.
                    hitResult = entity.pick(Math.max(reach, entityReach), partialTicks, false);
                    Vec3 eyePosition = entity.getEyePosition(partialTicks);
                    double maxDistSqr = reach;
                    // The original reach value was only a placeholder here; both reach and the cap
                    // become the larger range, and the next line squares the cap for use in
                    // distance-squared comparisons.
                    reach = maxDistSqr = Math.max(reach, entityReach);
                    maxDistSqr = maxDistSqr * maxDistSqr;
                    if (hitResult != null && hitResult.getType() != HitResult.Type.MISS) {
                        // When a block was hit, entities are accepted only up to that block's
                        // distance, so a mob behind a wall is not picked.
                        maxDistSqr = hitResult.getLocation().distanceToSqr(eyePosition);
                        double blockReach = minecraft.player.blockInteractionRange();
                        // A block hit beyond block interaction range is turned into a miss at the
                        // same point, so it no longer counts as a block hit.
                        if (maxDistSqr > blockReach * blockReach) {
                            Vec3 pos = hitResult.getLocation();
                            hitResult = BlockHitResult.miss(pos, Direction.getNearest(eyePosition.x, eyePosition.y, eyePosition.z), BlockPos.containing(pos));
                        }
                    }
                    Vec3 viewVector = entity.getViewVector(1.0F);
                    Vec3 endPoint = eyePosition.add(viewVector.x * reach, viewVector.y * reach, viewVector.z * reach);
                    // Search volume for candidate entities: the camera entity's box stretched
                    // along the view direction by the reach, then grown by 1 on every axis.
                    AABB aabb = entity.getBoundingBox().expandTowards(viewVector.scale(reach)).inflate(1.0, 1.0, 1.0);
                    // Finds the entity along the eye-to-end segment whose box the segment crosses,
                    // skipping spectators and entities that are not pickable, limited to the
                    // capped squared distance.
                    EntityHitResult entityHit = ProjectileUtil.getEntityHitResult(entity, eyePosition, endPoint, aabb, (target) -> !target.isSpectator() && target.isPickable(), maxDistSqr);
                    if (entityHit != null) {
                        Entity hitEntity = entityHit.getEntity();
                        Vec3 hitLocation = entityHit.getLocation();
                        double hitDistSqr = eyePosition.distanceToSqr(hitLocation);
                        // An entity beyond the block cap or beyond entity reach becomes a miss.
                        // For example, with an entity reach of 3, a hit at squared distance 10
                        // exceeds 9 and is rejected.
                        if (hitDistSqr > maxDistSqr || hitDistSqr > entityReach * entityReach) {
                            hitResult = BlockHitResult.miss(hitLocation, Direction.getNearest(viewVector.x, viewVector.y, viewVector.z), BlockPos.containing(hitLocation));
                        } else if (hitDistSqr < maxDistSqr || hitResult == null) {
                            hitResult = entityHit;
                            // Only living entities and item frames are stored as the hovered
                            // target; other entity hits still replace hitResult but leave
                            // crosshairPickEntity null.
                            if (hitEntity instanceof LivingEntity || hitEntity instanceof ItemFrame) {
                                crosshairPickEntity = hitEntity;
                            }
                        }
                    }
                }
            }
        }
    }

    @SubscribeEvent
    public static void renderFirstPerson(RenderHandEvent event) {
        // Reset on every hand render, so turning SHOW_HOVERED_MOB off makes the field null from
        // the next frame on.
        crosshairPickEntity = null;
        Minecraft minecraft = Minecraft.getInstance();
        boolean hoveredOver = ConfigHolder.COMMON.SHOW_HOVERED_MOB.get();
        if (hoveredOver) {
            Entity entity = minecraft.getCameraEntity();
            if (entity != null && minecraft.level != null) {
                float partialTicks = minecraft.getTimer().getGameTimeDeltaPartialTick(true);
                double reach = minecraft.player.blockInteractionRange();
                double entityReach = minecraft.player.entityInteractionRange() + HpBarModConfig.HP_BAR_TYPE[3].get() / 200;
                // Block pick over the longer of block reach and entity reach, ignoring fluids.
                hitResult = entity.pick(Math.max(reach, entityReach), partialTicks, false);
                Vec3 eyePosition = entity.getEyePosition(partialTicks);
                double maxDistSqr = reach;
                // Both reach and the distance cap take the longer range; the cap is squared on the
                // next line to match the squared distances used below.
                reach = maxDistSqr = Math.max(reach, entityReach);
                maxDistSqr = maxDistSqr * maxDistSqr;
                // A non-miss block hit lowers the cap to that hit's squared distance, so entities
                // behind the block are not accepted.
                if (hitResult != null && hitResult.getType() != HitResult.Type.MISS) {
                    maxDistSqr = hitResult.getLocation().distanceToSqr(eyePosition);
                    double blockReach = minecraft.player.blockInteractionRange();
                    // Block hits farther than block interaction range are replaced by a miss at
                    // the same position.
                    if (maxDistSqr > blockReach * blockReach) {
                        Vec3 pos = hitResult.getLocation();
                        hitResult = BlockHitResult.miss(pos,
                                Direction.getNearest(eyePosition.x, eyePosition.y, eyePosition.z),
                                BlockPos.containing(pos));
                    }
                }

                Vec3 viewVector = entity.getViewVector(1.0F);
                Vec3 endPoint = eyePosition.add(viewVector.x * reach, viewVector.y * reach,
                        viewVector.z * reach);
                // Candidate region is the camera entity's box extended along the look direction by
                // reach and inflated by 1 on each axis.
                AABB aabb = entity.getBoundingBox().expandTowards(viewVector.scale(reach)).inflate(1.0D, 1.0D, 1.0D);
                // Nearest non-spectator, pickable entity crossed by the eye-to-end ray, within the
                // squared cap.
                EntityHitResult entityHit = ProjectileUtil.getEntityHitResult(entity, eyePosition, endPoint, aabb, (target) -> !target.isSpectator() && target.isPickable(), maxDistSqr);
                if (entityHit != null) {
                    Entity hitEntity = entityHit.getEntity();
                    Vec3 hitLocation = entityHit.getLocation();
                    double hitDistSqr = eyePosition.distanceToSqr(hitLocation);
                    // Too far for either the cap or entity reach: recorded as a miss at the entity
                    // hit point.
                    if (hitDistSqr > maxDistSqr || hitDistSqr > entityReach * entityReach) {
                        hitResult = BlockHitResult.miss(hitLocation, Direction.getNearest(viewVector.x, viewVector.y, viewVector.z), BlockPos.containing(hitLocation));
                    } else if (hitDistSqr < maxDistSqr || hitResult == null) {
                        hitResult = entityHit;
                        // Stores the target for renderHpBar only when it is a living entity or an
                        // item frame.
                        if (hitEntity instanceof LivingEntity || hitEntity instanceof ItemFrame) {
                            crosshairPickEntity = hitEntity;
                        }
                    }
                }
            }
        }
    }

    @SubscribeEvent
    public static void renderHpBar(RenderNameTagEvent event) {

        final PoseStack matrixStackIn = event.getPoseStack(); //The stack
        final Entity entity = event.getEntity(); //The entity
        final float partialTicks = event.getPartialTick();

        // All three accepted kinds are LivingEntity subclasses, which is what makes the cast
        // further down succeed.
        if (event.getEntity().getPassengers().isEmpty() //Nothing is riding the entity
                && !event.getEntity().isInvisible() //Skip invisible entities
                && (event.getEntity() instanceof Mob || event.getEntity() instanceof Player || event.getEntity() instanceof ArmorStand)) //Only mobs, players and armor stands
        {
            // Clears the custom-name-visible flag on the entity object itself, so the change lasts
            // beyond this frame; the DENY result tells Forge not to draw the vanilla name tag for
            // this event.
            event.getEntity().setCustomNameVisible(false);
            event.setResult(Event.Result.DENY);

            Minecraft minecraft = Minecraft.getInstance();

            LivingEntity livingEntity = (LivingEntity) event.getEntity();
            float health = livingEntity.getHealth();
            // Max health, used as the divisor for every bar width below; for example, a max of 20
            // with the default style gives 121 / 20 = 6.05 pixels per health point.
            float vit = livingEntity.getMaxHealth();

            // Squared distance from the camera, compared later against the index-3 config value in
            // isNameplateInRenderDistance.
            double squaredDistance = minecraft.getEntityRenderDispatcher().distanceToSqr(event.getEntity());
            Font fontrenderer = event.getEntityRenderer().getFont();

            //Make sure mod configs allows to show hp bar on aggressive mobs
            boolean aggressiveOnly = ConfigHolder.COMMON.SHOW_ON_AGGRO.get();
            // True only when the damaged option is on and health is below max, so full-health mobs
            // are not counted as damaged.
            boolean damaged = ConfigHolder.COMMON.SHOW_DAMAGED.get() && health < vit;
            boolean showAggressiveMob = false;

            boolean hoveredOver = ConfigHolder.COMMON.SHOW_HOVERED_MOB.get();
            boolean showHoveredOverMob = false;

            //Show on the mob under the crosshair
            if (hoveredOver && crosshairPickEntity == event.getEntity()) {
                showHoveredOverMob = true;
            }

            //Aggressive mob if mob isAggressive()
            if (aggressiveOnly) {
                if (event.getEntity() instanceof Mob mob) {
                    showAggressiveMob = mob.isAggressive();
                }
            }

            //Show this mob or not cause blacklist
            boolean shouldShowMob = true;
            boolean showPlayerNameTag = false;
            // Blacklist entries are split on commas and not trimmed, so an entry must equal the
            // registry id exactly; " minecraft:cow" with a leading space never matches.
            String[] blacklist = HpBarModConfig.BLACKLIST.get().split(",");
            for (String entry : blacklist) {
                // Compares the entity type's registry id, for example minecraft:zombie, with each
                // entry; a match hides the bar for this entity.
                if (event.getEntity().getType().builtInRegistryHolder().key().location().toString().equals(entry)) {
                    shouldShowMob = false;
                }
                // Listing minecraft:player both hides the bar on players, because their type id
                // matches, and keeps the player's name tag text.
                if (event.getEntity() instanceof Player && entry.equals("minecraft:player")) {
                    showPlayerNameTag = true;
                }
            }

            if (!showPlayerNameTag) {
                // Replaces the name tag text with an empty literal, so no vanilla text shows for
                // this entity.
                event.setContent(Component.literal(""));
            }

            // Name tag attachment point of the entity; when it is null, nothing further is drawn.
            Vec3 vec3 = entity.getAttachments().getNullable(EntityAttachment.NAME_TAG, 0, entity.getViewYRot(partialTicks));
            if (vec3 != null) {
                //A hovered mob is always shown; otherwise blacklist, render range and the toggle are checked too
                if (hoveredOver && showHoveredOverMob
                        || (damaged || (aggressiveOnly && showAggressiveMob) || (!ConfigHolder.COMMON.SHOW_DAMAGED.get() && !aggressiveOnly && !hoveredOver))
                        && shouldShowMob && isNameplateInRenderDistance(event.getEntity(), squaredDistance) && HpBarModConfig.TOGGLE_HP_BARS.get()) {
                    // Index 0 picks the bar texture layout in the switch below; indices 1 and 2
                    // are pixel offsets added to every x and y coordinate.
                    int HpBarType = HpBarModConfig.HP_BAR_TYPE[0].get();

                    int posXAdd = HpBarModConfig.HP_BAR_TYPE[1].get();
                    int posYAdd = HpBarModConfig.HP_BAR_TYPE[2].get();
                    double scaleAdd = HpBarModConfig.HP_BAR_SCALE[0].get();

                    float scaleToFloat = (float) scaleAdd;

                    // The bar is anchored 1.2 blocks above the top of the entity's bounding box.
                    float heightOffset = event.getEntity().getBbHeight() + 1.2f;

                    matrixStackIn.pushPose();
                    matrixStackIn.translate(0.0f, heightOffset, 0.0f);
                    matrixStackIn.mulPose(minecraft.getEntityRenderDispatcher().cameraOrientation());
                    // Shrinks to 0.025 block per pixel and flips Y, so GUI-style coordinates with
                    // y growing downward can be used from here on.
                    matrixStackIn.scale(0.025f, -0.025f, 0.025f);

                    int nameX = -fontrenderer.width(event.getEntity().getName().getString()) / 2; //x offset that centers the mob's name
                    // Health between 0 and 1 is shown as 1 so a living mob never reads 0; for
                    // example, 0.4 health yields the label 1/20 for a 20-health mob.
                    float hp = (health < 1.0f && health > 0.0f ? 1.0f : health); //health to float

                    // Clamped to max health, so bars never overflow their background and the label
                    // never reads above max.
                    if (hp > vit) {
                        hp = vit;
                    }

                    // Half the label width, negated, centers the current/max text; the float
                    // values are truncated to int, so 7.5 of 20 shows as 7/20.
                    int hpWidth = -fontrenderer.width((int) hp + "/" + (int) vit) / 2; //x offset that centers the mob's health
                    // The local player gets no bar or text here, though the pose is still popped
                    // afterward.
                    if (!(event.getEntity() instanceof LocalPlayer)) {

                        bind(MobHealthBar.HpBarGui);
                        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
                        RenderSystem.enableDepthTest();

                        // Defaults that each switch case overwrites: fill pixels per health point,
                        // which of the name and HP texts are drawn, the HP text scale, and a
                        // vertical shift for the name.
                        float widthMultiplier = 121.0f / vit;
                        int currentWidth = (int) Math.floor(hp * widthMultiplier);

                        boolean textName = true;
                        boolean textHp = true;
                        float scaleText = 0.7f;
                        float translateText = 11;
                        float translateName = 0;

                        //Scaling from cfg
                        int rendererScale = 1;

                        // Compensates the vertical position for the configured scale: a scale of
                        // 0.5 shifts by 1.5 × 0.5 = 0.75, and a scale of 2 shifts by 1.5 the
                        // opposite way; at exactly 1 no shift is applied.
                        if (scaleAdd < 1.0) {
                            matrixStackIn.translate(0.0, 1.5 * (1.0 - scaleAdd), 0.0);
                        } else if (scaleAdd > 1.0) {
                            matrixStackIn.translate(0.0, -(scaleAdd - 1.0) * 1.5, 0.0);
                        }

                        matrixStackIn.scale(scaleToFloat, scaleToFloat, scaleToFloat);

                        // Number of heart icons, one per two health rounded up; with the sum of
                        // the next line, a max of 20 gives 10 hearts and row index 0, and a max of
                        // 40 gives 20 hearts and row index 1.
                        float vit2 = Mth.ceil(vit / 2.0f);
                        int sor = (int) (vit2 - 1) / 10; //mennyi sor utan jon a kov = 0 elso sor 1. = masodik sor

                        // When the bar option is off, no texture is drawn, but the name and HP
                        // text below still render with the default layout values.
                        if (ConfigHolder.COMMON.SHOW_BAR.get()) {
                            // Each case draws a background strip, turns blending off, moves 0.01
                            // toward the viewer, then draws the fill strip with width or height
                            // taken from currentWidth. Case order does not matter, since every
                            // case ends with break, and default covers every value not listed, for
                            // example 0 or 1.
                            switch(HpBarType) {
                                case 8:
                                    widthMultiplier = 11.0f / vit;
                                    currentWidth = (int) Math.floor(hp * widthMultiplier);
                                    textName = true;
                                    textHp = false;
                                    scaleText = 0.85f;
                                    translateText = 5;
                                    // Small 14×12 icon background for style 8; its fill on the
                                    // next blit grows left to right up to 11 pixels, at 11 / max
                                    // health per point.
                                    blit(matrixStackIn, MobHealthBar.HpBarGui, 0 - 8 + posXAdd, 20 + posYAdd, 0, 142, 2 + 12, 6 + 6);
                                    RenderSystem.disableBlend();
                                    matrixStackIn.translate(0.0f, 0.0f, 0.01f);
                                    blit(matrixStackIn, MobHealthBar.HpBarGui, 1 - 8 + posXAdd, 20 + posYAdd, 0, 154, currentWidth, 3 + 9);
                                    break;
                                case 9:
                                    widthMultiplier = 11.0f / vit;
                                    currentWidth = (int) Math.floor(hp * widthMultiplier);
                                    textName = true;
                                    textHp = false;
                                    scaleText = 0.85f;
                                    translateText = 5;
                                    blit(matrixStackIn, MobHealthBar.HpBarGui, 0 - 8 + posXAdd, 20 + posYAdd, 0, 142, 2 + 12, 6 + 6);
                                    RenderSystem.disableBlend();
                                    matrixStackIn.translate(0.0f, 0.0f, 0.01f);
                                    // Style 9 fills the same icon from the bottom up: both the
                                    // screen y and the texture v are moved down by the empty
                                    // amount, and the height shrinks by that amount. For example,
                                    // 10 of 20 health gives a width of 5, an offset of 6 and a
                                    // height of 6.
                                    blit(matrixStackIn, MobHealthBar.HpBarGui, 1 - 8 + posXAdd, 20 + (11 - currentWidth) + posYAdd, 0, 154 + (11 - currentWidth), 2 + 12, 3 + 9 - (11 - currentWidth));
                                    break;
                                default:
                                    widthMultiplier = 121.0f / vit;
                                    currentWidth = (int) Math.floor(hp * widthMultiplier);
                                    textName = true;
                                    textHp = true;
                                    scaleText = 0.7f;
                                    translateText = 11;
                                    // Default style: a 126×11 background centered at x −65, then a
                                    // fill of up to 121 pixels starting 3 pixels in and 2 down.
                                    blit(matrixStackIn, MobHealthBar.HpBarGui, 0 - 65 + posXAdd, 20 + posYAdd, 0, 0, 108 + 18, 5 + 6);
                                    RenderSystem.disableBlend();
                                    matrixStackIn.translate(0.0f, 0.0f, 0.01f);
                                    blit(matrixStackIn, MobHealthBar.HpBarGui, 3 - 65 + posXAdd, 20 + posYAdd + 2, 0, 12, currentWidth, 7);
                                    matrixStackIn.translate(0.0f, 0.0f, 0.01f);
                                    break;
                                case 2:
                                    widthMultiplier = 121.0f / vit;
                                    currentWidth = (int) Math.floor(hp * widthMultiplier);
                                    textName = true;
                                    textHp = true;
                                    scaleText = 0.7f;
                                    translateText = 11;
                                    blit(matrixStackIn, MobHealthBar.HpBarGui, 0 - 65 + posXAdd, 20 + posYAdd, 0, 20, 108 + 18, 5 + 6);
                                    RenderSystem.disableBlend();
                                    matrixStackIn.translate(0.0f, 0.0f, 0.01f);
                                    blit(matrixStackIn, MobHealthBar.HpBarGui, 3 - 65 + posXAdd, 20 + posYAdd + 2, 0, 32, currentWidth, 7);
                                    break;
                                case 3:
                                    widthMultiplier = 121.0f / vit;
                                    currentWidth = (int) Math.floor(hp * widthMultiplier);
                                    textName = true;
                                    textHp = true;
                                    scaleText = 0.7f;
                                    translateText = 12;
                                    blit(matrixStackIn, MobHealthBar.HpBarGui, 0 - 65 + posXAdd, 20 + posYAdd, 0, 40, 108 + 18, 6 + 6);
                                    RenderSystem.disableBlend();
                                    matrixStackIn.translate(0.0f, 0.0f, 0.01f);
                                    blit(matrixStackIn, MobHealthBar.HpBarGui, 3 - 65 + posXAdd, 20 + posYAdd + 3, 0, 53, currentWidth, 6);
                                    break;
                                case 4:
                                    // Style 4 draws hearts instead of a strip: one row per ten
                                    // hearts, and each further row sits 4 pixels higher.
                                    for (int j = 0; j <= sor; j++) {
                                        int startX = -5;
                                        int startY = 20;
                                        // Per row: heart containers left in this row capped at 10,
                                        // half hearts of health left capped at 20, and the
                                        // centering width; with 40 max and 30 health, row 0 has 10
                                        // containers and 20 halves, and row 1 has 10 containers
                                        // and 10 halves.
                                        float vitx = Math.min((int) (vit2 - (j * 10)), 10);
                                        float hpx = Math.min((int) (hp - (j * 20)), 20);
                                        float xpos = Math.min((int) (vit2 - (j * 10)), 10);
                                        // With more than one row every row uses the full width, so
                                        // rows line up instead of recentering a short last row.
                                        if (sor > 0) {
                                            xpos = 10;
                                        }

                                        // Only even i draws a container; each step of i moves 5
                                        // pixels, so containers land 10 pixels apart, one per
                                        // heart.
                                        for (int i = 1; i <= vitx * 2; i++) {
                                            if (i % 2 == 0) {
                                                blit(matrixStackIn, MobHealthBar.HpBarGui, startX * 2 + startX * (int) xpos - startX * i * rendererScale + posXAdd, startY + posYAdd - j * 4, 0, 62, 9, 9);
                                            }
                                        }
                                        matrixStackIn.translate(0.0f, 0.0f, 0.01f);
                                        // Odd i draws the left half of a heart from u 0 and even i
                                        // the right half from u 4, so an odd health count ends on
                                        // a half heart; a negative remainder in later rows skips
                                        // the loop.
                                        for (int i = 1; i <= hpx; i++) {
                                            if (!(i % 2 == 0)) {
                                                blit(matrixStackIn, MobHealthBar.HpBarGui, 1 + startX + startX * (int) (Math.ceil(xpos)) - startX * i * rendererScale + posXAdd, 21 + posYAdd - j * 4, 0, 72, 4, 7);
                                            } else {
                                                blit(matrixStackIn, MobHealthBar.HpBarGui, startX + startX * (int) (Math.ceil(xpos)) - startX * i * rendererScale + posXAdd, 21 + posYAdd - j * 4, 4, 72, 4, 7);
                                            }
                                        }
                                        // Net −0.02 in depth per row after the 0.01 forward step,
                                        // so each following row is drawn behind the previous one.
                                        matrixStackIn.translate(0.0f, 0.0f, -0.03f);
                                    }
                                    widthMultiplier = 99.0f / vit;
                                    currentWidth = (int) Math.floor(hp * widthMultiplier);
                                    textName = true;
                                    textHp = false;
                                    scaleText = 0.85f;
                                    translateText = 5;
                                    // Raises the name by 4 pixels per extra heart row, so it stays
                                    // above the top row.
                                    translateName = -sor * 4;
                                    break;
                                case 5:
                                    widthMultiplier = 118.0f / vit;
                                    currentWidth = (int) Math.floor(hp * widthMultiplier);
                                    textName = true;
                                    textHp = true;
                                    scaleText = 0.7f;
                                    translateText = 5;
                                    // Styles 5 to 7 use the same 126×12 background at x −65 with
                                    // different texture rows; styles 5 and 6 fill up to 118 pixels
                                    // and style 7 up to 120.
                                    blit(matrixStackIn, MobHealthBar.HpBarGui, 0 - 65 + posXAdd, 20 + posYAdd, 0, 80, 108 + 18, 6 + 6);
                                    RenderSystem.disableBlend();
                                    matrixStackIn.translate(0.0f, 0.0f, 0.01f);
                                    blit(matrixStackIn, MobHealthBar.HpBarGui, 3 - 65 + posXAdd, 20 + posYAdd + 2, 0, 92, currentWidth, 7);
                                    break;
                                case 6:
                                    widthMultiplier = 118.0f / vit;
                                    currentWidth = (int) Math.floor(hp * widthMultiplier);
                                    textName = true;
                                    textHp = false;
                                    scaleText = 0.85f;
                                    translateText = 5;
                                    blit(matrixStackIn, MobHealthBar.HpBarGui, 0 - 65 + posXAdd, 20 + posYAdd, 0, 100, 108 + 18, 6 + 6);
                                    RenderSystem.disableBlend();
                                    matrixStackIn.translate(0.0f, 0.0f, 0.01f);
                                    blit(matrixStackIn, MobHealthBar.HpBarGui, 3 - 65 + posXAdd, 20 + posYAdd + 3, 0, 113, currentWidth, 7);
                                    break;
                                case 7:
                                    widthMultiplier = 120.0f / vit;
                                    currentWidth = (int) Math.floor(hp * widthMultiplier);
                                    textName = true;
                                    textHp = true;
                                    scaleText = 0.7f;
                                    translateText = 5;
                                    blit(matrixStackIn, MobHealthBar.HpBarGui, 0 - 65 + posXAdd, 20 + posYAdd, 0, 120, 108 + 18, 6 + 6);
                                    RenderSystem.disableBlend();
                                    matrixStackIn.translate(0.0f, 0.0f, 0.01f);
                                    blit(matrixStackIn, MobHealthBar.HpBarGui, 2 - 65 + posXAdd, 20 + posYAdd + 2, 0, 133, currentWidth, 8);
                                    break;
                                case 10:
                                    widthMultiplier = 99.0f / vit;
                                    currentWidth = (int) Math.floor(hp * widthMultiplier);
                                    textName = true;
                                    textHp = false;
                                    scaleText = 0.85f;
                                    translateText = 5;
                                    // Styles 10 to 14 use narrower backgrounds: 105 wide at x −55
                                    // filling 99, 110 wide at x −57 filling 104, and style 14 at x
                                    // −52 reuses the heart texture rows.
                                    blit(matrixStackIn, MobHealthBar.HpBarGui, 0 - 55 + posXAdd, 20 + posYAdd, 0, 166, 81 + 24, 6 + 6);
                                    RenderSystem.disableBlend();
                                    matrixStackIn.translate(0.0f, 0.0f, 0.01f);
                                    blit(matrixStackIn, MobHealthBar.HpBarGui, 3 - 55 + posXAdd, 20 + posYAdd + 2, 0, 178, currentWidth, 8);
                                    break;
                                case 11:
                                    widthMultiplier = 104.0f / vit;
                                    currentWidth = (int) Math.floor(hp * widthMultiplier);
                                    textName = true;
                                    textHp = false;
                                    scaleText = 0.85f;
                                    translateText = 5;
                                    blit(matrixStackIn, MobHealthBar.HpBarGui, 0 - 57 + posXAdd, 20 + posYAdd, 0, 186, 86 + 24, 6 + 6);
                                    RenderSystem.disableBlend();
                                    matrixStackIn.translate(0.0f, 0.0f, 0.01f);
                                    blit(matrixStackIn, MobHealthBar.HpBarGui, 3 - 57 + posXAdd, 20 + posYAdd + 2, 0, 198, currentWidth, 8);
                                    break;
                                case 12:
                                    widthMultiplier = 99.0f / vit;
                                    currentWidth = (int) Math.floor(hp * widthMultiplier);
                                    textName = true;
                                    textHp = false;
                                    scaleText = 0.85f;
                                    translateText = 5;
                                    blit(matrixStackIn, MobHealthBar.HpBarGui, 0 - 55 + posXAdd, 20 + posYAdd, 0, 206, 81 + 24, 6 + 6);
                                    RenderSystem.disableBlend();
                                    matrixStackIn.translate(0.0f, 0.0f, 0.01f);
                                    blit(matrixStackIn, MobHealthBar.HpBarGui, 3 - 55 + posXAdd, 20 + posYAdd + 2, 0, 218, currentWidth, 8);
                                    break;
                                case 13:
                                    widthMultiplier = 104.0f / vit;
                                    currentWidth = (int) Math.floor(hp * widthMultiplier);
                                    textName = true;
                                    textHp = false;
                                    scaleText = 0.85f;
                                    translateText = 5;
                                    blit(matrixStackIn, MobHealthBar.HpBarGui, 0 - 57 + posXAdd, 20 + posYAdd, 0, 226, 86 + 24, 6 + 6);
                                    RenderSystem.disableBlend();
                                    matrixStackIn.translate(0.0f, 0.0f, 0.01f);
                                    blit(matrixStackIn, MobHealthBar.HpBarGui, 3 - 57 + posXAdd, 20 + posYAdd + 2, 0, 238, currentWidth, 8);
                                    break;
                                case 14:
                                    widthMultiplier = 99.0f / vit;
                                    currentWidth = (int) Math.floor(hp * widthMultiplier);
                                    textName = true;
                                    textHp = false;
                                    scaleText = 0.85f;
                                    translateText = 5;
                                    blit(matrixStackIn, MobHealthBar.HpBarGui, 0 - 52 + posXAdd, 20 + posYAdd, 0, 62, 77 + 24, 3 + 6);
                                    RenderSystem.disableBlend();
                                    matrixStackIn.translate(0.0f, 0.0f, 0.01f);
                                    blit(matrixStackIn, MobHealthBar.HpBarGui, 1 - 52 + posXAdd, 20 + posYAdd + 1, 0, 72, currentWidth, 7);
                                    break;
                            }
                        }

                        // Moves the text just in front of the bar, so the letters are not hidden
                        // behind the texture.
                        matrixStackIn.translate(0.0f, 0.0f, 0.01f);

                        if (textName && ConfigHolder.COMMON.SHOW_NAME.get()) {
                            // Only style 4 sets a non-zero name shift; every other style leaves
                            // the name at y 10 plus the offset.
                            matrixStackIn.translate(0.0f, translateName, 0.0f);

                            // Name centered by nameX, nudged 2 pixels left, drawn in white
                            // (0xFFFFFF) without shadow.
                            GuiHelper.drawString(matrixStackIn, fontrenderer, event.getEntity().getName().getString(), nameX - 2 + posXAdd, 10 + posYAdd, Integer.parseInt("ffffff", 16), false);
                        }

                        if (textHp && ConfigHolder.COMMON.SHOW_HP.get()) {
                            // Moves the HP label below the name before scaling. With posYAdd 0 and
                            // scale 0.7 the move is 11.5 × 0.7 = 8.05; negative offsets use a
                            // slightly larger factor per pixel than positive ones.
                            if (posYAdd < 0) {
                                matrixStackIn.translate(0.0f, 11.5f * scaleText * (posYAdd * 0.0375f + 1.0f), 0.0f);
                            } else {
                                matrixStackIn.translate(0.0f, 11.5f * scaleText * (posYAdd * 0.036f + 1.0f), 0.0f);
                            }

                            // The text scale is applied after the move, so the draw coordinates on
                            // the next lines are in the shrunken space.
                            matrixStackIn.scale(scaleText, scaleText, scaleText);

                            String text = (int) hp + "/" + (int) vit; //Displays Current HP
                            GuiHelper.drawString(matrixStackIn, fontrenderer, text, hpWidth + posXAdd, 22 + posYAdd, Integer.parseInt("ffffff", 16), false);
                        }
                    }
                    // Undoes every translate and scale applied since pushPose, including those in
                    // the switch cases, so later name tags start from the event's own pose.
                    matrixStackIn.popPose();
                    // Runs on every drawn path, even for the local player, where depth test was
                    // never enabled in this method.
                    RenderSystem.disableDepthTest();
                }
            }
        }
    }

    /**
     * Draws a region of a texture sheet treated as 256×256 at depth 0; the u and v offsets and
     * sizes are in pixels of that sheet.
     */
    public static void blit(PoseStack matrixStack, ResourceLocation res, int x, int y, int uOffset, int vOffset, int uWidth, int vHeight) {
        GuiHelper.blit(matrixStack, res, x, y, 0, uOffset, vOffset, uWidth, vHeight, 256, 256);
    }
}
