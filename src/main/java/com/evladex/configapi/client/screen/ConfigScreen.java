/*
 * Builds a screen that lists the values of a Config that sit in one folder, with a search box, a
 * deep-search checkbox, a done button and an optional reset-all button along the bottom row. A
 * value's folder is its path without the last element. Values whose folder equals this screen's
 * folderPath become editable entries, and each folder one level deeper becomes a CategoryEntry
 * that opens a nested ConfigScreen with categoryLevel one higher. The inner list holds the entries
 * on display, while allEntries keeps the unfiltered set that searching draws from. Entry widgets
 * write edits back to the stored value, and refreshEntry copies the stored value back into the
 * widget.
 */
package com.evladex.configapi.client.screen;

import com.evladex.configapi.client.ConfigScreenUtils;
import com.evladex.configapi.client.screen.list.ValueList;
import com.evladex.configapi.client.screen.widget.CheckBoxButton;
import com.evladex.configapi.client.screen.widget.ConfigEditBox;
import com.evladex.configapi.client.screen.widget.ImageTextButton;
import com.evladex.configapi.client.screen.widget.SearchBox;
import com.evladex.configapi.config.Config;
import com.evladex.configapi.config.ConfigData;
import com.evladex.configapi.config.ConfigValueTypes;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_4185;
import net.minecraft.class_5244;
import net.minecraft.class_5676;
import net.minecraft.class_7919;

public class ConfigScreen extends ModScreen {

    private ConfigScreenList list;
    private class_4185 doneButton;
    private SearchBox searchBox;
    protected class_4185 resetAllButton;
    private CheckBoxButton checkBox;

    /**
     * When true the list shows every value at or below this screen's folder in one flat list, with
     * no category rows; the flag outlives re-initialisation of the screen.
     */
    protected boolean deepSearch = false;
    /**
     * Unfiltered copy of the entries last built; updateList always filters from this, so it must
     * be refilled whenever the list is rebuilt.
     */
    private List<ConfigScreen.ConfigScreenList.Entry> allEntries;
    protected final Config config;
    protected final ConfigData configData;
    private final String modDisplayName;
    /**
     * Entries match only when folderPath has exactly this many names; CategoryEntry keeps the two
     * in step by passing level+1 together with a folder path of length level+1.
     */
    protected final int categoryLevel;
    protected final boolean hasResetAllButton;
    // The folders above this screen's values; the root screen has none.
    private List<String> folderPath = List.of();

    /**
     * The three textures come from lastScreen, so nested screens share the parent's look;
     * folderPath stays empty here and is set by CategoryEntry after construction.
     */
    public ConfigScreen(ModScreen lastScreen, class_2561 title, String modDisplayName, Config config, int categoryLevel, boolean hasResetAllButton) {
        super(lastScreen, title, lastScreen.getBackgroundTexture(), lastScreen.getListBackgroundTexture(), lastScreen.getLogoLocation());
        this.modDisplayName = modDisplayName;
        this.config = config;
        this.categoryLevel = categoryLevel;
        this.hasResetAllButton = hasResetAllButton;
        this.configData = config.getConfigData();
    }

