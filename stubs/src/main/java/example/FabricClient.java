// Example host: starts the mod's Fabric client entrypoint as Fabric does and plays inputs from a text file (the game's part, not the mod's).
package example;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.blaze3d.systems.RenderSystem;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3675;
import net.minecraft.class_437;

/**
 * Usage: FabricClient INPUT_FILE RUN_DIRECTORY. Input lines: window W H, key CODE, tick,
 * click X Y, draw; blank lines and lines starting with # are skipped.
 */
public final class FabricClient {

    private FabricClient() {
    }

    /** Creates the client, then calls each client entrypoint named in fabric.mod.json. */
    public static void start(File runDirectory) throws IOException, ReflectiveOperationException {
        new class_310(runDirectory);
        try (Reader reader = new InputStreamReader(FabricClient.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            // Each client entry is read as a bare class name. Fabric also accepts object entries
            // with an adapter and a value, which fail here, and it runs main entrypoints before
            // client ones.
            for (JsonElement name : JsonParser.parseReader(reader).getAsJsonObject()
                    .getAsJsonObject("entrypoints").getAsJsonArray("client")) {
                Class<?> type = Class.forName(name.getAsString());
                ((ClientModInitializer) type.getDeclaredConstructor().newInstance()).onInitializeClient();
            }
        }
    }

    /** Plays one input line. */
    public static void run(String line) {
        String[] words = line.trim().split("\\s+");
        if (line.isBlank() || words[0].startsWith("#")) {
            return;
        }
        class_310 client = class_310.method_1551();
        class_437 screen = client.field_1755;
        switch (words[0]) {
            case "window" -> {
                client.width = Integer.parseInt(words[1]);
                client.height = Integer.parseInt(words[2]);
                if (screen != null) {
                    client.method_1507(screen);
                }
            }
            case "key" -> {
                int code = Integer.parseInt(words[1]);
                if (screen != null) {
                    screen.method_25404(code, 0, 0);
                } else {
                    class_304.method_1420(class_3675.method_15985(code, 0));
                }
            }
            // Only END_CLIENT_TICK fires; the game also fires START_CLIENT_TICK and runs its own
            // tick work, which this host skips.
            case "tick" -> ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
            case "click" -> {
                if (screen != null) {
                    screen.method_25402(Double.parseDouble(words[1]), Double.parseDouble(words[2]), 0);
                }
            }
            case "draw" -> {
                if (screen != null) {
                    screen.method_25394(new class_332(), 0, 0, 1f);
                }
            }
            default -> throw new IllegalArgumentException("unknown input: " + line);
        }
    }

    public static void main(String[] args) throws Exception {
        File runDirectory = new File(args[1]);
        runDirectory.mkdirs();
        start(runDirectory);
        for (String line : Files.readAllLines(Path.of(args[0]))) {
            if (line.isBlank() || line.trim().startsWith("#")) {
                continue;
            }
            System.out.println("> " + line);
            run(line);
            RenderSystem.DRAWN.forEach(drawn -> System.out.println("  " + drawn));
            RenderSystem.DRAWN.clear();
            class_437 screen = class_310.method_1551().field_1755;
            System.out.println("  screen: " + (screen == null ? "none" : screen.getClass().getSimpleName()));
            StringBuilder settings = new StringBuilder("  settings:");
            for (Field field : Class.forName("com.galsato.mobhealthbar.config.ModConfigs").getFields()) {
                settings.append(' ').append(field.getName()).append('=').append(field.get(null));
            }
            System.out.println(settings);
            File[] files = new File(runDirectory, "config").listFiles(File::isFile);
            for (File file : files == null ? new File[0] : files) {
                System.out.println("  file config/" + file.getName() + ": " + Files.readString(file.toPath()));
            }
        }
    }
}
