/*
 * Drives the client host from inside JUnit the way a user would, and checks the printed frames and
 * the TOML files the screens write. Before all tests it creates eight worlds with spread-out
 * modification times and registers a client config for "testmod". It then starts the game once in
 * a temporary folder, and each test begins from the configapi screen. `run` stores each printed
 * frame in the shared static `frame`, which `click` searches, so every click acts on the latest
 * output. `run` also collects each configapi image id it sees, and after all tests those ids are
 * resolved against the bundled assets.
 */
package com.evladex.configapi.client.screen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileTime;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.evladex.configapi.ConfigAPI;
import com.evladex.configapi.config.Config;

import net.minecraft.client.main.Main;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Jobs 4 to 9, clicked and typed through the host as a user would, reading the frames it prints.
 */
class ScreenJobsTest {
    /**
     * One drawn line is x (may be negative), y, two spaces, then the text, plus an optional colour
     * suffix. "   0, 192  >" gives x 0, y 192 and text ">". "AB  #FF0000" gives text "AB" with the
     * colour in group 4, so a click matches the text without its colour.
     */
    private static final Pattern DRAWN = Pattern.compile("^ *(-?\\d+), *(\\d+)  (.*?)(  #[0-9A-F]{6})?$", Pattern.MULTILINE);
    /**
     * Full image ids such as "configapi:widget/reset_button", gathered over every test for the
     * final asset check.
     */
    private static final Set<String> IMAGES = new HashSet<>();
    @TempDir
    static Path gameDir;
    /**
     * Latest host output; `run` replaces it and `click` reads it.
     */
    private static String frame;

    @BeforeAll
    static void startTheGame() throws IOException {
        // World i gets a modification time of i days after the epoch (86,400,000 ms per day), so
        // World1 is oldest and World8 newest, with no two worlds equal.
        for (int i = 1; i <= 8; i++) {
            Path levelData = Files.createDirectories(gameDir.resolve("saves/World" + i)).resolve("level.dat");
            Files.setLastModifiedTime(Files.createFile(levelData), FileTime.fromMillis(i * 86_400_000L));
        }
        // Two sibling categories whose names share the prefix "Sound"; the last part of the editor
        // test checks that opening Sound does not show Echo from SoundEffects.
        ConfigAPI.register("testmod", Config.ConfigType.CLIENT, builder -> {
            builder.push("Sound");
            builder.defineValue("Volume", true);
            builder.pop();
            builder.push("SoundEffects");
            builder.defineValue("Echo", true);
            builder.pop();
        });
        Main.start(gameDir);
    }

    @BeforeEach
    void openTheModsConfigScreen() {
        run("open configapi");
    }

    /**
     * Every configapi image drawn has its placeholder.
     */
    @AfterAll
    static void everyImageDrawnIsShipped() {
        for (String image : IMAGES) {
            // substring(10) drops "configapi:". "configapi:widget/reset_button" becomes
            // "textures/gui/sprites/widget/reset_button.png".
            // "configapi:textures/gui/widget/checkbox.png" keeps its own path
            // "textures/gui/widget/checkbox.png".
            String path = image.contains("textures/") ? image.substring(10) : "textures/gui/sprites/" + image.substring(10) + ".png";
            assertNotNull(ScreenJobsTest.class.getResource("/assets/configapi/" + path), image);
        }
    }

    private static String run(String command) {
        frame = Main.command(command);
        // Images appear in frames as bracketed ids, which is also the text `click` matches for an
        // image.
        Matcher images = Pattern.compile("\\[(configapi:[^]]+)]").matcher(frame);
        while (images.find()) {
            IMAGES.add(images.group(1));
        }
        return frame;
    }

    /**
     * Clicks the nth text or image of the frame that reads exactly so.
     */
    private static void click(String text, int nth) {
        Matcher drawn = DRAWN.matcher(frame);
        while (drawn.find()) {
            // Post-decrement counts only exact matches, because && skips it otherwise. With nth 1
            // the first match leaves nth at 0, and the second match is clicked.
            if (drawn.group(3).equals(text) && nth-- == 0) {
                // Clicks 2 pixels right of and below the drawn position, so the point falls inside
                // the element.
                run("click " + (Integer.parseInt(drawn.group(1)) + 2) + " " + (Integer.parseInt(drawn.group(2)) + 2));
                return;
            }
        }
        // No matching element fails the test and prints the whole frame.
        throw new AssertionError(text + " is not in\n" + frame);
    }

