/*
 * Builds a scrolling list of every config. It walks the map's value sets in iteration order and,
 * when the ConfigTypeTitles setting is on, inserts one bold title row before the first config of
 * each type. Each config row is a TypeEntry. Its button either opens a ConfigScreen for that
 * config (NormalEntry) or, for server configs outside single player, opens a
 * ConfigWorldSelectionScreen (ServerEntry). The screen's open-file button reads the list's current
 * selection, so it acts only on a config row, and it is switched off while a title row or a server
 * row is selected.
 */
package com.evladex.configapi.client.screen;

import com.evladex.configapi.client.ConfigScreenUtils;
import com.evladex.configapi.client.screen.list.ModObjectSelectionList;
import com.evladex.configapi.config.Config;
import com.evladex.configapi.example.ClientConfigs;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Objects;

import net.minecraft.class_124;
import net.minecraft.class_2558;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_5244;
import net.minecraft.class_8208;

import org.jetbrains.annotations.NotNull;

/**
 * Lists every config grouped by type, with an optional bold title row per type. A row opens its
 * config directly, or a world picker first for server configs outside single player.
 */
public class ConfigTypeSelectionScreen extends ModScreen {
    /**
     * Config sets keyed by type; each LinkedHashSet keeps its configs in insertion order, and that
     * order becomes the row order.
     */
    private final Map<Config.ConfigType, LinkedHashSet<Config>> configs;
    private ConfigTypeSelectionList list;
    private class_4185 openFileButton;
    private class_4185 doneButton;

    public ConfigTypeSelectionScreen(class_437 lastScreen, class_2960 background, class_2960 listBackground,
                                     class_2960 logoLoc, class_2561 title, Map<Config.ConfigType, LinkedHashSet<Config>> configs) {
        super(lastScreen, title, background, listBackground, logoLoc);
        this.configs = configs;
    }

