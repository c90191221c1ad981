/*
 * Defines the value classes and the text conversions around them. parserOf picks a parser from the
 * default's runtime type; ConfigValue holds the default, the current value, the parser and the
 * metadata that define sets. NumberValue adds the inclusive bounds that Config.applyValue checks,
 * and ListValue adds comma-text and per-element parsing. toText is the reverse direction, used for
 * file loading and network sync, so toText and the parsers must stay inverse to each other.
 */
package com.evladex.configapi.config;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * The typed values that a ConfigBuilder defines. Each reads its value from text with its parser.
 */
public class ConfigValueTypes {

    /**
     * The parser that the type of a default value gives: Boolean, Character, String, the six number types
     * and enums (by constant name).
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static <T> Function<String, T> parserOf(T defaultValue) {
        // The first matching type wins. Each parser throws on bad text: Byte.valueOf("200") fails
        // because 200 exceeds the byte range, and Integer.valueOf("10.0") fails, so a TOML 10.0 is
        // rejected for an IntegerValue.
        Function<String, ?> parser = defaultValue instanceof Boolean ? ConfigValueTypes::parseBoolean
                : defaultValue instanceof Character ? ConfigValueTypes::parseCharacter
                : defaultValue instanceof Byte ? Byte::valueOf
                : defaultValue instanceof Short ? Short::valueOf
                : defaultValue instanceof Integer ? Integer::valueOf
                : defaultValue instanceof Long ? Long::valueOf
                : defaultValue instanceof Float ? Float::valueOf
                : defaultValue instanceof Double ? Double::valueOf
                : defaultValue instanceof Enum<?> constant ? text -> Enum.valueOf((Class) constant.getDeclaringClass(), text)
                : defaultValue instanceof String ? text -> text : null;
        if (parser == null) {
            // Reached for any other type, such as a record.
            throw new IllegalArgumentException("No parser for " + defaultValue.getClass().getName() + "; pass one to defineValue");
        }
        return (Function<String, T>) parser;
    }

    private static Boolean parseBoolean(String text) {
        // Accepts "TRUE" but rejects "yes" and "1". Boolean.parseBoolean alone would turn those
        // into false without complaint.
        if (!text.equalsIgnoreCase("true") && !text.equalsIgnoreCase("false")) {
            throw new IllegalArgumentException("Not a boolean: " + text);
        }
        return Boolean.parseBoolean(text);
    }

    private static Character parseCharacter(String text) {
        // Empty text and text like "ab" are both rejected.
        if (text.length() != 1) {
            throw new IllegalArgumentException("Not one character: " + text);
        }
        return text.charAt(0);
    }

    /**
     * The text form of a value: enums by constant name, lists as their elements joined with ", ".
     */
    public static String toText(Object value) {
        if (value instanceof List<?> list) {
            // List.of(1, 2, 3) becomes "1, 2, 3", which ListValue's parser reads back. An element
            // whose text contains a comma comes back as two elements, and nested lists flatten
            // into one string.
            return list.stream().map(ConfigValueTypes::toText).collect(Collectors.joining(", "));
        }
        // A null value becomes "null".
        return value instanceof Enum<?> constant ? constant.name() : String.valueOf(value);
    }

    /**
     * Starts at its default; path, comments and config stay null until the builder calls define.
     */
    public static class ConfigValue<T> {
        private final T defaultValue;
        private final Function<String, T> parser;
        /**
         * Package-visible so Config.applyValue can assign it without triggering a save.
         */
        T value;
        private Config config;
        private List<String> path;
        private List<String> comments;
        private String translationKey;

        public ConfigValue(T defaultValue, Function<String, T> parser) {
            this.defaultValue = defaultValue;
            this.value = defaultValue;
            this.parser = parser;
        }

        /**
         * Called by the builder, which knows the config, the categories and the pending notes.
         */
        void define(Config config, List<String> path, List<String> comments, String translationKey) {
            this.config = config;
            this.path = path;
            this.comments = comments;
            this.translationKey = translationKey;
        }

        public String getKey() {
            // The last path element; calling it before define throws, because path is still null.
            return path.get(path.size() - 1);
        }

        public List<String> getPath() {
            return path;
        }

        public T getValue() {
            return value;
        }

