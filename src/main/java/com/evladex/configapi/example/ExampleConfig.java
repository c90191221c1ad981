/*
 * Shows the ConfigBuilder's definition styles by filling static fields in one configure call.
 * Entries are grouped with push and pop: two top-level entries, then ConfigValuesOf with
 * NumberValuesOf nested in it, then Direct Config, also inside ConfigValuesOf, with a NumberValues
 * child. Each chain sets options such as a comment, translation, loader list or restart flag
 * before the define call that ends it. The pushes and pops must stay balanced.
 */
package com.evladex.configapi.example;

import com.evladex.configapi.config.ConfigBuilder;
import com.evladex.configapi.config.ConfigValueTypes;
import com.evladex.configapi.config.IConfigurator;

import java.util.Arrays;
import java.util.List;

import net.minecraft.class_124;

public class ExampleConfig implements IConfigurator {
    /**
     * Generic ConfigValue fields, filled by define, defineValue, defineEnumValue, defineListValue
     * and defineInRange; the list of doubles needs the wildcard type.
     */
    public static ConfigValueTypes.ConfigValue<Boolean> AConfigWithoutAComment;

    public static ConfigValueTypes.ConfigValue<Boolean> WithoutCategoryConfig;
    public static ConfigValueTypes.ConfigValue<Boolean> ConfigValueOfBoolean;
    public static ConfigValueTypes.ConfigValue<Character> ConfigValueOfCharacter;
    public static ConfigValueTypes.ConfigValue<String> ConfigValueOfString;
    public static ConfigValueTypes.ConfigValue<Enum<class_124>> ConfigValueOfEnum;
    public static ConfigValueTypes.ConfigValue<List<Boolean>> ConfigValueListOfBoolean;
    public static ConfigValueTypes.ConfigValue<? extends List<Double>> ConfigValueListOfDouble;
    public static ConfigValueTypes.ConfigValue<Integer> ConfigValueOfIntegerWithoutRange;
    public static ConfigValueTypes.ConfigValue<Integer> ConfigValueOfIntegerWithRange;

    /**
     * One range-checked number per boxed numeric type, all defined in NumberValuesOf.
     */
    public static ConfigValueTypes.NumberValue<Byte> NumberValueOfByte;
    public static ConfigValueTypes.NumberValue<Short> NumberValueOfShort;
    public static ConfigValueTypes.NumberValue<Integer> NumberValueOfInteger;
    public static ConfigValueTypes.NumberValue<Long> NumberValueOfLong;
    public static ConfigValueTypes.NumberValue<Float> NumberValueOfFloat;
    public static ConfigValueTypes.NumberValue<Double> NumberValueOfDouble;

    /**
     * Typed wrappers filled in Direct Config and its NumberValues child.
     */
    public static ConfigValueTypes.BooleanValue BooleanValue;
    public static ConfigValueTypes.CharacterValue CharacterValue;
    public static ConfigValueTypes.StringValue StringValue;
    public static ConfigValueTypes.EnumValue<class_124> EnumValue;
    public static ConfigValueTypes.ListValue<Boolean> ListValueOfBoolean;
    public static ConfigValueTypes.ListValue<Integer> ListValueOfInteger;
    public static ConfigValueTypes.ByteValue ByteValue;
    public static ConfigValueTypes.ShortValue ShortValue;
    public static ConfigValueTypes.IntegerValue IntegerValue;
    public static ConfigValueTypes.LongValue LongValue;
    public static ConfigValueTypes.FloatValue FloatValue;
    public static ConfigValueTypes.DoubleValue DoubleValue;

