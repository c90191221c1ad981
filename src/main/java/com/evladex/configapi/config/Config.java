/*
 * Owns one config's lifecycle: point it at a folder, build its values with configureConfigData,
 * store them with setConfigData, then load and save. applyValue is the single entry for outside
 * input, shared by file loading, setValue, reset and network sync, so parsing and range checks
 * live in one place. Both mutable fields start null: load and save skip work until the file is
 * set, and every value accessor needs the data set first.
 */
package com.evladex.configapi.config;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.toml.TomlFormat;
import com.electronwill.nightconfig.toml.TomlParser;
import com.electronwill.nightconfig.toml.TomlWriter;
import com.evladex.configapi.ConfigAPI;
import com.evladex.configapi.config.ConfigValueTypes.ConfigValue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * One config of a mod: its values, built by its configurator, kept in a TOML file named after the mod and
 * the type.
 */
public class Config {
    private final String modId;
    private final ConfigType type;
    private final IConfigurator configurator;
    /**
     * Null until setConfigFile; while null, load and save return at once.
     */
    private File configFile;
    /**
     * Replaced or nulled from outside as worlds come and go; getValue, setValue and the reset
     * methods dereference it.
     */
    private ConfigData configData;

    public Config(String modId, ConfigType type, IConfigurator configurator) {
        this.modId = modId;
        this.type = type;
        this.configurator = configurator;
    }

    public ConfigType getType() {
        return type;
    }

    public IConfigurator getConfigurator() {
        return configurator;
    }

    public String getFileName() {
        // Mod "configapi" with SERVER gives "configapi-server.toml"; the network sync finds
        // configs by this exact name.
        return modId + "-" + type.extension() + ".toml";
    }

    public File getConfigFile() {
        return configFile;
    }

    public void setConfigFile(Path folder) {
        this.configFile = folder.resolve(getFileName()).toFile();
    }

    public ConfigData getConfigData() {
        return configData;
    }

    public void setConfigData(ConfigData configData) {
        this.configData = configData;
    }

    /**
     * Builds fresh values at their defaults and does not store them; the caller passes the result
     * to setConfigData.
     */
    public ConfigData configureConfigData(IConfigurator configurator) {
        ConfigData data = new ConfigData();
        // The builder receives this config so every value it defines can call save on it.
        configurator.configure(new ConfigBuilder(this, data));
        return data;
    }

    public Object getValue(String key) {
        // Looks up by bare key, not by category path; an undefined key throws
        // NullPointerException.
        return configData.getConfigValues().get(key).getValue();
    }

    /**
     * Takes the value as it is, or parses text, and each element of a list, with the value's parsers, then
     * writes the file.
     */
    public void setValue(String key, Object value) {
        // Writes only when the value was accepted, so a rejected input leaves the file as it was.
        if (applyValue(configData.getConfigValues().get(key), value)) {
            save();
        }
    }