    @Override
    protected void method_25426() {
        // The list must exist first: allEntries copies its entries, and the search and checkbox
        // handlers below both read them.
        this.method_25429(this.list = new ConfigScreen.ConfigScreenList(25));
        // A separate copy, so clearing the displayed entries during a search loses nothing.
        this.allEntries = new ArrayList<>(this.list.method_25396());

        if (hasResetAllButton) {
            // Resets every value in the Config, not only those on this screen, then refreshes the
            // widgets of the entries already built.
            this.method_25429(this.resetAllButton = class_4185.method_46430(class_2561.method_43470("Reset All"), button -> {
                this.config.resetAllConfigs();
                this.list.refreshEntries();
            }).method_46434(this.field_22789 / 2 + 150, this.field_22790 - 27, 60, 20).method_46431());
        }

        // Bottom row sits 27 pixels above field_22790, placed from half of field_22789: search box
        // from centre-150 to centre, done button from centre to centre+150, reset-all from
        // centre+150 to centre+210, checkbox at centre-170.
        this.method_25429(this.doneButton = class_4185.method_46430(class_5244.field_24334, button -> this.method_25419()).method_46434(this.field_22789 / 2, this.field_22790 - 27, 150, 20).method_46431());
        this.method_25429(this.searchBox = new SearchBox(this.field_22793, this.field_22789 / 2 - 150, this.field_22790 - 27, 150, 20));
        // Every change to the search text reruns updateList.
        this.searchBox.method_1863(this::updateList);
        // Each press flips the flag and rebuilds both the displayed entries and allEntries from
        // configData, so the new list is unfiltered whatever text is in the search box until that
        // text next changes.
        this.method_25429(this.checkBox = new CheckBoxButton(this.field_22789 / 2 - 170, this.field_22790 - 27, button -> {
            this.deepSearch = !this.deepSearch;
            this.list.method_25396().clear();
            this.allEntries.clear();


            if (deepSearch) {
                for (ConfigValueTypes.ConfigValue<?> config: configData.getConfigValues().values()) {
                    // For example a path [a, b, key] gives the folder [a, b].
                    List<String> folderPath = config.getPath().subList(0, config.getPath().size() - 1);
                    // Deep search takes every value in or below this screen's folder, not only
                    // direct children, so nested values appear flat in one list.
                    if (folderPath.size() >= this.categoryLevel && folderPath.subList(0, this.categoryLevel).equals(this.folderPath)) {
                        // For example at categoryLevel 1 with folderPath [a], values in [a], [a,
                        // b] and [a, b, c] are all added, while one in [d] is not.
                        this.list.addConfigToEntry(config);
                    }
                }
            } else {
                this.list.addCategorizedConfigsToEntry();
            }
            this.allEntries.addAll(this.list.method_25396());
            this.list.method_25307(0);
        }));
        // The checkbox is recreated whenever the screen is initialised, so deep search and its
        // flat list are restored by pressing it once more.
        if (this.deepSearch) {
            // Set to false first because the press handler flips the flag; pressing while it is
            // still true would switch deep search off.
            this.deepSearch = false;
            this.checkBox.method_25306();
        }
        super.method_25426();
    }