    @Override
    public void configure(ConfigBuilder builder) {
        // Defined before any comment or push, so it sits at the top level with no comment.
        ExampleConfig.AConfigWithoutAComment = builder.define("AConfigWithoutAComment", true);

        ExampleConfig.WithoutCategoryConfig = builder.comment("This is a Config without a category!")
                .defineValue("WithoutCategoryConfig", true);

        // The comment and translation go to the category opened by push; all later entries,
        // including the nested categories, stay inside it until the final pop.
        builder.comment("A Comment for the Category ConfigValuesOf").translation("test.configapi.translation").push("ConfigValuesOf");
        // onlyForModLoader gets two loader names here, while the next entry calls it with none.
        ExampleConfig.ConfigValueOfBoolean = builder.onlyForModLoader("Forge", "NeoForge").comment("A Config Value of Boolean")
                .defineValue("ConfigValueOfBoolean", true);

        ExampleConfig.ConfigValueOfCharacter = builder.onlyForModLoader().comment("A Config Value of Character")
                .defineValue("ConfigValueOfCharacter", 'A');

        ExampleConfig.ConfigValueOfString = builder.comment("A Config Value of String")
                .defineValue("ConfigValueOfString", "DefaultValue");

        // comment takes several strings; all three go to this one entry.
        ExampleConfig.ConfigValueOfEnum = builder.comment("A Config Value of Enum", "Second Comment", "Third Comment")
                .defineEnumValue("ConfigValueOfEnum", class_124.field_1075);

        // Boolean.parseBoolean turns any text other than a case-insensitive "true" into false
        // instead of failing, so a mistyped element reads as false.
        ExampleConfig.ConfigValueListOfBoolean = builder.comment("A Config Value List of Boolean")
                .defineListValue("ConfigValueListOfBoolean", List.of(true, false), Boolean::parseBoolean);

        // Eleven defaults from 0.0 to 1.0 in steps of 0.1; Double.parseDouble throws
        // NumberFormatException on text it cannot read.
        ExampleConfig.ConfigValueListOfDouble = builder.comment("A Config Value List of Double")
                .defineListValue("ConfigValueListOfDouble", Arrays.asList(0.0, 0.1, 0.2, 0.3, 0.4, 0.5, 0.6, 0.7, 0.8, 0.9, 1.0), Double::parseDouble);

        // A non-numeric string throws NumberFormatException.
        ExampleConfig.ConfigValueOfIntegerWithoutRange = builder.comment("A Config Value of Integer without a Range")
                .defineValue("ConfigValueOfIntegerWithoutRange", 10, (value) -> { return Integer.parseInt(value); });

        // The default 10 lies inside the bounds 0 to 20.
        ExampleConfig.ConfigValueOfIntegerWithRange = builder.comment("A Config Value of Integer with a Range")
                .defineInRange("ConfigValueOfIntegerWithRange", 10, 0, 20);

        builder.comment("A Comment for the Category NumberValuesOf").push("NumberValuesOf");
        // The casts make the literals byte-typed, and the bounds span the whole byte type.
        ExampleConfig.NumberValueOfByte = builder.comment("A Number Value of Byte")
                .defineInRange("NumberValueOfByte", (byte)3, Byte.MIN_VALUE, Byte.MAX_VALUE);

        ExampleConfig.NumberValueOfShort = builder.comment("A Number Value of Short")
                .defineInRange("NumberValueOfShort", (short)10, Short.MIN_VALUE, Short.MAX_VALUE);

        ExampleConfig.NumberValueOfInteger = builder.comment("A Number Value of Integer")
                .defineInRange("NumberValueOfInteger", 10, Integer.MIN_VALUE, Integer.MAX_VALUE);

        ExampleConfig.NumberValueOfLong = builder.comment("A Number Value of Long")
                .defineInRange("NumberValueOfLong", 10L, Long.MIN_VALUE, Long.MAX_VALUE);

        // -Float.MAX_VALUE is the most negative finite float; Float.MIN_VALUE is the smallest
        // positive value and as a lower bound would exclude zero and negatives.
        ExampleConfig.NumberValueOfFloat = builder.comment("A Number Value of Float")
                .defineInRange("NumberValueOfFloat", 10.0F, -Float.MAX_VALUE, Float.MAX_VALUE);

        ExampleConfig.NumberValueOfDouble = builder.comment("A Number Value of Double")
                .defineInRange("NumberValueOfDouble", 10.0D, -Double.MAX_VALUE, Double.MAX_VALUE);

        // Closes NumberValuesOf; the builder is back in ConfigValuesOf, so Direct Config below
        // opens inside it.
        builder.pop();

        builder.comment("A Comment for the Category Direct Config").push("Direct Config");
        // In this category each entry sets requiresClientRestart before its define call.
        ExampleConfig.BooleanValue = builder.requiresClientRestart().define("BooleanValue", true);

        ExampleConfig.CharacterValue = builder.requiresClientRestart().define("CharacterValue", 'A');

        ExampleConfig.StringValue = builder.requiresClientRestart()
                .define("StringValue", "DefaultValueForStringValue");

        ExampleConfig.EnumValue = builder.requiresClientRestart().defineEnum("EnumValue", class_124.field_1065);

        ExampleConfig.ListValueOfBoolean = builder.requiresClientRestart().defineList("ListValueOfBoolean", List.of(true, false, true, false, true, false), Boolean::parseBoolean);

        // Same parser as the unranged integer, for each element.
        ExampleConfig.ListValueOfInteger = builder.requiresClientRestart()
                .defineList("ListValueOfInteger", List.of(0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10), (value) -> { return Integer.parseInt(value); });

        // Second level inside Direct Config; its entries set requiresWorldRestart instead.
        builder.push("NumberValues");
        ExampleConfig.ByteValue = builder.requiresWorldRestart().defineInRange("ByteValue", (byte) 1, (byte) 0, (byte) 10);

        ExampleConfig.ShortValue = builder.requiresWorldRestart().defineInRange("ShortValue", (short) 5, (short) 2, (short) 12);

        ExampleConfig.IntegerValue = builder.requiresWorldRestart().defineInRange("IntegerValue", 10, -20, 100);

        ExampleConfig.LongValue = builder.requiresWorldRestart().defineInRange("LongValue", 100L, -1000L, 1000L);

        // 22.2F is stored as the nearest float, not exactly 22.2, and it lies within 0 to 100.
        ExampleConfig.FloatValue = builder.requiresWorldRestart().defineInRange("FloatValue", 22.2F, 0.0F, 100.0F);

        ExampleConfig.DoubleValue = builder.requiresWorldRestart().defineInRange("DoubleValue", 25.0D, 0.0D, 100.0D);

        // These three pops close NumberValues, Direct Config and ConfigValuesOf in that order,
        // matching the three pushes still open.
        builder.pop();
        builder.pop();
        builder.pop();
    }
}
