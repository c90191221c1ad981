package com.evladex.configapi.config;

import com.evladex.configapi.ConfigAPI;

import io.netty.buffer.Unpooled;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2540;

/**
 * Sends the SERVER configs to a joining player: one packet a config, its file name, then each key with its
 * value as text.
 */
public class ConfigNetwork {

    public static List<class_2540> getConfigSync() {
        List<class_2540> packets = new ArrayList<>();
        for (Config config : ConfigAPI.getConfigs(Config.ConfigType.SERVER)) {
            // Configs without data are not sent.
            if (config.getConfigData() != null) {
                class_2540 buf = new class_2540(Unpooled.buffer());
                buf.method_10814(config.getFileName());
                // Keys and values alternate in definition order; lists go as text like "a, b",
                // read back by the list parser.
                config.getConfigData().getConfigValues().forEach((key, value) -> buf.method_10814(key).method_10814(ConfigValueTypes.toText(value.getValue())));
                packets.add(buf);
            }
        }
        return packets;
    }

    /**
     * Takes the values of one packet, writing no file; an empty packet ends a sync. Releases the buffer
     * that the receiver retained.
     */
    public static void handleConfigSync(class_2540 buf) {
        try {
            // A buffer with nothing left in it marks the end of a sync.
            if (!buf.isReadable()) {
                ConfigAPI.LOGGER.info("Server configs synced");
                return;
            }
            String fileName = buf.method_19772();
            // The first SERVER config with that file name.
            Config config = ConfigAPI.getConfigs(Config.ConfigType.SERVER).stream().filter(serverConfig -> serverConfig.getFileName().equals(fileName)).findFirst().orElse(null);
            if (config == null) {
                ConfigAPI.LOGGER.warn("Skipped the synced config {}: no such SERVER config", fileName);
                return;
            }
            if (config.getConfigData() == null) {
                // Without data, defaults are built first to take the values.
                config.setConfigData(config.configureConfigData(config.getConfigurator()));
            }
            while (buf.isReadable()) {
                String key = buf.method_19772();
                String text = buf.method_19772();
                // Unknown keys are still read, keeping the following pairs aligned.
                if (config.getConfigData().getConfigValues().containsKey(key)) {
                    // applyValue rather than setValue, so no file is written.
                    config.applyValue(config.getConfigData().getConfigValues().get(key), text);
                }
            }
        } finally {
            // Released on every path, the early returns included.
            buf.release();
        }
    }
}
