/*
 * Tests Config and its builder against ExampleConfig through a temporary folder, checking the TOML
 * text written, values loaded back, parsing of text input and the comments built for each value.
 * `exampleConfig` creates a server config, points it at the folder and fills its data from the
 * configurator before any save, load or set. ExampleConfig's values are static fields, so each
 * test reads results through them after the Config it built acts on them. Edits are made by
 * replacing exact text in the saved file and then loading a fresh Config.
 */
package com.evladex.configapi.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evladex.configapi.example.ExampleConfig;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.class_124;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ConfigCoreTest {
    @TempDir
    Path folder;

    /**
     * The file folder and the data must both be set before save, load or setValue is called.
     */
    private Config exampleConfig() {
        Config config = new Config("example", Config.ConfigType.SERVER, new ExampleConfig());
        config.setConfigFile(folder);
        config.setConfigData(config.configureConfigData(config.getConfigurator()));
        return config;
    }

    private Path file() {
        // The file name joins the id and the type: "example" with SERVER gives
        // example-server.toml.
        return folder.resolve("example-server.toml");
    }

    private void replaceInFile(String from, String to) throws IOException {
        String text = Files.readString(file());
        // Asserting the old text first makes a change in the saved format fail here, instead of
        // leaving the file silently unedited.
        assertTrue(text.contains(from), from);
        Files.writeString(file(), text.replace(from, to));
    }

    @Test
    void exampleConfigRoundTripsThroughItsFile() throws IOException {
        exampleConfig().save();
        String text = Files.readString(file());
        assertTrue(text.contains("#A Comment for the Category ConfigValuesOf\n[ConfigValuesOf]"), text);
        // Nested values carry their comments above them, indented with one tab per category level.
        assertTrue(text.contains("#Requires World Restart\n\t\t\t#Range: 0.0 ~ 100.0\n\t\t\tFloatValue = 22.2"), text);
        assertTrue(text.contains("ConfigValueOfCharacter = \"A\"") && text.contains("EnumValue = \"GOLD\""), text);
        assertTrue(text.contains("ListValueOfInteger = [0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10]"), text);

        replaceInFile("FloatValue = 22.2", "FloatValue = 50.5");
        replaceInFile("EnumValue = \"GOLD\"", "EnumValue = \"RED\"");
        replaceInFile("ConfigValueListOfBoolean = [true, false]", "ConfigValueListOfBoolean = [false]");
        replaceInFile("ConfigValueOfCharacter = \"A\"", "ConfigValueOfCharacter = \"Z\"");
        Config config = exampleConfig();
        config.load();
        assertEquals(50.5F, ExampleConfig.FloatValue.getValue());
        assertEquals(class_124.RED, ExampleConfig.EnumValue.getValue());
        assertEquals(List.of(false), ExampleConfig.ConfigValueListOfBoolean.getValue());
        assertEquals('Z', ExampleConfig.ConfigValueOfCharacter.getValue());
        // Four values changed on load, so the config is no longer all on defaults.
        assertFalse(config.allConfigsOnDefault());

        config.resetAllConfigs();
        // Reset restores every default and rewrites the file, so FloatValue is back to 22.2.
        assertTrue(config.allConfigsOnDefault());
        assertTrue(Files.readString(file()).contains("FloatValue = 22.2"));
    }

    @Test
    void badOrOutOfRangeFileValuesKeepTheirValueAndLoadingWritesNothing() throws IOException {
        exampleConfig().save();
        // Each of these edits is invalid (out of range, wrong type, two characters, unknown
        // colour, non-number element) except ShortValue 7. The asserts below show that each
        // invalid entry keeps the default while 7 loads.
        replaceInFile("IntegerValue = 10", "IntegerValue = 500");
        replaceInFile("BooleanValue = true", "BooleanValue = \"maybe\"");
        replaceInFile("CharacterValue = \"A\"", "CharacterValue = \"AB\"");
        replaceInFile("EnumValue = \"GOLD\"", "EnumValue = \"PINK\"");
        replaceInFile("ListValueOfInteger = [0, 1,", "ListValueOfInteger = [\"x\", 1,");
        replaceInFile("ShortValue = 5", "ShortValue = 7");
        String written = Files.readString(file());
        exampleConfig().load();
        assertEquals(10, ExampleConfig.IntegerValue.getValue());
        assertEquals(true, ExampleConfig.BooleanValue.getValue());
        assertEquals('A', ExampleConfig.CharacterValue.getValue());
        assertEquals(class_124.GOLD, ExampleConfig.EnumValue.getValue());
        assertEquals(0, ExampleConfig.ListValueOfInteger.getValue().get(0));
        assertEquals((short) 7, ExampleConfig.ShortValue.getValue());
        // Loading does not rewrite the file, even where entries were rejected.
        assertEquals(written, Files.readString(file()));

        // A file that cannot be parsed at all leaves ShortValue at its default 5 rather than the 7
        // loaded earlier.
        Files.writeString(file(), "ShortValue = = 3");
        exampleConfig().load();
        assertEquals((short) 5, ExampleConfig.ShortValue.getValue());
    }

    @Test
    void listTextIsSplitAtCommasAndEachElementParsed() {
        exampleConfig();
        // Spaces around commas are trimmed, and blank text gives an empty list.
        assertEquals(List.of(1, 2, 3), ExampleConfig.ListValueOfInteger.getParser().apply("1, 2 ,3"));
        assertEquals(List.of(), ExampleConfig.ListValueOfInteger.getParser().apply(" "));
    }

    @Test
    void setValueByKeyParsesTextAndWritesTheFile() throws IOException {
        Config config = exampleConfig();
        config.setValue("IntegerValue", "15");
        assertEquals(15, ExampleConfig.IntegerValue.getValue());
        assertTrue(Files.readString(file()).contains("IntegerValue = 15"));

        // "abc" is not a number and 101 is out of range, so both are ignored and 15 stays.
        config.setValue("IntegerValue", "abc");
        config.setValue("IntegerValue", "101");
        assertEquals(15, ExampleConfig.IntegerValue.getValue());

        // Integer and text elements are accepted together, and " 6" is trimmed. A single empty
        // element rejects the whole list, which keeps [4, 5, 6].
        config.setValue("ListValueOfInteger", List.of(4, "5", " 6"));
        assertEquals(List.of(4, 5, 6), ExampleConfig.ListValueOfInteger.getValue());
        config.setValue("ListValueOfInteger", List.of(7, ""));
        assertEquals(List.of(4, 5, 6), ExampleConfig.ListValueOfInteger.getValue());

        // An enum constant is stored as is and written by its name.
        config.setValue("EnumValue", class_124.AQUA);
        assertEquals(class_124.AQUA, config.getValue("EnumValue"));
        assertTrue(Files.readString(file()).contains("EnumValue = \"AQUA\""));
    }

    @Test
    void builderNotesApplyToTheNextDefineOnlyInCallOrder() {
        ConfigData data = new Config("notes", Config.ConfigType.CLIENT, null).configureConfigData(builder -> {
            // The loader note, comment, restart note and range join that define's comments in call
            // order, and the range comes last.
            builder.onlyForModLoader("Forge").comment("first").requiresWorldRestart().defineInRange("ranged", 2, 1, 3);
            // onlyForModLoader() with no names adds no comment.
            builder.onlyForModLoader().define("plain", "text");
            builder.comment("colour").defineValue("colour", class_124.RED);
        });
        assertEquals(List.of("Only for ModLoader: Forge", "first", "Requires World Restart", "Range: 1 ~ 3"), data.getConfigValues().get("ranged").getComments());
        assertEquals(List.of(), data.getConfigValues().get("plain").getComments());
        // For an enum value the allowed values follow the user comment at index 1, and the parser
        // maps names back to constants.
        assertTrue(data.getConfigValues().get("colour").getComments().get(1).startsWith("Allowed Values: BLACK, DARK_BLUE, "));
        assertEquals(class_124.BLUE, data.getConfigValues().get("colour").getParser().apply("BLUE"));
        exampleConfig();
        // Two loaders give the plural "ModLoaders" and are joined by ", ".
        assertEquals(List.of("Only for ModLoaders: Forge, NeoForge", "A Config Value of Boolean"), ExampleConfig.ConfigValueOfBoolean.getComments());
        assertEquals(List.of("Requires Client Restart"), ExampleConfig.BooleanValue.getComments());
    }

    @Test
    void categoriesKeepTheirCommentsAndTranslationKeysByPath() {
        ConfigData data = exampleConfig().getConfigData();
        assertEquals(List.of("A Comment for the Category ConfigValuesOf"), data.getCategoryComments().get(List.of("ConfigValuesOf")));
        assertEquals("test.configapi.translation", data.getCategoryTranslationKeys().get(List.of("ConfigValuesOf")));
        assertEquals(List.of("A Comment for the Category Direct Config"), data.getCategoryComments().get(List.of("ConfigValuesOf", "Direct Config")));
        // NumberValues has no comment, so it has no entry, while its values still carry the full
        // category path.
        assertFalse(data.getCategoryComments().containsKey(List.of("ConfigValuesOf", "Direct Config", "NumberValues")));
        assertEquals(List.of("ConfigValuesOf", "Direct Config", "NumberValues", "ByteValue"), ExampleConfig.ByteValue.getPath());
        assertFalse(ExampleConfig.ConfigValueOfBoolean.hasTranslationKey());
    }
}
