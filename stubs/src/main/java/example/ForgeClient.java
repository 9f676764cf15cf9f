// Example host: starts the mod as Forge's client does and plays a player's inputs from a text file (the game's part, not the mod's).
package example;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.UnmodifiableConfig;
import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.decoration.ItemFrame;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RenderHandEvent;
import net.minecraftforge.client.event.RenderNameTagEvent;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

/**
 * Inputs, one a line: {@code window W H}, {@code key CODE}, {@code click X Y}, {@code draw} (the open screen),
 * {@code scene X Y Z YAW PITCH} (a new level with the local player there), {@code entity mob|player|armorstand|itemframe
 * TYPE_ID HEALTH MAX X Y Z [aggressive] [invisible]}, {@code block X Y Z} (solid) and {@code frame first|third}.
 */
public final class ForgeClient {

    public static final IEventBus MOD_BUS = new IEventBus.Bus();
    /** The name tag events of the last frame. */
    public static final List<RenderNameTagEvent> NAME_TAGS = new ArrayList<>();
    private static Minecraft minecraft;

    private ForgeClient() {
    }

    public static void main(String[] args) throws Exception {
        start();
        String lastSettings = "";
        for (String line : Files.readAllLines(Path.of(args[0]))) {
            if (line.isBlank() || line.startsWith("#")) {
                continue;
            }
            System.out.println("> " + line);
            run(line);
            RenderSystem.DRAWN.forEach(drawn -> System.out.println("  " + drawn));
            RenderSystem.DRAWN.clear();
            if (line.startsWith("frame")) {
                Object target = Class.forName("com.galsato.mobhealthbar.ForgeRegistryEvents").getField("crosshairPickEntity").get(null);
                System.out.println("  crosshair target: " + (target == null ? "none" : describe((Entity) target)));
                NAME_TAGS.forEach(tag -> System.out.println("  name tag of " + describe(tag.getEntity()) + ": " + tag.getResult() + ", content \"" + tag.getContent().getString() + "\""));
            }
            System.out.println("  screen: " + (minecraft.screen == null ? "none" : minecraft.screen.getClass().getSimpleName() + (minecraft.isPaused() ? " (paused)" : "")));
            StringBuilder settings = new StringBuilder();
            appendSettings(settings, ((ForgeConfigSpec) ModLoadingContext.get().configs.get(ModConfig.Type.COMMON)).getValues(), "");
            if (!settings.toString().equals(lastSettings)) {
                System.out.println("  settings:" + settings);
                lastSettings = settings.toString();
            }
        }
    }