    /**
     * Matching is case-insensitive, and empty text matches every name, which restores the full
     * list. Text starting with '#' first matches tooltips against the text minus its first '#', so
     * "#speed" keeps entries whose tooltip contains "speed". Name matching then runs as well with
     * the full text, '#' included. Both passes append to one list with no duplicate check.
     */
    public void updateList(String searchText) {
        this.searchBox.updateSearchTextFieldSuggestion(this.searchBox, searchText, this.allEntries);
        List<ConfigScreenList.Entry> matchingEntries = new ArrayList<>();
        if (searchText.toLowerCase().startsWith("#")) {
            String tooltipSearch = searchText.replaceFirst("#", "");
            for (ConfigScreen.ConfigScreenList.Entry entry : this.allEntries) {
                if (entry.tooltipText.getString().toLowerCase().contains(tooltipSearch.toLowerCase())) {
                    matchingEntries.add(entry);
                }
            }
        }
        for (ConfigScreenList.Entry entry : this.allEntries) {
            if (entry.getEntryName().toLowerCase().contains(searchText.toLowerCase())) {
                matchingEntries.add(entry);
            }
        }
        // Replaces the displayed entries in place; allEntries is left alone so the next search
        // still sees every entry.
        this.list.method_25396().clear();
        this.list.method_25396().addAll(matchingEntries);
        this.list.method_25307(0);
    }

    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTicks) {
        super.method_25394(graphics, mouseX, mouseY, partialTicks);
        this.list.method_25394(graphics, mouseX, mouseY, partialTicks);
        this.doneButton.method_25394(graphics, mouseX, mouseY, partialTicks);
        this.searchBox.method_25394(graphics, mouseX, mouseY, partialTicks);
        this.checkBox.method_25394(graphics, mouseX, mouseY, partialTicks);
        // resetAllButton is only created when hasResetAllButton is set, so the same flag guards
        // drawing it.
        if (this.hasResetAllButton) {
            this.resetAllButton.method_25394(graphics, mouseX, mouseY, partialTicks);
        }
    }

    public class ConfigScreenList extends ValueList<ConfigScreen.ConfigScreenList.Entry> {

        public ConfigScreenList(int buttonSpacing) {
            super(ConfigScreen.this.getListBackgroundTexture(), ConfigScreen.this.field_22787, ConfigScreen.this.field_22789, ConfigScreen.this.field_22790 - 64, 32, buttonSpacing);
            // Filled in the constructor because init copies the entries straight after building
            // the list.
            this.addCategorizedConfigsToEntry();
        }

        /**
         * A value whose folder has categoryLevel names and equals folderPath becomes an entry. One
         * whose folder has one more name and the right prefix adds a category for that extra name,
         * once per name. Deeper values are skipped here and are reached only through nested
         * screens or deep search. Example at level 1, folderPath [a]: [a]/x gives an entry, [a,
         * b]/y and [a, b]/z give one "b" category, [a, b, c]/w and [d, e]/v give nothing. Rows
         * follow the iteration order of getConfigValues().
         */
        public void addCategorizedConfigsToEntry() {
            // Keyed by folder name alone, which works because every category added here must share
            // the same parent prefix.
            HashSet<String> addedFolders = new HashSet<>();
            for (ConfigValueTypes.ConfigValue<?> config : ConfigScreen.this.configData.getConfigValues().values()) {
                List<String> folderPath = config.getPath().subList(0, config.getPath().size() - 1);
                if (folderPath.size() == ConfigScreen.this.categoryLevel) {
                    if (folderPath.equals(ConfigScreen.this.folderPath)) {
                        addConfigToEntry(config);
                    }
                } else if (folderPath.size() == ConfigScreen.this.categoryLevel+1) {
                    String folderName = folderPath.get(ConfigScreen.this.categoryLevel);
                    if (!addedFolders.contains(folderName) && folderPath.subList(0, ConfigScreen.this.categoryLevel).equals(ConfigScreen.this.folderPath)) {
                        // The category keeps the full folder of the first value that produced it,
                        // e.g. [a, b], which the nested screen adopts as its folderPath.
                        this.method_25321(new CategoryEntry(folderName, folderPath, ConfigScreen.this.categoryLevel));
                        addedFolders.add(folderName);
                    }
                }
            }
        }

        /**
         * Picks the entry type from the runtime class of the current value. Boolean, Enum and List
         * are checked before the NumberValue subtype, and anything else falls back to a plain text
         * entry.
         */
        public <T extends Number & Comparable<T>, E extends Enum<E>> void addConfigToEntry(ConfigValueTypes.ConfigValue<?> config) {
            Object value = config.getValue();
            if (value instanceof Boolean) {
                this.method_25321(new BooleanEntry((ConfigValueTypes.ConfigValue<Boolean>) config));
            } else if (value instanceof Enum) {
                this.method_25321(new EnumEntry((ConfigValueTypes.ConfigValue<Enum<E>>) config));
            } else if (value instanceof List) {
                this.method_25321(new ListEntry((ConfigValueTypes.ConfigValue<List<?>>) config));
            } else if (config instanceof ConfigValueTypes.NumberValue<?> numberValue) {
                this.method_25321(new NumberValueEntry(numberValue));
            } else {
                this.method_25321(new ConfigValueEntry<>(config));
            }
        }

        public int method_25322() {
            return this.field_22758;
        }

        protected int method_25329() {
            return this.field_22758 - 70;
        }

        @Override
        public void method_48579(class_332 graphics, int mouseX, int mouseY, float partialTicks) {
            super.method_48579(graphics, mouseX, mouseY, partialTicks);
            ConfigScreen.ConfigScreenList.Entry entry = this.method_37019();
            // The hovered-entry lookup may return null, so the tooltip text is passed to the
            // screen only when an entry with a tooltip object is found.
            if (entry != null && entry.tooltip != null) {
                ConfigScreen.this.method_47415(entry.tooltipText);
            }
        }

        abstract public static class Entry extends ValueList.Entry<ConfigScreen.ConfigScreenList.Entry> {

            public final class_2561 tooltipText;
            /**
             * Built once from tooltipText at construction; no refreshEntry in this file rebuilds
             * it.
             */
            public final class_7919 tooltip;

            public Entry(String entryName, class_2561 tooltipText) {
                super(entryName);

                this.tooltipText = tooltipText;
                this.tooltip = class_7919.method_47407(this.tooltipText);
            }
        }

        public class CategoryEntry extends ConfigScreen.ConfigScreenList.Entry {

            private final class_4185 button;

            public CategoryEntry(String categoryName, List<String> folderPath, int categoryLevel) {
                super(categoryName, ConfigScreenUtils.createTooltipTextForCategory(ConfigScreen.this.configData, categoryName, folderPath));

                // Pressing builds a child screen one level deeper and sets its folderPath before
                // opening it, because the constructor leaves that path empty and init filters by
                // it.
                this.button = new ImageTextButton(0, 0,0, 20, class_2561.method_43470(categoryName).method_27692(class_124.field_1067), new class_2960("configapi", "textures/gui/widget/folder.png"), 20, 20, (button) -> {
                    ConfigScreen newScreen = new ConfigScreen(ConfigScreen.this, class_2561.method_43470(categoryName), ConfigScreen.this.modDisplayName, ConfigScreen.this.config, categoryLevel+1, ConfigScreen.this.hasResetAllButton);
                    newScreen.folderPath = folderPath;
                    Objects.requireNonNull(ConfigScreen.this.field_22787).method_1507(newScreen);
                });
                this.children.add(this.button);
            }

            @Override
            public void method_25343(class_332 graphics, int index, int entryTop, int entryLeft, int entryRight, int entryHeight, int mouseX, int mouseY, boolean hovered, float partialTicks) {
                super.method_25343(graphics, index, entryTop, entryLeft, entryRight, entryHeight, mouseX, mouseY, hovered, partialTicks);

                // Width and position are recomputed every frame because entry coordinates arrive
                // only at render time: the button spans from entryLeft+75 and is entryRight-150
                // wide.
                this.button.method_25358(entryRight - 150);
                this.button.method_48229(entryLeft + 75, entryTop);
                this.button.method_25394(graphics, mouseX, mouseY, partialTicks);
            }

            @Override
            public void refreshEntry() {
            }
        }

        /**
         * Shared row layout measured from entryRight: main widget at -195 (100 wide, so it ends at
         * -95), reset button at -95, name at entryLeft+75, placed by the widget's height halved
         * minus 3.
         */
        abstract public class ConfigEntry extends ConfigScreen.ConfigScreenList.Entry {

            public class_4185 resetButton = null;
            public class_339 widget = null;
            /**
             * Cleared by the subclass text listeners when typed text fails to parse or to pass a
             * range check; set again on the next good input.
             */
            public boolean valid = true;
            public final ConfigValueTypes.ConfigValue<?> config;

            public ConfigEntry(ConfigValueTypes.ConfigValue<?> config) {
                super(ConfigScreenUtils.addSpaceAfterCapitalLetter(config.getKey()), ConfigScreenUtils.createTooltipText(config));
                this.config = config;
                if (this.resetButton != null) {
                    this.resetButton.field_22763 = false;
                }
            }

            @Override
            public void method_25343(class_332 graphics, int index, int entryTop, int entryLeft, int entryRight, int entryHeight, int mouseX, int mouseY, boolean hovered, float partialTicks) {
                super.method_25343(graphics, index, entryTop, entryLeft, entryRight, entryHeight, mouseX, mouseY, hovered, partialTicks);
                if (this.resetButton != null) {
                    this.resetButton.method_48229(entryRight - 95, entryTop);
                    this.resetButton.method_25394(graphics, mouseX, mouseY, partialTicks);
                    // field_22763 is set to whether the value differs from its default, recomputed
                    // on every frame.
                    this.resetButton.field_22763 = !this.config.isDefaultValue();
                }
                if (this.widget != null) {
                    this.widget.method_48229(entryRight - 195, entryTop);
                    this.widget.method_25394(graphics, mouseX, mouseY, partialTicks);

                    // The name is drawn only when a widget exists; invalid input draws it with two
                    // formatting codes applied instead of plain.
                    if (this.valid) {
                        graphics.method_25303(ConfigScreen.this.field_22793, this.getEntryName(), entryLeft + 75, entryTop + this.widget.method_25364() / 2 - 3, 16777215);
                    } else {
                        graphics.method_27535(ConfigScreen.this.field_22793, class_2561.method_43470(this.getEntryName()).method_27695(class_124.field_1079, class_124.field_1056), entryLeft + 75, entryTop + this.widget.method_25364() / 2 - 3, 16777215);
                    }
                }
            }
        }

        public class ConfigValueEntry<T> extends ConfigScreen.ConfigScreenList.ConfigEntry {

            private final ConfigEditBox<T> editBox;

            /**
             * The box is filled before its listener is attached, so that first fill is never
             * routed through it. Typed text goes through the value's parser and is stored only on
             * success; any exception marks the row invalid and leaves the stored value as it was.
             */
            public ConfigValueEntry(ConfigValueTypes.ConfigValue<T> config) {
                super(config);
                this.editBox = new ConfigEditBox<>(ConfigScreen.this.field_22793, 0, 0, 100, 20, config);
                this.refreshEntry();
                this.editBox.method_1863(newValue -> {
                    try {
                        T value = config.getParser().apply(newValue);
                        config.setValue(value);
                        this.valid = true;
                        this.editBox.setValid(true);
                    } catch (Exception e) {
                        this.valid = false;
                        this.editBox.setValid(false);
                    }
                });
                this.resetButton = ConfigScreenUtils.createIconResetButton(config, this.editBox);
                this.children.add(this.editBox);
                this.children.add(this.resetButton);
                this.widget = this.editBox;
            }

            @Override
            public void refreshEntry() {
                this.editBox.method_1852(this.config.getValue().toString());
            }
        }

        public class NumberValueEntry<T extends Number & Comparable<T>> extends ConfigScreen.ConfigScreenList.ConfigEntry {

            private final ConfigEditBox<T> editBox;

            /**
             * Same as the plain text entry plus a range check: a parsed number that is out of
             * range throws, and the throw is caught exactly like a parse failure. Example with
             * range 0 to 10: typing "15" parses, fails isInRange, marks the row invalid and keeps
             * the old value.
             */
            public NumberValueEntry(ConfigValueTypes.ConfigValue<T> config) {
                super(config);
                this.editBox = new ConfigEditBox<>(ConfigScreen.this.field_22793, 0, 0, 100, 20, config);
                this.refreshEntry();
                this.editBox.method_1863(newValue -> {
                    try {
                        T value = config.getParser().apply(newValue);
                        if (config instanceof ConfigValueTypes.NumberValue<T> numberConfig) {
                            if (!numberConfig.isInRange(value)) {
                                throw new Exception();
                            }
                        }
                        config.setValue(value);
                        this.valid = true;
                        this.editBox.setValid(true);
                    } catch (Exception e) {
                        this.valid = false;
                        this.editBox.setValid(false);
                    }
                });
                this.resetButton = ConfigScreenUtils.createIconResetButton(config, this.editBox);
                this.children.add(this.editBox);
                this.children.add(this.resetButton);
                this.widget = this.editBox;
            }

            @Override
            public void refreshEntry() {
                this.editBox.method_1852(this.config.getValue().toString());
            }
        }

        public class BooleanEntry extends ConfigScreen.ConfigScreenList.ConfigEntry {

            private final class_5676<Boolean> button;

            public BooleanEntry(ConfigValueTypes.ConfigValue<Boolean> config) {
                super(config);

                // A two-state cycling button whose callback stores the chosen Boolean straight
                // into the value; refreshEntry moves the button back to the stored value.
                this.button = class_5676.method_32607(class_2561.method_43470("true").method_27692(class_124.field_1060), class_2561.method_43470("false").method_27692(class_124.field_1061)).method_32616().method_32617(0, 0, 100, 20, class_2561.method_43470(config.getKey()), (cyclingButton, newValue) -> {
                    config.setValue(newValue);
                });
                this.refreshEntry();
                this.resetButton = ConfigScreenUtils.createIconResetButton(config, this.button);
                this.children.add(this.button);
                this.children.add(this.resetButton);
                this.widget = this.button;
            }

            @Override
            public void refreshEntry() {
                this.button.method_32605((Boolean) this.config.getValue());
            }
        }

        public class EnumEntry<E extends Enum<E>> extends ConfigScreen.ConfigScreenList.ConfigEntry {

            private final class_5676<E> button;
            private final class_4185 enumEditButton;

            @SuppressWarnings("unchecked")
            public EnumEntry(ConfigValueTypes.ConfigValue<Enum<E>> config) {
                super(config);
                // Options are every constant of the default value's enum type; getDeclaringClass
                // gives that type even for constants that have their own bodies.
                EnumSet<E> values = EnumSet.allOf((Class<E>) config.getDefaultValue().getDeclaringClass());
                this.button = class_5676.<E>method_32606(value -> class_2561.method_43470(value.name())).method_32620(values).method_32616().method_32617(0, 0, 100, 20, class_2561.method_43470(config.getKey()), (cyclingButton, newValue) -> {
                    config.setValue(newValue);
                });
                this.refreshEntry();
                this.enumEditButton = ConfigScreenUtils.createEditButton((button) -> {
                    // The edit screen writes through Config.setValue by key, while the cycling
                    // button writes through the ConfigValue itself; refreshEntry reads back
                    // through the Config by key.
                    EnumConfigScreen<E> newScreen = new EnumConfigScreen<>(ConfigScreen.this, config, (newValue) -> ConfigScreen.this.config.setValue(config.getKey(), newValue));
                    Objects.requireNonNull(ConfigScreen.ConfigScreenList.this.field_22740).method_1507(newScreen);
                });
                this.resetButton = ConfigScreenUtils.createIconResetButton(config, this.button);
                this.children.add(this.button);
                this.children.add(this.enumEditButton);
                this.children.add(this.resetButton);
                this.widget = this.button;
            }

            public void method_25343(class_332 graphics, int index, int entryTop, int entryLeft, int entryRight, int entryHeight, int mouseX, int mouseY, boolean hovered, float partialTicks) {
                super.method_25343(graphics, index, entryTop, entryLeft, entryRight, entryHeight, mouseX, mouseY, hovered, partialTicks);
                // The edit button sits at entryRight-215, left of the main widget at -195.
                this.enumEditButton.method_48229(entryRight  - 215, entryTop);
                this.enumEditButton.method_25394(graphics, mouseX, mouseY, partialTicks);
            }

            @Override
            public void refreshEntry() {
                this.button.method_32605((E) ConfigScreen.this.config.getValue(this.config.getKey()));
            }
        }

        public class ListEntry extends ConfigScreen.ConfigScreenList.ConfigEntry {

            private final class_4185 editListButton;
            private final ConfigEditBox<?> editBox;

            /**
             * Typed text is passed unparsed to Config.setValue by key, so any conversion happens
             * there and this row never marks itself invalid. Its reset button comes from a
             * callback that writes the default by key and refreshes the text, unlike the other
             * entries.
             */
            public ListEntry(ConfigValueTypes.ConfigValue<List<?>> config) {
                super(config);

                this.editListButton = ConfigScreenUtils.createEditButton((button) -> {
                    ListConfigScreen newScreen = new ListConfigScreen(ConfigScreen.this, config, (newValues) -> ConfigScreen.this.config.setValue(config.getKey(), newValues));
                    Objects.requireNonNull(ConfigScreen.ConfigScreenList.this.field_22740).method_1507(newScreen);
                });
                this.editBox = new ConfigEditBox(ConfigScreen.this.field_22793, 0, 0, 100, 20, config);
                this.refreshEntry();
                this.editBox.method_1863(newValue -> {
                    ConfigScreen.this.config.setValue(config.getKey(), newValue);
                });
                this.resetButton = ConfigScreenUtils.createIconResetButton((button) -> {
                    ConfigScreen.this.config.setValue(config.getKey(), config.getDefaultValue());
                    this.refreshEntry();
                });
                this.children.add(this.editListButton);
                this.children.add(this.editBox);
                this.children.add(this.resetButton);
                this.widget = this.editBox;
            }

            public void method_25343(class_332 graphics, int index, int entryTop, int entryLeft, int entryRight, int entryHeight, int mouseX, int mouseY, boolean hovered, float partialTicks) {
                super.method_25343(graphics, index, entryTop, entryLeft, entryRight, entryHeight, mouseX, mouseY, hovered, partialTicks);
                // Same slot as the enum edit button, left of the text box.
                this.editListButton.method_48229(entryRight  - 215, entryTop);
                this.editListButton.method_25394(graphics, mouseX, mouseY, partialTicks);
            }

            public void refreshEntry() {
                // Elements are joined with ", ", so a list [1, 2, 3] shows as "1, 2, 3".
                this.editBox.method_1852((String) ((List)this.config.getValue()).stream().map(Object::toString).collect(Collectors.joining(", ")));
            }
        }
    }
}