    private static void click(String text) {
        click(text, 0);
    }

    private static String file(String path) throws IOException {
        return Files.readString(gameDir.resolve(path));
    }

    private static String serverFile() throws IOException {
        // `openTheServerEditor` selects without picking a world, and the tests read World4's
        // server file as the one being edited.
        return file("saves/World4/serverconfig/configapi-server.toml");
    }

    private static void openTheServerEditor() {
        click("Pick World");
        click("Select");
    }

    @Test
    void configTypeListOpensResetsAndOpensFiles() throws IOException {
        assertFalse(frame.contains("Client Configurations"));
        click("Modify");
        assertTrue(Arrays.stream(new String[] {"Entries Are Highlighted", "Config Type Titles", "Key Tooltip Color", "Possible Values Tooltip Color"}).allMatch(frame::contains), frame);
        click("false");
        click("Done");
        run("move 0 0");
        assertTrue(frame.contains("Client Configurations") && frame.contains("Server Configurations") && frame.contains("Pick World"), frame);
        click("[configapi:widget/reset_button]");
        assertTrue(file("config/configapi-client.toml").contains("ConfigTypeTitles = false"));

        // The file is deleted so that Open Config File must recreate it, and the recreated file
        // holds the default EntriesAreHighlighted = true.
        Files.delete(gameDir.resolve("config/configapi-client.toml"));
        click("Client");
        click("Open Config File");
        assertTrue(file("config/configapi-client.toml").contains("EntriesAreHighlighted = true"));
        click("Done");
        // Done on the type list leaves no screen, which the host prints as "(no screen)".
        assertEquals("(no screen)\n", frame);
    }

    @Test
    void worldPickerLeavesOutTheThreeOldestAndPointsTheServerConfigAtTheWorld() throws IOException {
        // An icon that is not an image must not keep World4 out of the picker.
        Files.writeString(gameDir.resolve("saves/World4/icon.png"), "not an image");
        click("Pick World");
        // Of the eight worlds, the three oldest by modification time (World1 to World3) are
        // missing.
        assertTrue(List.of("World4", "World5", "World6", "World7").stream().allMatch(frame::contains), frame);
        assertFalse(frame.contains("World1") || frame.contains("World2") || frame.contains("World3"), frame);
        click("World5");
        click("Open Config File");
        assertTrue(file("saves/World5/serverconfig/configapi-server.toml").contains("[ConfigValuesOf]"));
        click("Select");
        assertTrue(serverFile().contains("AConfigWithoutAComment = true"));
        assertTrue(frame.contains("A Config Without A Comment") && frame.contains("Reset All"), frame);
    }

    @Test
    void configEditorWritesEveryChangeAndMarksBadEntries() throws IOException {
        openTheServerEditor();
        click("true");
        assertTrue(serverFile().contains("AConfigWithoutAComment = false"));
        run("move 0 0");
        click("[configapi:widget/reset_button]");
        assertTrue(serverFile().contains("AConfigWithoutAComment = true"));

        click("ConfigValuesOf");
        click("A");
        run("type B");
        run("move 0 0");
        // "AB" is too long for a character value, so it is drawn red and the file keeps "A".
        assertTrue(frame.contains("AB  #FF0000"), frame);
        assertTrue(serverFile().contains("ConfigValueOfCharacter = \"A\""));
        click("DefaultValue");
        // 259 is GLFW's backspace key code; it turns "DefaultValue" into "DefaultValu", and that
        // shorter text is written at once.
        run("key 259");
        assertTrue(serverFile().contains("ConfigValueOfString = \"DefaultValu\""));

        click("Search...");
        run("type With Range");
        click("10");
        run("type 0");
        run("move 0 0");
        // 100 is drawn red and not written, so the file keeps 10.
        assertTrue(frame.contains("100  #FF0000"), frame);
        assertTrue(serverFile().contains("ConfigValueOfIntegerWithRange = 10"));

        click("Server");
        click("Reset All");
        assertTrue(serverFile().contains("ConfigValueOfString = \"DefaultValue\""));

        run("open testmod");
        click("Modify");
        click("Sound");
        assertTrue(frame.contains("Volume") && !frame.contains("Echo"), frame);
        // Even with the checkbox image clicked, Sound still shows Volume and not Echo.
        click("[configapi:textures/gui/widget/checkbox.png]");
        assertTrue(frame.contains("Volume") && !frame.contains("Echo"), frame);
    }