        /**
         * Writes the config's file at once, when the config has one.
         */
        public void setValue(T value) {
            this.value = value;
            // Stores the value as given, with no parsing or range check; only Config.applyValue
            // does those.
            config.save();
        }

        public T getDefaultValue() {
            return defaultValue;
        }

        public boolean isDefaultValue() {
            // Equality, not identity: a list re-parsed to [true] matches a default of [true].
            return Objects.equals(value, defaultValue);
        }

        public List<String> getComments() {
            return comments;
        }

        public boolean hasTranslationKey() {
            return translationKey != null;
        }

        public String getTranslationKey() {
            return translationKey;
        }

        public Function<String, T> getParser() {
            return parser;
        }
    }

    /**
     * T must be a Number for the range note and the cast in applyValue, and Comparable for
     * isInRange. The parser comes from the boxed type of the default.
     */
    public static class NumberValue<T extends Number & Comparable<T>> extends ConfigValue<T> {
        final T min;
        final T max;

        public NumberValue(T defaultValue, T min, T max) {
            super(defaultValue, parserOf(defaultValue));
            this.min = min;
            this.max = max;
        }

        public boolean isInRange(T value) {
            // Inclusive at both ends: 0 ~ 10 accepts 0 and 10 and rejects 11. Float.compareTo and
            // Double.compareTo rank NaN above every value, so NaN fails unless max is NaN.
            return value.compareTo(min) >= 0 && value.compareTo(max) <= 0;
        }
    }

    /**
     * Each subclass boxes its primitive, so parserOf picks the matching valueOf.
     */
    public static class ByteValue extends NumberValue<Byte> {
        public ByteValue(byte defaultValue, byte min, byte max) {
            super(defaultValue, min, max);
        }
    }

    public static class ShortValue extends NumberValue<Short> {
        public ShortValue(short defaultValue, short min, short max) {
            super(defaultValue, min, max);
        }
    }

    public static class IntegerValue extends NumberValue<Integer> {
        public IntegerValue(int defaultValue, int min, int max) {
            super(defaultValue, min, max);
        }
    }

    public static class LongValue extends NumberValue<Long> {
        public LongValue(long defaultValue, long min, long max) {
            super(defaultValue, min, max);
        }
    }

    public static class FloatValue extends NumberValue<Float> {
        public FloatValue(float defaultValue, float min, float max) {
            super(defaultValue, min, max);
        }
    }

    public static class DoubleValue extends NumberValue<Double> {
        public DoubleValue(double defaultValue, double min, double max) {
            super(defaultValue, min, max);
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        public BooleanValue(boolean defaultValue) {
            // The boxed Boolean selects the strict boolean parser.
            super(defaultValue, parserOf(defaultValue));
        }
    }

    public static class CharacterValue extends ConfigValue<Character> {
        public CharacterValue(char defaultValue) {
            super(defaultValue, parserOf(defaultValue));
        }
    }

    public static class StringValue extends ConfigValue<String> {
        public StringValue(String defaultValue) {
            super(defaultValue, parserOf(defaultValue));
        }
    }

    public static class EnumValue<E extends Enum<E>> extends ConfigValue<E> {
        public EnumValue(E defaultValue) {
            super(defaultValue, parserOf(defaultValue));
        }
    }

    /**
     * Its own parser reads text such as "1, 2, 3": split at commas, trimmed, each element by the element
     * parser; blank text is an empty list.
     */
    public static class ListValue<E> extends ConfigValue<List<E>> {
        /**
         * Kept for parseElements, the path for list input.
         */
        private final Function<String, E> elementParser;

        public ListValue(List<E> defaultValue, Function<String, E> elementParser) {
            // " 1, 2 ,3" splits and trims to "1", "2", "3". Blank text needs its own check because
            // "".split(",") yields [""], which would hand the element parser an empty string.
            super(defaultValue, text -> text.isBlank() ? List.of() : Arrays.stream(text.split(",")).map(String::trim).map(elementParser).toList());
            this.elementParser = elementParser;
        }

        /**
         * Reads each element from its trimmed text, so edited text and untouched elements come out alike.
         */
        public List<E> parseElements(List<?> elements) {
            // Each file element, whatever type the reader produced, goes to text and back through
            // the element parser; for Long elements a read 1 becomes "1" and then 1L.
            return elements.stream().map(element -> elementParser.apply(toText(element).trim())).toList();
        }
    }
}
