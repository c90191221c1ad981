// Stand-in for the host: plays the game and the mod menu, no more. Runs the main and client entrypoints of
// every mod found, fires CLIENT_STARTED, opens the configapi config screen on a 427x240 screen and prints
// the frame (each text and image drawn, top to bottom, then any tooltip); then reads one command a line
// and prints the frame after each: click X Y, rclick X Y, move X Y, scroll X Y AMOUNT (the mouse wheel),
// type TEXT, key CODE, join WORLD, leave (both close the screen, as in the game), open MODID, quit. Not part of the mod's jar.
package net.minecraft.client.main;

import com.evladex.configapi.client.ConfigHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Comparator;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_634;
import net.minecraft.class_638;
import net.minecraft.server.MinecraftServer;

/**
 * Text-driven loop in place of Minecraft's launcher: start runs the main and then client
 * entrypoints and opens the configapi screen. Each later input line goes through command, which
 * acts on the current screen and returns the frame drawn afterwards.
 */
public class Main {
    private static int mouseX;
    private static int mouseY;
    private static MinecraftServer server;

    public static void main(String[] args) throws IOException {
        Path gameDir = Path.of(".");
        // A --gameDir with no following value is ignored; when it is given twice, the later one
        // wins.
        for (int i = 0; i + 1 < args.length; i++) {
            if (args[i].equals("--gameDir")) {
                gameDir = Path.of(args[i + 1]);
            }
        }
        System.out.print(start(gameDir));
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = input.readLine(); line != null && !line.trim().equals("quit"); line = input.readLine()) {
            if (!line.isBlank()) {
                System.out.print(command(line.trim()));
            }
        }
    }

    public static String start(Path gameDir) {
        FabricLoader loader = FabricLoader.getInstance();
        loader.gameDir = gameDir;
        loader.getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        loader.getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
        class_310 client = class_310.method_1551();
        ClientLifecycleEvents.CLIENT_STARTED.invoker().onClientStarted(client);
        client.method_1507(ConfigHelper.createConfigScreen("configapi", null));
        return frame();
    }

    public static String command(String line) {
        String[] words = line.split(" ", 2);
        String argument = words.length > 1 ? words[1] : "";
        class_310 client = class_310.method_1551();
        class_437 screen = client.field_1755;
        switch (words[0]) {
            case "click", "rclick" -> {
                move(argument);
                if (screen != null) {
                    screen.method_25402(mouseX, mouseY, words[0].equals("click") ? 0 : 1);
                }
            }
            case "move" -> move(argument);
            case "scroll" -> {
                move(argument);
                if (screen != null) {
                    screen.method_25401(mouseX, mouseY, 0.0D, Double.parseDouble(argument.trim().split("\\s+")[2]));
                }
            }
            case "type" -> argument.chars().filter(character -> screen != null).forEach(character -> screen.method_25400((char) character, 0));
            case "key" -> {
                if (screen != null) {
                    screen.method_25404(Integer.parseInt(argument), 0, 0);
                }
            }
            case "join" -> join(argument);
            case "leave" -> leave();
            case "open" -> client.method_1507(ConfigHelper.createConfigScreen(argument, null));
            default -> {
                return "Unknown command: " + line + "\n";
            }
        }
        return frame();
    }

    private static void move(String position) {
        String[] coordinates = position.trim().split("\\s+");
        mouseX = Integer.parseInt(coordinates[0]);
        mouseY = Integer.parseInt(coordinates[1]);
    }

    /**
     * Starts the integrated server on saves/WORLD, enters its level and joins it; as in the game, the
     * screen closes.
     */
    private static void join(String world) {
        // Leaving first stops any running world, so DISCONNECT and SERVER_STOPPED fire before the
        // next world starts.
        leave();
        class_310 client = class_310.method_1551();
        server = new MinecraftServer(client.method_1586().method_52238(world));
        ServerLifecycleEvents.SERVER_STARTING.invoker().onServerStarting(server);
        client.singleplayer = true;
        client.field_1687 = new class_638();
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(new class_3244(new class_3222()), new PacketSender() {
        }, server);
        client.method_1507(null);
    }

    private static void leave() {
        if (server != null) {
            class_310 client = class_310.method_1551();
            ClientPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(new class_634(), client);
            ServerLifecycleEvents.SERVER_STOPPED.invoker().onServerStopped(server);
            client.singleplayer = false;
            client.field_1687 = null;
            server = null;
            client.method_1507(null);
        }
    }

    public static String frame() {
        class_437 screen = class_310.method_1551().field_1755;
        if (screen == null) {
            return "(no screen)\n";
        }
        class_332 graphics = new class_332();
        // Cleared so only a tooltip set during this render pass is printed.
        screen.tooltip = null;
        screen.method_25394(graphics, mouseX, mouseY, 0.0F);
        StringBuilder frame = new StringBuilder("--- " + screen.getClass().getSimpleName() + " ---\n");
        // Sorted top to bottom, then left to right; images print in brackets, and a colour is
        // added only for non-white text.
        graphics.drawn.stream().sorted(Comparator.comparingInt(class_332.Drawn::y).thenComparingInt(class_332.Drawn::x)).forEach(drawn -> frame.append(String.format("%4d,%4d  %s%s%n",
                drawn.x(), drawn.y(), drawn.image() ? "[" + drawn.text() + "]" : drawn.text(), drawn.image() || drawn.color() == 0xFFFFFF ? "" : String.format("  #%06X", drawn.color()))));
        if (screen.tooltip != null) {
            frame.append("tooltip: ").append(screen.tooltip.getString().strip().replace("\n", "\n         ")).append('\n');
        }
        return frame.toString();
    }
}
