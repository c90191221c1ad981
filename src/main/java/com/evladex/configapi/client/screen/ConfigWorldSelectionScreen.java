/*
 * Lists the local world saves so that one server-type Config can be edited per world. Every row
 * shares the same Config. Clicking a row repoints its file at that world's serverconfig folder.
 * The row's select button also creates the config data if needed, loads and saves it, then opens a
 * ConfigScreen. The open-file button uses that shared Config, so it opens the file of the row
 * clicked last. Rows are built once, when the list is created in method_25426, from a blocking
 * read of the save summaries.
 */
package com.evladex.configapi.client.screen;

import com.evladex.configapi.ConfigAPI;
import com.evladex.configapi.client.ConfigScreenUtils;
import com.evladex.configapi.client.screen.list.ModObjectSelectionList;
import com.evladex.configapi.client.screen.widget.ImageTextButton;
import com.evladex.configapi.config.Config;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import net.minecraft.class_1011;
import net.minecraft.class_2558;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_310;
import net.minecraft.class_32;
import net.minecraft.class_33;
import net.minecraft.class_332;
import net.minecraft.class_34;
import net.minecraft.class_4185;
import net.minecraft.class_5244;
import net.minecraft.class_8573;

import org.jetbrains.annotations.NotNull;

public class ConfigWorldSelectionScreen extends ModScreen {
    /**
     * Shared with every row and changed by them; it is the same object the calling screen's server
     * row holds.
     */
    private final Config config;
    /**
     * Passed on to ConfigScreen; callers give the previous screen's title string.
     */
    private final String modDisplayName;
    private ConfigWorldSelectionList list;
    private class_4185 openFileButton;
    private class_4185 doneButton;

    public ConfigWorldSelectionScreen(ModScreen lastScreen, String modDisplayName, Config config) {
        super(lastScreen, class_2561.method_43470("Select World"), lastScreen.getBackgroundTexture(), lastScreen.getListBackgroundTexture(), lastScreen.getLogoLocation());
        this.modDisplayName = modDisplayName;
        this.config = config;
    }

    @Override
    public void method_25426() {
        method_25429(list = new ConfigWorldSelectionList(50));
        method_25429(doneButton = class_4185.method_46430(class_5244.field_24334, (button) -> this.method_25419()).method_46434(field_22789 / 2, field_22790 - 27, 150, 20).method_46431());
        method_25429(openFileButton = class_4185.method_46430(class_2561.method_43470("Open Config File"), (button) -> {
            ConfigWorldSelectionList.Entry selected = list.method_25334();
            if (selected != null) {
                // Every row shares one Config, so this is the file of the world last clicked.
                // Saving first makes sure it exists.
                if (!selected.config.getConfigFile().exists()) {
                    selected.config.save();
                }

                class_2583 style = class_2583.field_24360.method_10958(new class_2558(class_2558.class_2559.field_11746, selected.config.getConfigFile().getAbsolutePath()));
                this.method_25430(style);
            }
        }).method_46434(field_22789 / 2 - 150, field_22790 - 27, 150, 20).method_46431());
        super.method_25426();
    }

    @Override
    public void method_25394(class_332 gr, int xm, int ym, float partialTick) {
        super.method_25394(gr, xm, ym, partialTick);
        list.method_25394(gr, xm, ym, partialTick);
        doneButton.method_25394(gr, xm, ym, partialTick);
        openFileButton.method_25394(gr, xm, ym, partialTick);
        // Enabled whenever any world row is selected, recomputed every frame.
        openFileButton.field_22763 = list.method_25334() != null;
    }

    public class ConfigWorldSelectionList extends ModObjectSelectionList<ConfigWorldSelectionList.Entry> {
        public ConfigWorldSelectionList(int buttonSpacing) {
            super(ConfigWorldSelectionScreen.this.getListBackgroundTexture(), ConfigWorldSelectionScreen.this.field_22787, ConfigWorldSelectionScreen.this.field_22789, ConfigWorldSelectionScreen.this.field_22790 - 64, 32, buttonSpacing);
            this.constructEntries();
        }

        public void constructEntries() {
            try {
                class_32 levelStorageSource = class_310.method_1551().method_1586();
                // join blocks until the summary list is ready; copying it into an ArrayList allows
                // the removeAll below.
                List<class_34> list = new ArrayList<>(levelStorageSource.method_43417(levelStorageSource.method_235()).join());

                // With more than six worlds, leave out the three with the earliest last-played time
                if (list.size() > 6) {
                    // Example: with eight worlds, the three with the smallest method_249 values
                    // are dropped and five rows remain; with six or fewer worlds nothing is
                    // dropped.
                    List<class_34> oldest = list.stream().sorted(Comparator.comparing(class_34::method_249)).limit(3).toList();
                    list.removeAll(oldest);
                }

                // Remaining worlds are ordered by level name in String natural order, which is
                // case-sensitive: uppercase sorts before lowercase.
                list.stream().sorted(Comparator.comparing(class_34::method_252)).forEach((levelSummary) -> this.method_25321(new Entry(ConfigWorldSelectionScreen.this.config, levelSummary)));
            } catch (class_33 e) {
                // If the saves cannot be read, the list stays empty and the failure is only logged.
                ConfigAPI.LOGGER.error("Could not load level list", e);
            }
        }

        public int method_25322() {
            return this.field_22758;
        }

        protected int method_25329() {
            return field_22758 - 50;
        }

