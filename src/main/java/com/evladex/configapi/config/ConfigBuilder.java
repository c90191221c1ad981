/*
 * Turns a configurator's call sequence into a ConfigData: each define wraps a typed value, and add
 * stamps it with its path, its notes and its translation key, then files it by key. Categories
 * form a stack of names that push and pop maintain, and their notes are stored by full path. Only
 * the calls between two defines or pushes matter for the notes, so a note has to come before the
 * define it describes.
 */
package com.evladex.configapi.config;

import com.evladex.configapi.config.ConfigValueTypes.BooleanValue;
import com.evladex.configapi.config.ConfigValueTypes.ByteValue;
import com.evladex.configapi.config.ConfigValueTypes.CharacterValue;
import com.evladex.configapi.config.ConfigValueTypes.ConfigValue;
import com.evladex.configapi.config.ConfigValueTypes.DoubleValue;
import com.evladex.configapi.config.ConfigValueTypes.EnumValue;
import com.evladex.configapi.config.ConfigValueTypes.FloatValue;
import com.evladex.configapi.config.ConfigValueTypes.IntegerValue;
import com.evladex.configapi.config.ConfigValueTypes.ListValue;
import com.evladex.configapi.config.ConfigValueTypes.LongValue;
import com.evladex.configapi.config.ConfigValueTypes.NumberValue;
import com.evladex.configapi.config.ConfigValueTypes.ShortValue;
import com.evladex.configapi.config.ConfigValueTypes.StringValue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * Defines the values of a config. Comments, a translation key and the loader and restart notes apply to
 * the next define or push only, in call order; push and pop nest categories.
 */
public class ConfigBuilder {
    /**
     * Handed to every value so that the value can save its config.
     */
    private final Config config;
    private final ConfigData configData;
    /**
     * Open category names, outermost first; a value's path is these names plus its key.
     */
    private final List<String> categories = new ArrayList<>();
    /**
     * Notes collected since the last define or push; either one clears them.
     */
    private final List<String> pendingComments = new ArrayList<>();
    /**
     * Null means no key; a second translation call replaces the first.
     */
    private String pendingTranslationKey;

    public ConfigBuilder(Config config, ConfigData configData) {
        this.config = config;
        this.configData = configData;
    }

    public ConfigBuilder comment(String... comments) {
        // Notes accumulate in call order: comment("a").requiresClientRestart() yields ["a",
        // "Requires Client Restart"].
        pendingComments.addAll(Arrays.asList(comments));
        return this;
    }

    public ConfigBuilder translation(String translationKey) {
        pendingTranslationKey = translationKey;
        return this;
    }

    public ConfigBuilder onlyForModLoader(String... modLoaders) {
        // With no loaders nothing is added; ("fabric", "forge") gives "Only for ModLoaders:
        // fabric, forge".
        if (modLoaders.length > 0) {
            pendingComments.add((modLoaders.length == 1 ? "Only for ModLoader: " : "Only for ModLoaders: ") + String.join(", ", modLoaders));
        }
        return this;
    }

    public ConfigBuilder requiresClientRestart() {
        pendingComments.add("Requires Client Restart");
        return this;
    }

    public ConfigBuilder requiresWorldRestart() {
        pendingComments.add("Requires World Restart");
        return this;
    }

    /**
     * Opens a category inside the current one; the pending comments and translation key become its own.
     */
    public void push(String name) {
        categories.add(name);
        // A snapshot, so later pushes and pops do not change the stored map key.
        List<String> path = List.copyOf(categories);
        if (!pendingComments.isEmpty()) {
            // Only a category with notes gets an entry; the others are absent from the map, not
            // mapped to empty lists.
            configData.getCategoryComments().put(path, List.copyOf(pendingComments));
        }
        if (pendingTranslationKey != null) {
            configData.getCategoryTranslationKeys().put(path, pendingTranslationKey);
        }
        // Cleared even when unused, so a category's notes never fall onto its first value.
        pendingComments.clear();
        pendingTranslationKey = null;
    }

    public void pop() {
        // There is no check: a pop with no open category throws IndexOutOfBoundsException. Pop
        // leaves pending notes in place, so notes given just before it go to the next define.
        categories.remove(categories.size() - 1);
    }

    public BooleanValue define(String key, boolean defaultValue) {
        return add(key, new BooleanValue(defaultValue));
    }

