package com.evladex.configapi.config;

import com.evladex.configapi.ConfigAPI;
import com.evladex.configapi.platform.Services;

import java.nio.file.Path;

import net.minecraft.class_5218;
import net.minecraft.server.MinecraftServer;

/**
 * Loads CLIENT configs from the config folder when the client starts, and SERVER configs from the world
 * while a server runs.
 */
public class ConfigEvents {

    public static void onClientLoad() {
        for (Config config : ConfigAPI.getConfigs(Config.ConfigType.CLIENT)) {
            loadConfig(config, Services.PLATFORM.getConfigDirectory());
        }
    }

    public static void onServerLoad(MinecraftServer server) {
        // Each world keeps its SERVER configs in its own "serverconfig" folder.
        Path folder = server.method_27050(class_5218.field_24188).resolve("serverconfig");
        for (Config config : ConfigAPI.getConfigs(Config.ConfigType.SERVER)) {
            loadConfig(config, folder);
        }
    }

    /**
     * Drops the SERVER configs' data; whatever uses them next builds it anew.
     */
    public static void onUnloadServer() {
        for (Config config : ConfigAPI.getConfigs(Config.ConfigType.SERVER)) {
            // Cleared so one world's values do not reach the next.
            config.setConfigData(null);
        }
    }

    /**
     * The file must be set before load; data is built before load reads into it; save last writes
     * defaults for values the file lacked.
     */
    private static void loadConfig(Config config, Path folder) {
        config.setConfigFile(folder);
        config.setConfigData(config.configureConfigData(config.getConfigurator()));
        config.load();
        config.save();
    }
}