    /**
     * Sets a value without writing the file; a value that does not parse or lies outside its range is
     * logged and leaves the current one.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    boolean applyValue(ConfigValue<?> configValue, Object value) {
        try {
            // Text goes through the value's parser; a list for a ListValue is re-parsed element by
            // element; anything else, such as an Integer passed directly, is stored as is.
            // Example: "15" for an IntegerValue becomes 15.
            Object parsed = value instanceof String text ? configValue.getParser().apply(text)
                    : value instanceof List<?> list && configValue instanceof ConfigValueTypes.ListValue<?> listValue ? listValue.parseElements(list) : value;
            // With a range of 0 ~ 10, "15" parses to 15 and then throws here. A non-number object
            // reaching the cast throws ClassCastException, which the catch below also handles.
            if (configValue instanceof ConfigValueTypes.NumberValue number && !number.isInRange((Number) parsed)) {
                throw new IllegalArgumentException(parsed + " is out of range");
            }
            ((ConfigValue<Object>) configValue).value = parsed;
            return true;
        } catch (RuntimeException e) {
            ConfigAPI.LOGGER.warn("{} of {} keeps {}: {}", configValue.getKey(), getFileName(), configValue.getValue(), e.toString());
            return false;
        }
    }

    public void resetAllConfigs() {
        // Defaults pass through the same parse and range check as other input; a list default is
        // re-parsed by parseElements. The file is then written once for all values.
        configData.getConfigValues().values().forEach(value -> applyValue(value, value.getDefaultValue()));
        save();
    }

    public boolean allConfigsOnDefault() {
        // Compares with Objects.equals, so equal lists count as default even as different
        // instances; a config with no values counts as all default.
        return configData.getConfigValues().values().stream().allMatch(ConfigValue::isDefaultValue);
    }

    /**
     * Reads the file, when there is one, writing nothing.
     */
    public void load() {
        // Without a file the values stay whatever the data holds, which is the defaults right
        // after a fresh build.
        if (configFile == null || !configFile.exists()) {
            return;
        }
        CommentedConfig file;
        try {
            // On an unreadable or malformed file the error is logged and no value changes.
            file = new TomlParser().parse(Files.readString(configFile.toPath()));
        } catch (IOException | RuntimeException e) {
            ConfigAPI.LOGGER.error("Could not read {}", configFile, e);
            return;
        }
        for (ConfigValue<?> value : configData.getConfigValues().values()) {
            // The path is categories plus key, so values inside nested tables are found; a key
            // missing from the file keeps its current value.
            Object fileValue = file.get(value.getPath());
            if (fileValue != null) {
                // Scalars become text so the value's own parser decides the type. A TOML 10 for a
                // LongValue becomes "10" and then Long.valueOf; an enum written as "RED" goes back
                // through Enum.valueOf. Lists stay lists for parseElements.
                applyValue(value, fileValue instanceof List ? fileValue : ConfigValueTypes.toText(fileValue));
            }
        }
    }

    /**
     * Writes every value with its comments above it, each category as a table; nothing while there is no
     * file.
     */
    public void save() {
        if (configFile == null) {
            return;
        }
        // A LinkedHashMap-backed config writes values in definition order.
        CommentedConfig file = TomlFormat.newConfig(LinkedHashMap::new);
        for (ConfigValue<?> value : configData.getConfigValues().values()) {
            file.set(value.getPath(), toFileValue(value.getValue()));
            // Comment lines are joined with newlines, so each note, such as the range, sits on its
            // own line above the value.
            file.setComment(value.getPath(), value.getComments().isEmpty() ? null : String.join("\n", value.getComments()));
        }
        // Category comments are keyed by their full path, so a nested category's comment lands on
        // its own table.
        configData.getCategoryComments().forEach((path, comments) -> file.setComment(path, String.join("\n", comments)));
        try {
            // Creates the parent folder first, such as a world's serverconfig folder on the first
            // join.
            Files.createDirectories(configFile.toPath().getParent());
            Files.writeString(configFile.toPath(), new TomlWriter().writeToString(file));
        } catch (IOException e) {
            // On a write failure the in-memory values stay as they are.
            ConfigAPI.LOGGER.error("Could not write {}", configFile, e);
        }
    }

    /**
     * Lists are converted element by element. A Float goes through its text so that 0.1f writes as
     * 0.1, where a widening cast would give 0.10000000149011612. Enums and chars are written as
     * text.
     */
    private static Object toFileValue(Object value) {
        if (value instanceof List<?> list) {
            return list.stream().map(Config::toFileValue).toList();
        }
        if (value instanceof Float) {
            return Double.valueOf(value.toString());
        }
        return value instanceof Enum<?> || value instanceof Character ? ConfigValueTypes.toText(value) : value;
    }

    /**
     * formattedName is the display form; extension builds both the file name and the image name.
     */
    public enum ConfigType {
        CLIENT("Client", "client"),
        SERVER("Server", "server");

        private final String formattedName;
        private final String extension;

        ConfigType(String formattedName, String extension) {
            this.formattedName = formattedName;
            this.extension = extension;
        }

        public String getFormattedName() {
            return formattedName;
        }

        /**
         * Also names the type's image, extension + "_file.png".
         */
        public String extension() {
            return extension;
        }
    }
}