        public class Entry extends ModObjectSelectionList.Entry<ConfigWorldSelectionList.Entry> {
            /**
             * Kept so that clicks can rebuild this world's serverconfig path from its method_248
             * id.
             */
            private final class_34 summary;
            private final String levelName;
            /**
             * May be null, in which case loadWorldIcon skips reading.
             */
            private final Path iconFile;
            private final ImageTextButton selectButton;
            private final Config config;
            private final class_8573 icon;

            public Entry(Config config, class_34 summary) {
                this.config = config;
                this.summary = summary;
                this.levelName = summary.method_252();
                this.iconFile = summary.method_27020();
                this.selectButton = ConfigScreenUtils.createSelectButton(button -> {
                    // Keyboard activation goes through method_25404, which does not repoint the
                    // file, so the button sets the file itself.
                    this.config.setConfigFile(getServerConfigPath(this.summary.method_248()));

                    // Config data is created only the first time; later selections, for any world,
                    // reuse the data built then.
                    if (config.getConfigData() == null)
                        config.setConfigData(config.configureConfigData(config.getConfigurator()));

                    config.load();
                    config.save();

                    // Passes true where ConfigTypeSelectionScreen's normal rows pass false.
                    ConfigScreen configScreen = new ConfigScreen(ConfigWorldSelectionScreen.this, class_2561.method_43473(), ConfigWorldSelectionScreen.this.modDisplayName, config, 0, true);
                    Objects.requireNonNull(ConfigWorldSelectionScreen.this.field_22787).method_1507(configScreen);
                });

                this.icon = this.loadWorldIcon();
            }

            @Override
            public void method_25343(class_332 gr, int index, int y, int x, int entryWidth, int entryHeight, int xm, int ym, boolean hovered, float partialTick) {
                super.method_25343(gr, index, y, x, entryWidth, entryHeight, xm, ym, hovered, partialTick);

                int width = entryWidth - x;
                int screenCenter = width / 2;

                // The 44 by 44 icon is drawn 150 left of screenCenter; the text column starts 50
                // pixels to its right, at screenCenter - 100.
                gr.method_25290(this.icon.method_52201(), screenCenter - 150, y + 1, 0.0F, 0.0F, 44, 44, 44, 44);

                this.selectButton.method_48229(screenCenter + 100, y + 11);
                this.selectButton.method_25394(gr, xm, ym, partialTick);

                gr.method_25303(ConfigWorldSelectionScreen.this.field_22793, this.levelName, screenCenter - 100, y + 8, 0xFFFFFF);
                // The second line is the world id followed by its last-played time, formatted by a
                // default SimpleDateFormat for the default locale, in opaque grey.
                gr.method_25303(ConfigWorldSelectionScreen.this.field_22793, summary.method_248() + " (" + (new SimpleDateFormat()).format(new Date(summary.method_249())) + ")", screenCenter - 100, y + 18, 0xFF808080);
                gr.method_27535(ConfigWorldSelectionScreen.this.field_22793, summary.method_27429(), screenCenter - 100, y + 28, 0xFF808080);
            }

            @Override
            public boolean method_25402(double mouseX, double mouseY, int button) {
                // Repoints the shared Config before selecting, so the open-file button's file
                // always belongs to the row clicked most recently.
                this.config.setConfigFile(getServerConfigPath(this.summary.method_248()));
                ConfigWorldSelectionScreen.this.list.method_25313(this);
                // The select button gets the click first; otherwise the default entry handling
                // does.
                return this.selectButton.method_25402(mouseX, mouseY, button) || super.method_25402(mouseX, mouseY, button);
            }

            @Override
            public boolean method_25404(int keyCode, int scanCode, int modifiers) {
                // Unlike a click, keyboard input does not repoint the config file.
                return this.selectButton.method_25404(keyCode, scanCode, modifiers) || super.method_25404(keyCode, scanCode, modifiers);
            }

            public @NotNull class_2561 method_37006() {
                return class_2561.method_43470(this.levelName);
            }

            private class_8573 loadWorldIcon() {
                // If the world has no regular icon file, or it cannot be read, the texture is
                // returned without an image uploaded.
                class_8573 texture = class_8573.method_52200(Objects.requireNonNull(ConfigWorldSelectionScreen.this.field_22787).method_1531(), summary.method_248());
                if (this.iconFile != null && Files.isRegularFile(this.iconFile)) {
                    // try-with-resources closes the stream even if decoding the image fails.
                    try (InputStream inputstream = Files.newInputStream(this.iconFile)) {
                        texture.method_52199(class_1011.method_4309(inputstream));
                    } catch (IOException throwable) {
                        ConfigAPI.LOGGER.error("Invalid icon for world {}", summary.method_248(), throwable);
                    }
                }
                return texture;
            }

            /**
             * Returns the folder of world worldId plus "serverconfig". A failure to create
             * the folder is only logged, and the path is still returned.
             */
            public Path getServerConfigPath(String worldId) {
                String serverConfigFolder = "serverconfig";

                // Called on every row click and every select, so the folder is created the first
                // time a world's row is clicked, not only when its config is opened.
                Path configDirectory = class_310.method_1551().method_1586().method_52238(worldId).resolve(serverConfigFolder);

                if (!Files.isDirectory(configDirectory)) {
                    try {
                        // createDirectories also creates missing parent folders.
                        Files.createDirectories(configDirectory);
                    } catch (IOException ex) {
                        ConfigAPI.LOGGER.error("Could not create serverconfig directory!", ex);
                    }
                }

                return configDirectory;
            }
        }
    }
}