    @Override
    protected void method_25426() {
        // Widgets are only registered as children here; they are drawn in method_25394
        this.method_25429(list = new ConfigTypeSelectionList(40));
        // Done and open-file sit side by side, each 150 wide and 27 above the bottom edge, meeting
        // at the centre: with a width of 400, open-file spans 50 to 200 and Done spans 200 to 350.
        this.method_25429(doneButton = class_4185.method_46430(class_5244.field_24334, button -> this.method_25419()).method_46434(field_22789 / 2, field_22790 - 27, 150, 20).method_46431());
        this.method_25429(openFileButton = class_4185.method_46430(class_2561.method_43470("Open Config File"), button -> {
            // method_25334 is the list's current selection; with nothing selected the click does
            // nothing.
            ConfigTypeSelectionList.Entry selected = list.method_25334();
            if (selected != null) {
                // Saving when the file is missing gives the click event an existing file to point
                // at.
                if (!selected.config.getConfigFile().exists()) {
                    selected.config.save();
                }

                // The style's click event carries the absolute path of the selected config's file
                // and is handed to method_25430 to act on.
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

        // Recomputed every frame from the selection: only a TypeEntry for a non-server config
        // enables the button, so a title row, a server row or an empty selection leaves it off.
        openFileButton.field_22763 = list.method_25334() instanceof ConfigTypeSelectionList.TypeEntry typeEntry && !typeEntry.isServerConfig;
    }

    public class ConfigTypeSelectionList extends ModObjectSelectionList<ConfigTypeSelectionList.Entry> {
        public ConfigTypeSelectionList(int buttonSpacing) {
            super(ConfigTypeSelectionScreen.this.getListBackgroundTexture(), ConfigTypeSelectionScreen.this.field_22787, ConfigTypeSelectionScreen.this.field_22789, ConfigTypeSelectionScreen.this.field_22790 - 64, 32, buttonSpacing);
            this.constructEntries();
        }

        public void constructEntries() {
            // Shared across all value sets, so a type gets one title row even when its configs sit
            // in several sets of the map.
            HashSet<Config.ConfigType> addedConfigTypes = new HashSet<>();

            ConfigTypeSelectionScreen.this.configs.values().forEach((configs) -> {
                for (Config config : configs) {
                    // Example with titles on and the sets {A client, B server} then {C client}:
                    // the rows are the client title, A, the server title, B, C, and C gets no
                    // second client title.
                    if (ClientConfigs.ConfigTypeTitles.getValue() && !addedConfigTypes.contains(config.getType())) {
                        addedConfigTypes.add(config.getType());
                        this.method_25321(new Entry(config, true));
                    }

                    // Server-type configs get a ServerEntry except in single player. Every
                    // other config gets a NormalEntry.
                    if (config.getType() == Config.ConfigType.SERVER && !class_310.method_1551().method_1542())
                        this.method_25321(new ServerEntry(config));
                    else
                        this.method_25321(new NormalEntry(config));
                }
            });
        }

        /**
         * Both overrides work from field_22758: rows take the full value and method_25329 returns
         * 50 less, for example 350 for a width of 400.
         */
        public int method_25322() {
            return this.field_22758;
        }

        protected int method_25329() {
            return field_22758 - 50;
        }

        public class Entry extends ModObjectSelectionList.Entry<ConfigTypeSelectionList.Entry> {
            /**
             * True only for title rows, which draw their centred title text on top of the base
             * row.
             */
            private final boolean isConfigTypeTitle;
            private class_2561 title;
            protected final Config config;

            public Entry(Config config, boolean isConfigTypeTitle) {
                this.config = config;
                this.isConfigTypeTitle = isConfigTypeTitle;

                if (isConfigTypeTitle) {
                    // title is only set for title rows. TypeEntry, the only caller passing false,
                    // supplies its own narration.
                    this.title = class_2561.method_43470(config.getType().getFormattedName() + " Configurations").method_27695(class_124.field_1067, class_124.field_1054);
                }
            }

            @Override
            public void method_25343(class_332 gr, int index, int y, int x, int entryWidth, int entryHeight, int xm, int ym, boolean hovered, float partialTick) {
                super.method_25343(gr, index, y, x, entryWidth, entryHeight, xm, ym, hovered, partialTick);

                // The anchor for everything drawn in a row: entryWidth 300 at x 20 gives width 280
                // and screenCenter 140.
                int width = entryWidth - x;
                int screenCenter = width / 2;

                if (isConfigTypeTitle)
                    gr.method_27534(ConfigTypeSelectionScreen.this.field_22793, this.title, screenCenter, y + 10, 0xFFFFFF);
            }

            public @NotNull class_2561 method_37006() {
                return title;
            }
        }

        public class TypeEntry extends ConfigTypeSelectionList.Entry {
            /**
             * Assigned by NormalEntry or ServerEntry after this constructor returns, which is why
             * rendering checks it for null.
             */
            protected class_4185 openConfigButton;
            /**
             * Null for server configs; every use is guarded by isServerConfig.
             */
            protected class_4185 resetButton;
            protected final class_8208 imageWidget;
            /**
             * Holds the same Config as the inherited field, since both come from the same
             * constructor argument.
             */
            protected final Config config;
            protected final boolean isServerConfig;

            public TypeEntry(Config config, boolean isServerConfig) {
                super(config, false);

                this.config = config;
                this.isServerConfig = isServerConfig;

                if (!isServerConfig)
                    this.resetButton = ConfigScreenUtils.createIconResetButton((button) -> config.resetAllConfigs());

                this.imageWidget = class_8208.method_52721(40, 40, getImageWidgetLocation(config), 40, 40);
            }

            @Override
            public void method_25343(class_332 gr, int index, int y, int x, int entryWidth, int entryHeight, int xm, int ym, boolean hovered, float partialTick) {
                super.method_25343(gr, index, y, x, entryWidth, entryHeight, xm, ym, hovered, partialTick);

                int width = entryWidth - x;
                int screenCenter = width / 2;

                if (!isServerConfig) {
                    // All positions are offsets from screenCenter: the image at -160, the type and
                    // file names at -120, the open button at +75 and the reset button at +135.
                    this.resetButton.method_48229(screenCenter + 135, y + 8);
                    this.resetButton.method_25394(gr, xm, ym, partialTick);
                    // Reset is enabled only while allConfigsOnDefault returns false; the flag is
                    // set after the button has been drawn.
                    this.resetButton.field_22763 = !config.allConfigsOnDefault();
                }

                this.imageWidget.method_48229(screenCenter - 160, y - 2);
                this.imageWidget.method_25394(gr, xm, ym, partialTick);

                if (this.openConfigButton != null) {
                    this.openConfigButton.method_48229(screenCenter + 75, y + 8);
                    this.openConfigButton.method_25394(gr, xm, ym, partialTick);
                    // The type name sits level with the button's middle, and the grey file name 13
                    // pixels below it; both offsets come from the button's height.
                    gr.method_25303(ConfigTypeSelectionScreen.this.field_22793, config.getType().getFormattedName(), screenCenter - 120, y + this.openConfigButton.method_25364()/2 - 3, 0xFFFFFF);
                    gr.method_27535(ConfigTypeSelectionScreen.this.field_22793, class_2561.method_43470(config.getFileName()).method_27692(class_124.field_1080), screenCenter - 120, y + this.openConfigButton.method_25364()/2 + 10, 0xFFFFFF);
                }
            }

            private static class_2960 getImageWidgetLocation(Config config) {
                // Builds a configapi resource path from the type's extension; an extension of json
                // would give textures/gui/widget/json_file.png.
                return new class_2960("configapi", "textures/gui/widget/" + config.getType().extension() + "_file.png");
            }

            @Override
            public boolean method_25402(double mouseX, double mouseY, int button) {
                // Selects this row before forwarding the click, so the open-file button follows
                // any click on the row.
                ConfigTypeSelectionScreen.this.list.method_25313(this);
                // Short-circuit order: the open button gets the click first, and the reset button
                // sees it only if the open button did not handle it.
                if (!isServerConfig)
                    return this.openConfigButton.method_25402(mouseX, mouseY, button) || this.resetButton.method_25402(mouseX, mouseY, button);
                else
                    return this.openConfigButton.method_25402(mouseX, mouseY, button);
            }

            @Override
            public boolean method_25404(int keyCode, int scanCode, int modifiers) {
                // Keys go to the open button, then to reset for non-server rows, then to the
                // default entry handling.
                if (!isServerConfig)
                    return this.openConfigButton.method_25404(keyCode, scanCode, modifiers) || this.resetButton.method_25404(keyCode, scanCode, modifiers) || super.method_25404(keyCode, scanCode, modifiers);
                else
                    return this.openConfigButton.method_25404(keyCode, scanCode, modifiers) || super.method_25404(keyCode, scanCode, modifiers);
            }

            @Override
            public @NotNull class_2561 method_37006() {
                // Narrated by the config's file name instead of a title.
                return class_2561.method_43470(config.getFileName());
            }
        }

        public class NormalEntry extends TypeEntry {
            public NormalEntry(Config config) {
                super(config, false);

                this.openConfigButton = ConfigScreenUtils.createModifyButton((button) -> {
                    // The ConfigScreen gets this screen as its parent and this screen's title
                    // string as the display name; it passes false where the world picker passes
                    // true.
                    ConfigScreen configScreen = new ConfigScreen(ConfigTypeSelectionScreen.this, class_2561.method_43473(), ConfigTypeSelectionScreen.this.field_22785.getString(), config, 0, false);
                    // requireNonNull throws at once if the client reference is null.
                    Objects.requireNonNull(ConfigTypeSelectionScreen.this.field_22787).method_1507(configScreen);
                });
            }
        }

        public class ServerEntry extends TypeEntry {
            public ServerEntry(Config config) {
                super(config, true);

                this.openConfigButton = ConfigScreenUtils.createPickWorldButton((button) -> {
                    // The world picker receives the same Config object and this screen's title,
                    // with this screen as its previous screen.
                    ConfigWorldSelectionScreen worldSelectionScreen = new ConfigWorldSelectionScreen(ConfigTypeSelectionScreen.this, ConfigTypeSelectionScreen.this.field_22785.getString(), config);
                    Objects.requireNonNull(ConfigTypeSelectionScreen.this.field_22787).method_1507(worldSelectionScreen);
                });
            }
        }
    }
}