    public CharacterValue define(String key, char defaultValue) {
        return add(key, new CharacterValue(defaultValue));
    }

    public StringValue define(String key, String defaultValue) {
        return add(key, new StringValue(defaultValue));
    }

    /**
     * add appends an "Allowed Values" note listing every constant.
     */
    public <E extends Enum<E>> EnumValue<E> defineEnum(String key, E defaultValue) {
        return add(key, new EnumValue<>(defaultValue));
    }

    /**
     * elementParser serves both comma-separated text and list input read from a file.
     */
    public <E> ListValue<E> defineList(String key, List<E> defaultValue, Function<String, E> elementParser) {
        return add(key, new ListValue<>(defaultValue, elementParser));
    }

    /**
     * The number overloads all get range checking in applyValue and an automatic "Range" note.
     */
    public ByteValue defineInRange(String key, byte defaultValue, byte min, byte max) {
        return add(key, new ByteValue(defaultValue, min, max));
    }

    public ShortValue defineInRange(String key, short defaultValue, short min, short max) {
        return add(key, new ShortValue(defaultValue, min, max));
    }

    public IntegerValue defineInRange(String key, int defaultValue, int min, int max) {
        return add(key, new IntegerValue(defaultValue, min, max));
    }

    public LongValue defineInRange(String key, long defaultValue, long min, long max) {
        return add(key, new LongValue(defaultValue, min, max));
    }

    public FloatValue defineInRange(String key, float defaultValue, float min, float max) {
        return add(key, new FloatValue(defaultValue, min, max));
    }

    public DoubleValue defineInRange(String key, double defaultValue, double min, double max) {
        return add(key, new DoubleValue(defaultValue, min, max));
    }

    public <T> ConfigValue<T> defineValue(String key, T defaultValue) {
        // parserOf throws IllegalArgumentException for a type it does not handle; such values need
        // the three-argument overload.
        return defineValue(key, defaultValue, ConfigValueTypes.parserOf(defaultValue));
    }

    public <T> ConfigValue<T> defineValue(String key, T defaultValue, Function<String, T> parser) {
        // A plain ConfigValue gets no range check or range note, even with a number default; an
        // enum default still gets its "Allowed Values" note, because add checks the runtime type.
        return add(key, new ConfigValue<>(defaultValue, parser));
    }

    public <E extends Enum<E>> ConfigValue<Enum<E>> defineEnumValue(String key, E defaultValue) {
        // Typed as Enum<E> with the parser that parserOf picks for the constant's enum class.
        return add(key, new ConfigValue<Enum<E>>(defaultValue, ConfigValueTypes.parserOf(defaultValue)::apply));
    }

    public <E> ConfigValue<List<E>> defineListValue(String key, List<E> defaultValue, Function<String, E> elementParser) {
        // Returns a real ListValue, so list input read from a file is still parsed element by
        // element.
        return defineList(key, defaultValue, elementParser);
    }

    /**
     * Gives the value its path, the pending notes with its range or allowed values after them, and its
     * place in the config.
     */
    private <V extends ConfigValue<?>> V add(String key, V value) {
        // After push("general") and push("colors"), define("Key", ...) gets the path ["general",
        // "colors", "Key"].
        List<String> path = new ArrayList<>(categories);
        path.add(key);
        // Pending notes come first, generated notes after: defineInRange("Size", 5, 0, 100) ends
        // with "Range: 0 ~ 100".
        List<String> comments = new ArrayList<>(pendingComments);
        if (value instanceof NumberValue<?> number) {
            comments.add("Range: " + number.min + " ~ " + number.max);
        }
        if (value.getDefaultValue() instanceof Enum<?> constant) {
            // getDeclaringClass also covers constants with their own bodies; names are listed in
            // declaration order.
            comments.add("Allowed Values: " + Arrays.stream(constant.getDeclaringClass().getEnumConstants()).map(Enum::name).collect(Collectors.joining(", ")));
        }
        value.define(config, List.copyOf(path), List.copyOf(comments), pendingTranslationKey);
        // Filed by bare key, not path. A key reused in another category replaces the earlier
        // entry, which keeps its original position, so keys must be unique within a config.
        configData.getConfigValues().put(key, value);
        pendingComments.clear();
        pendingTranslationKey = null;
        return value;
    }
}
