/*
 * Keeps every registered config, grouped by mod id in registration order and then by config type.
 * register builds a Config and files it in this shared static map. The two getConfigs overloads
 * read it back, either for one mod or for one type across all mods, and the load and sync code
 * iterates the second form.
 */
package com.evladex.configapi;

import com.evladex.configapi.config.Config;
import com.evladex.configapi.config.IConfigurator;
import com.evladex.configapi.example.ClientConfigs;
import com.evladex.configapi.example.ExampleConfig;

import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Keeps the configs that mods register, by mod and type.
 */
public class ConfigAPI {
    public static final String MOD_ID = "configapi";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
    /**
     * The inner EnumMap keeps CLIENT before SERVER. Config does not override equals, so each
     * register call adds a new entry to its type's set in registration order.
     */
    private static final Map<String, Map<Config.ConfigType, LinkedHashSet<Config>>> CONFIGS = new LinkedHashMap<>();

    public static void init() {
        // Registers the API's own configs, one of each type.
        register(MOD_ID, Config.ConfigType.CLIENT, new ClientConfigs());
        register(MOD_ID, Config.ConfigType.SERVER, new ExampleConfig());
    }

    public static Config register(String modId, Config.ConfigType type, IConfigurator configurator) {
        Config config = new Config(modId, type, configurator);
        CONFIGS.computeIfAbsent(modId, id -> new EnumMap<>(Config.ConfigType.class)).computeIfAbsent(type, configType -> new LinkedHashSet<>()).add(config);
        return config;
    }

    public static Map<Config.ConfigType, LinkedHashSet<Config>> getConfigs(String modId) {
        // An unknown mod id gets an empty immutable map, never null.
        return CONFIGS.getOrDefault(modId, Map.of());
    }

    public static List<Config> getConfigs(Config.ConfigType type) {
        // Walks mods in registration order and skips a mod with no configs of this type;
        // Stream.toList returns an unmodifiable list.
        return CONFIGS.values().stream().flatMap(configs -> configs.getOrDefault(type, new LinkedHashSet<>()).stream()).toList();
    }
}