    @Test
    void searchFiltersByNameAndTooltipAndDeepSearchListsNestedValues() {
        click("Modify");
        click("Search...");
        run("type tool");
        assertTrue(frame.contains("Key Tooltip Color") && frame.contains("tip Color  #808080") && !frame.contains("Entries Are Highlighted"), frame);
        // Right-clicking at 70,220 empties the filter, so the hidden entries return.
        run("rclick 70 220");
        assertTrue(frame.contains("Entries Are Highlighted"), frame);
        run("type #titles");
        assertTrue(frame.contains("Config Type Titles") && !frame.contains("Key Tooltip Color"), frame);
        // The cancel image clears the search text.
        click("[configapi:textures/gui/widget/cancel.png]");
        assertTrue(frame.contains("Key Tooltip Color"), frame);

        run("open configapi");
        openTheServerEditor();
        // With the checkbox turned on, the search for "byte" lists nested values directly without
        // their top category row.
        click("[configapi:textures/gui/widget/checkbox.png]");
        click("Search...");
        run("type byte");
        assertTrue(frame.contains("Number Value Of Byte") && frame.contains("Byte Value") && !frame.contains("ConfigValuesOf"), frame);
    }

    @Test
    void enumPickerSetsTheChoiceOnlyOnDone() throws IOException {
        click("Modify");
        click("[configapi:widget/edit_button]");
        click("GOLD");
        click("Done");
        assertTrue(file("config/configapi-client.toml").contains("KeyTooltipColor = \"GOLD\""));
        click("[configapi:widget/edit_button]");
        assertTrue(frame.contains("   0, 192  >"), frame);
        click("BLACK");
        // Cancel discards the BLACK choice, so the file keeps GOLD.
        click("Cancel");
        assertTrue(file("config/configapi-client.toml").contains("KeyTooltipColor = \"GOLD\""));
        click("[configapi:widget/edit_button]");
        run("move 0 0");
        // Reset inside the picker only applies on Done, which writes the default YELLOW.
        click("[configapi:widget/reset_button]");
        click("Done");
        assertTrue(file("config/configapi-client.toml").contains("KeyTooltipColor = \"YELLOW\""));
    }

    @Test
    void listEditorAddsRemovesAndMovesRowsUntilDone() throws IOException {
        openTheServerEditor();
        click("ConfigValuesOf");
        // nth 1 picks the second edit button, the one for the boolean list.
        click("[configapi:widget/edit_button]", 1);
        click("+ Add");
        click("Set here...");
        run("type true");
        // Starting from [true, false], the added row makes [true, false, true]. Moving the third
        // row up gives [true, true, false], and removing the third row leaves [true, true].
        click("∧", 2);
        click("-", 2);
        assertTrue(frame.indexOf("true") < frame.lastIndexOf("true") && !frame.contains("false"), frame);
        click("Done");
        assertTrue(serverFile().contains("ConfigValueListOfBoolean = [true, true]"));

        click("[configapi:widget/edit_button]", 1);
        // The exact text "+" is a different button from "+ Add". On Done it turns [true, true]
        // into [true, false, true], while Cancel writes nothing.
        click("+");
        click("Cancel");
        assertTrue(serverFile().contains("ConfigValueListOfBoolean = [true, true]"));
        click("[configapi:widget/edit_button]", 1);
        click("+");
        click("Done");
        assertTrue(serverFile().contains("ConfigValueListOfBoolean = [true, false, true]"));
    }
}
