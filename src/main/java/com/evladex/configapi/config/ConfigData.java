package com.evladex.configapi.config;

import com.evladex.configapi.config.ConfigValueTypes.ConfigValue;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The values of one config, by key in definition order, with the comments and translation keys of its
 * categories by their whole path.
 */
public class ConfigData {
    /**
     * Definition order is the order of the file and of the sync.
     */
    private final Map<String, ConfigValue<?>> configValues = new LinkedHashMap<>();
    /**
     * Keyed by whole path, such as [client, colors]; lists compare by content, so any equal path
     * finds the entry.
     */
    private final Map<List<String>, List<String>> categoryComments = new HashMap<>();
    private final Map<List<String>, String> categoryTranslationKeys = new HashMap<>();

    public Map<String, ConfigValue<?>> getConfigValues() {
        return configValues;
    }

    public Map<List<String>, List<String>> getCategoryComments() {
        return categoryComments;
    }

    public Map<List<String>, String> getCategoryTranslationKeys() {
        return categoryTranslationKeys;
    }
}
