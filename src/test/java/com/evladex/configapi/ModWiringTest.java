/*
 * Boots the game once into a shared temporary folder and checks the mod's wiring end to end. The
 * tests cover registration, client config files, world-bound server configs, config sync packets,
 * disconnect handling, texture and tag lookups, and side detection. All tests share static game
 * state, so each test that joins a world leaves it again and restores any field it flips.
 */
package com.evladex.configapi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import architectury_inject_ConfigAPI1204_common_8aac8b7f8a2e457eaf46b6d5cf3e6e7e_fc2a80c24080f0288f3b479b04b556463720e88c1984519765e419a3936a86c6ConfigAPICJcommonmc1204232devjar.PlatformMethods;
import com.evladex.configapi.api.TagUtilities;
import com.evladex.configapi.client.ConfigHelper;
import com.evladex.configapi.config.Config;
import com.evladex.configapi.config.ConfigNetwork;
import com.evladex.configapi.example.ClientConfigs;
import com.evladex.configapi.example.ExampleConfig;
import com.evladex.configapi.fabric.ConfigAPIFabric;
import com.evladex.configapi.platform.Services;

import io.netty.buffer.Unpooled;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_124;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.minecraft.class_634;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ModWiringTest {
    /**
     * A static TempDir gives one folder for the whole class, so files written by one test persist
     * into the next.
     */
    @TempDir
    static Path gameDir;
    /**
     * The Config object outlives its data: leaving a world nulls the data, and this same object is
     * checked again afterwards.
     */
    static Config serverConfig;

    @BeforeAll
    static void startTheGame() {
        Main.start(gameDir);
        // Relies on the start having registered the API's configs, which include one SERVER
        // config.
        serverConfig = ConfigAPI.getConfigs(ConfigAPI.MOD_ID).get(Config.ConfigType.SERVER).iterator().next();
    }

    private static Path worldFile(String world) {
        // Mirrors the "serverconfig" folder from onServerLoad and the name that getFileName builds
        // for this mod's SERVER config.
        return gameDir.resolve("saves/" + world + "/serverconfig/configapi-server.toml");
    }

    @Test
    void modStartRegistersTheApisOwnConfigs() {
        Config clientConfig = ConfigAPI.getConfigs(ConfigAPI.MOD_ID).get(Config.ConfigType.CLIENT).iterator().next();
        assertTrue(clientConfig.getConfigurator() instanceof ClientConfigs);
        assertTrue(serverConfig.getConfigurator() instanceof ExampleConfig);
        // getConfigs(SERVER) spans all mods, so this also asserts that no other mod registered a
        // SERVER config.
        assertEquals(List.of(serverConfig), ConfigAPI.getConfigs(Config.ConfigType.SERVER));
    }

    @Test
    void clientStartWritesDefaultsAndFileValuesWin() throws IOException {
        Path file = gameDir.resolve("config/configapi-client.toml");
        String text = Files.readString(file);
        // The comment sits above its value, which shows that save ran when the client started.
        assertTrue(text.contains("#Changes the color of the key (name) inside the Tooltip\n"), text);
        // Edits the file and fires client start again: loadConfig rebuilds the defaults, reads RED
        // from the file, and saves it back.
        Files.writeString(file, text.replace("KeyTooltipColor = \"YELLOW\"", "KeyTooltipColor = \"RED\""));
        ClientLifecycleEvents.CLIENT_STARTED.invoker().onClientStarted(class_310.method_1551());
        assertEquals(class_124.RED, ClientConfigs.KeyTooltipColor.getValue());
    }

    @Test
    void serverConfigsFollowTheWorld() throws IOException {
        Main.command("join Hills");
        // Joining writes the world's file with the default value.
        assertTrue(Files.readString(worldFile("Hills")).contains("IntegerValue = 10"));
        assertTrue(ConfigHelper.isInsideWorld());
        Main.command("leave");
        // Leaving runs the unload path, which nulls the data.
        assertNull(serverConfig.getConfigData());
        assertFalse(ConfigHelper.isInsideWorld());
    }

    @Test
    void aJoiningPlayerGetsTheServerConfigsWithoutWritingFiles() throws IOException {
        Main.command("join Sync");
        // setValue saves to the world's file at once, and the packets below are built from the
        // current values.
        ExampleConfig.IntegerValue.setValue(42);
        ExampleConfig.ListValueOfBoolean.setValue(List.of(false));
        List<class_2540> packets = ConfigNetwork.getConfigSync();
        // One packet, since only one SERVER config exists and its data is set.
        assertEquals(1, packets.size());
        Main.command("leave");
        // With the file deleted after leaving, the assertion below can show that applying packets
        // writes nothing.
        Files.delete(worldFile("Sync"));

        // The data is null after leaving, so the handler rebuilds it and applies "42" and "false"
        // as text; the list comes back through ListValue's comma parser.
        packets.forEach(packet -> ServerPlayNetworking.send(new class_3222(), ConfigAPIFabric.CONFIG_SYNC, packet));
        assertEquals(42, ExampleConfig.IntegerValue.getValue());
        assertEquals(List.of(false), ExampleConfig.ListValueOfBoolean.getValue());
        assertFalse(Files.exists(worldFile("Sync")));
        // A zero count shows that the handler's finally released each packet.
        assertEquals(0, packets.get(0).refCnt());

        class_2540 end = new class_2540(Unpooled.buffer());
        // An empty buffer marks the end of a sync and only logs.
        ConfigNetwork.handleConfigSync(end);
        // A file name that matches no SERVER config is skipped, and no value changes.
        class_2540 unknown = new class_2540(Unpooled.buffer()).method_10814("other-server.toml").method_10814("IntegerValue").method_10814("7");
        ConfigNetwork.handleConfigSync(unknown);
        assertEquals(42, ExampleConfig.IntegerValue.getValue());
        // Released even on both early returns, because release sits in finally.
        assertEquals(0, end.refCnt() + unknown.refCnt());
    }

    @Test
    void leavingARemoteServerDropsTheSyncedConfigs() {
        Main.command("join Remote");
        class_310 client = class_310.method_1551();
        // Disconnecting from a singleplayer world keeps the data.
        ClientPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(new class_634(), client);
        assertNotNull(serverConfig.getConfigData());
        // With singleplayer off, the same disconnect drops the synced data; the flag is restored
        // so later tests see a singleplayer client.
        client.singleplayer = false;
        ClientPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(new class_634(), client);
        assertNull(serverConfig.getConfigData());
        client.singleplayer = true;
        Main.command("leave");
    }

    @Test
    void texturesComeFromTheModsMetadata() {
        // A mod's background textures are expected under its own namespace at fixed paths.
        assertEquals(new class_2960("testmod:textures/gui/background.png"), Services.CONFIG_SCREEN.getBackgroundTexture("testmod"));
        assertEquals(new class_2960("testmod:textures/gui/list_background.png"), Services.CONFIG_SCREEN.getListBackgroundTexture("testmod"));
        class_2960 logo = Services.CONFIG_SCREEN.getModLogoLocation("testmod");
        // The logo is expected at a dynamic location built from the mod id, and the client must
        // hold a texture there.
        assertEquals(new class_2960("minecraft", "dynamic/testmod_modlogo_1"), logo);
        assertNotNull(class_310.method_1551().method_1531().method_4619(logo));

        // The API's own mod falls back to the vanilla options background and its packaged logo.
        assertEquals(new class_2960("minecraft", "textures/gui/options_background.png"), Services.CONFIG_SCREEN.getListBackgroundTexture(ConfigAPI.MOD_ID));
        assertEquals(new class_2960("configapi", "textures/gui/widget/logo_background.png"), Services.CONFIG_SCREEN.getModLogoLocation(ConfigAPI.MOD_ID));
        // An unknown mod id throws instead of returning a location.
        assertThrows(RuntimeException.class, () -> Services.CONFIG_SCREEN.getModLogoLocation("nomod"));
    }

    @Test
    void tagKeysAreBuiltInTheirNamespace() {
        // Tags are built over one registry key with "mymod" as the mod namespace.
        TagUtilities<Object> tags = TagUtilities.create("mymod", class_5321.method_29180(new class_2960("item")));
        assertEquals(new class_2960("minecraft", "logs"), tags.mcTag("logs").location());
        assertEquals(new class_2960("c", "ores"), tags.commonTag("ores").location());
        assertEquals(new class_2960("mymod", "gems"), tags.modTag("gems").location());
        assertEquals(new class_2960("configapi", "a"), tags.configTag("a").location());
        // Each loader tag takes the loader's name as its namespace, and customTag takes the
        // namespace it is given.
        assertEquals(List.of("forge", "neoforge", "fabric", "quilt", "other"), List.of(tags.forgeTag("a"), tags.neoforgeTag("a"), tags.fabricTag("a"), tags.quiltTag("a"), tags.customTag("other", "a")).stream()
                .map(tag -> tag.location().toString().split(":")[0]).toList());
        // Every tag keeps the registry key given to create.
        assertEquals(new class_2960("item"), tags.modTag("gems").registry().location());
    }

    @Test
    void platformIsFabric() {
        assertEquals("fabric", PlatformMethods.getCurrentTarget());
    }

    @Test
    void onlyTheClientWithALevelIsInsideAWorld() {
        Main.command("join Inside");
        // Flips the loader's side field: on the server side no world counts as joined, even with
        // one joined. It is restored before leaving.
        FabricLoader.getInstance().environmentType = EnvType.SERVER;
        assertFalse(ConfigHelper.isInsideWorld());
        FabricLoader.getInstance().environmentType = EnvType.CLIENT;
        assertTrue(ConfigHelper.isInsideWorld());
        Main.command("leave");
    }
}