    /**
     * Loads the mod named in META-INF/mods.toml: constructs its @Mod class, registers each of its
     * client @EventBusSubscriber classes on the bus it names, then posts the key mapping registration.
     */
    public static void start() throws Exception {
        minecraft = new Minecraft();
        URL toml = ForgeClient.class.getClassLoader().getResource("META-INF/mods.toml");
        String modId;
        try (InputStream in = toml.openStream()) {
            // Only the first modId found is used. Forge reads every [[mods]] entry of mods.toml
            // with a TOML parser, so any further mods in the file are ignored here.
            Matcher matcher = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            matcher.find();
            modId = matcher.group(1);
        }
        List<Class<?>> classes = modClasses(toml);
        for (Class<?> c : classes) {
            Mod mod = c.getAnnotation(Mod.class);
            if (mod != null && mod.value().equals(modId)) {
                c.getConstructor().newInstance();
            }
        }
        for (Class<?> c : classes) {
            Mod.EventBusSubscriber subscriber = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && subscriber.modid().equals(modId) && Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? MOD_BUS : MinecraftForge.EVENT_BUS).register(c);
            }
        }
        MOD_BUS.post(new RegisterKeyMappingsEvent(minecraft.options));
    }

    /** The classes in the jar or folder that holds mods.toml. */
    private static List<Class<?>> modClasses(URL toml) throws Exception {
        String url = toml.toString();
        Path root = Path.of(new URL(url.substring(url.startsWith("jar:") ? 4 : 0, url.length() - "META-INF/mods.toml".length()).replace("!/", "")).toURI());
        if (Files.isRegularFile(root)) {
            root = FileSystems.newFileSystem(root).getPath("/");
        }
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                String name = root.relativize(file).toString().replace('/', '.');
                if (name.endsWith(".class")) {
                    classes.add(Class.forName(name.substring(0, name.length() - 6), false, ForgeClient.class.getClassLoader()));
                }
            }
        }
        return classes;
    }

    public static void run(String line) {
        String[] a = line.trim().split("\\s+");
        switch (a[0]) {
            case "window" -> {
                minecraft.width = Integer.parseInt(a[1]);
                minecraft.height = Integer.parseInt(a[2]);
                if (minecraft.screen != null) {
                    minecraft.setScreen(minecraft.screen);
                }
            }
            case "key" -> key(Integer.parseInt(a[1]));
            case "click" -> {
                if (minecraft.screen != null) {
                    minecraft.screen.mouseClicked(Double.parseDouble(a[1]), Double.parseDouble(a[2]), 0);
                }
            }
            case "draw" -> {
                if (minecraft.screen != null) {
                    minecraft.screen.render(new GuiGraphics(minecraft, minecraft.renderBuffers().bufferSource()), 0, 0, minecraft.partialTick);
                }
            }
            case "scene" -> {
                minecraft.level = new Level();
                minecraft.player = new LocalPlayer(type("minecraft:player", 0.6F, 1.8F), minecraft.level);
                place(minecraft.player, a, 1);
                minecraft.player.setYRot(Float.parseFloat(a[4]));
                minecraft.player.setXRot(Float.parseFloat(a[5]));
                minecraft.cameraEntity = minecraft.player;
            }
            case "entity" -> entity(a);
            case "block" -> minecraft.level.solidBlocks.add(new BlockPos(Integer.parseInt(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[3])));
            case "frame" -> frame(a[1].equals("third"));
            default -> throw new IllegalArgumentException("unknown input: " + line);
        }
    }

    /** With no screen open the key sets the key mappings and is posted, press then release; else the screen takes it. */
    private static void key(int code) {
        if (minecraft.screen != null) {
            minecraft.screen.keyPressed(code, 0, 0);
            return;
        }
        InputConstants.Key key = InputConstants.getKey(code, 0);
        // The game also calls KeyMapping.click on a press and sends the release only when the key
        // is let go. Here press and release come back to back, with no click.
        KeyMapping.set(key, true);
        MinecraftForge.EVENT_BUS.post(new InputEvent.Key(code, 0, 1, 0));
        KeyMapping.set(key, false);
        MinecraftForge.EVENT_BUS.post(new InputEvent.Key(code, 0, 0, 0));
    }

    private static EntityType<?> type(String id, float width, float height) {
        String[] parts = id.split(":");
        return new EntityType<>(ResourceLocation.tryBuild(parts[0], parts[1]), width, height);
    }

    private static void place(Entity entity, String[] a, int from) {
        entity.setPos(Double.parseDouble(a[from]), Double.parseDouble(a[from + 1]), Double.parseDouble(a[from + 2]));
        minecraft.level.addFreshEntity(entity);
    }

    private static void entity(String[] a) {
        Level level = minecraft.level;
        Entity entity = switch (a[1]) {
            case "mob" -> new Mob(type(a[2], 0.6F, 1.95F), level);
            case "player" -> new Player(type(a[2], 0.6F, 1.8F), level);
            case "armorstand" -> new ArmorStand(type(a[2], 0.5F, 1.975F), level);
            case "itemframe" -> new ItemFrame(type(a[2], 0.5F, 0.5F), level);
            default -> throw new IllegalArgumentException("unknown entity: " + a[1]);
        };
        if (entity instanceof LivingEntity living) {
            living.maxHealth = Float.parseFloat(a[4]);
            living.setHealth(Float.parseFloat(a[3]));
        }
        place(entity, a, 5);
        List<String> flags = Arrays.asList(a).subList(8, a.length);
        if (entity instanceof Mob mob) {
            mob.setAggressive(flags.contains("aggressive"));
        }
        entity.setInvisible(flags.contains("invisible"));
    }

    /**
     * One frame: the pick event (the hand in first person, the camera's player in third), then a
     * name tag event for each entity in front of the camera, posed at that entity.
     */
    private static void frame(boolean thirdPerson) {
        LocalPlayer player = minecraft.player;
        MinecraftForge.EVENT_BUS.post(thirdPerson ? new RenderPlayerEvent.Post(player) : new RenderHandEvent());
        Vec3 eye = player.getEyePosition(minecraft.partialTick);
        Vec3 look = player.getViewVector(minecraft.partialTick);
        NAME_TAGS.clear();
        for (Entity entity : minecraft.level.entitiesForRendering()) {
            double dx = entity.getX() - eye.x;
            double dy = entity.getY() - eye.y;
            double dz = entity.getZ() - eye.z;
            // The game culls entities by view frustum and distance. This host skips only the local
            // player in first person and entities whose offset from the eye is at or past a right
            // angle to the look vector.
            if (entity == player ? !thirdPerson : dx * look.x + dy * look.y + dz * look.z <= 0) {
                continue;
            }
            PoseStack pose = new PoseStack();
            pose.translate(dx, dy, dz);
            RenderNameTagEvent event = new RenderNameTagEvent(entity, entity.getName(), minecraft.getEntityRenderDispatcher().getRenderer(entity),
                    pose, minecraft.renderBuffers().bufferSource(), 15728880, minecraft.partialTick);
            MinecraftForge.EVENT_BUS.post(event);
            NAME_TAGS.add(event);
        }
    }

    private static String describe(Entity entity) {
        return entity.getType().builtInRegistryHolder().key().location() + " at " + entity.position();
    }

    private static void appendSettings(StringBuilder out, UnmodifiableConfig config, String prefix) {
        for (UnmodifiableConfig.Entry entry : config.entrySet()) {
            if (entry.getValue() instanceof UnmodifiableConfig section) {
                appendSettings(out, section, prefix + entry.getKey() + ".");
            } else {
                out.append(' ').append(prefix).append(entry.getKey()).append('=').append(((ForgeConfigSpec.ConfigValue<?>) entry.getValue()).get());
            }
        }
    }
}
