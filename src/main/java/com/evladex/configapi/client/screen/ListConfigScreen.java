package com.evladex.configapi.client.screen;

import com.evladex.configapi.client.ConfigScreenUtils;
import com.evladex.configapi.client.screen.list.ValueList;
import com.evladex.configapi.client.screen.widget.ConfigEditBox;
import com.evladex.configapi.config.ConfigValueTypes;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_5244;
import net.minecraft.class_7919;

/**
 * Edits a copy of a list-valued config. Changes reach the config only through onDone when the done
 * button is pressed, so cancelling discards them.
 */
public class ListConfigScreen extends ModScreen {

    private final ConfigValueTypes.ConfigValue<List<?>> config;
    private final List<Object> values;
    private final Consumer<List<Object>> onDone;
    private final class_2561 subtitle;
    private ConfigList list;
    private class_4185 doneButton;
    private class_4185 cancelButton;
    private class_4185 addEntryButton;
    private class_4185 resetButton;

    public ListConfigScreen(ModScreen lastScreen, ConfigValueTypes.ConfigValue<List<?>> config, Consumer<List<Object>> onDone) {
        super(lastScreen, class_2561.method_43470(config.getKey()), lastScreen.getBackgroundTexture(), lastScreen.getListBackgroundTexture(), lastScreen.getLogoLocation());
        this.config = config;
        // This is the working copy, and the config's own list is never changed here. Entries and
        // the done callback all share this one reference, so it is only ever mutated in place.
        this.values = new LinkedList<>(config.getValue());
        this.onDone = onDone;
        // Joins the config's comments with ", ", so ["a", "b"] gives "a, b". An empty comment list
        // gives an empty subtitle.
        this.subtitle = class_2561.method_43470(config.getComments().stream().map(Objects::toString).collect(Collectors.joining(", ")));
    }

    @Override
    protected void method_25426() {
        this.method_25429(list = new ConfigList(25));
        this.method_25429(doneButton = class_4185.method_46430(class_5244.field_24334, button -> {
            // Hands over the live working list, not a snapshot.
            onDone.accept(values);
            this.method_25419();
        }).method_46434(this.field_22789 / 2, this.field_22790 - 27, 150, 20).method_46431());

        this.method_25429(cancelButton = class_4185.method_46430(class_5244.field_24335, button -> this.method_25419()).method_46434(this.field_22789 / 2 - 70, this.field_22790 - 27, 70, 20).method_46431());
        this.method_25429(addEntryButton = class_4185.method_46430(class_2561.method_43470("+ Add"), onPress -> list.addEntryToBottom()).method_46434(this.field_22789 / 2 - 140, this.field_22790 - 27, 70, 20).method_46431());
        this.method_25429(resetButton = ConfigScreenUtils.createIconResetButton(this.field_22789 / 2 + 150, this.field_22790 - 27, button -> {
            // Cleared and refilled rather than replaced, because every Entry reads and writes this
            // same list.
            values.clear();
            values.addAll(config.getDefaultValue());
            list.refreshEntries();
        }));
        resetButton.method_47400(class_7919.method_47407(ConfigScreenUtils.createTooltipText(config)));
        super.method_25426();
    }

    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTicks) {
        super.method_25394(graphics, mouseX, mouseY, partialTicks);
        list.method_25394(graphics, mouseX, mouseY, partialTicks);
        doneButton.method_25394(graphics, mouseX, mouseY, partialTicks);
        cancelButton.method_25394(graphics, mouseX, mouseY, partialTicks);
        addEntryButton.method_25394(graphics, mouseX, mouseY, partialTicks);
        resetButton.method_25394(graphics, mouseX, mouseY, partialTicks);
        // Set after drawing, so a change shows one frame later. Reset is enabled only while the
        // list differs from the default by List.equals, which compares elements in order.
        resetButton.field_22763 = !values.equals(config.getDefaultValue());
        graphics.method_27534(this.field_22793, subtitle, this.field_22789 / 2, 20, 0xFFFFFF);
    }

    /**
     * Every insert, removal or reorder rebuilds all rows from values, because each Entry is tied
     * to a fixed position.
     */
    public class ConfigList extends ValueList<ListConfigScreen.Entry> {

        public ConfigList(int buttonSpacing) {
            super(ListConfigScreen.this.getListBackgroundTexture(), ListConfigScreen.this.field_22787, ListConfigScreen.this.field_22789, ListConfigScreen.this.field_22790 - 64, 32, buttonSpacing);
            for (int i = 0; i < ListConfigScreen.this.values.size(); i++) {
                this.method_25321(new ListConfigScreen.Entry(i));
            }
        }

        public void addEntryToBottom() {
            this.method_25339();
            // New rows always start as an empty string, whatever element type the config holds.
            ListConfigScreen.this.values.add(ListConfigScreen.this.values.size(), "");
            for (int i = 0; i < ListConfigScreen.this.values.size(); i++) {
                this.method_25321(new ListConfigScreen.Entry(i));
            }
        }

        public void addEntry(int index) {
            this.method_25339();
            // index may equal size, which appends; anything larger makes LinkedList.add throw.
            ListConfigScreen.this.values.add(index, "");
            for (int i = 0; i < ListConfigScreen.this.values.size(); i++) {
                this.method_25321(new ListConfigScreen.Entry(i));
            }
        }

        public void removeEntry(int index) {
            this.method_25339();
            ListConfigScreen.this.values.remove(index);
            for (int i = 0; i < ListConfigScreen.this.values.size(); i++) {
                this.method_25321(new ListConfigScreen.Entry(i));
            }
        }

        @Override
        public int method_25322() {
            return this.field_22758;
        }

        @Override
        protected int method_25329() {
            return this.field_22758 - 70;
        }

        public void refreshEntriesWithoutSetScrollAmount() {
            super.refreshEntries();
            this.method_25339();
            for (int i = 0; i < ListConfigScreen.this.values.size(); i++) {
                this.method_25321(new ListConfigScreen.Entry(i));
            }
        }

        @Override
        public void refreshEntries() {
            super.refreshEntries();
            this.method_25339();
            // Unlike refreshEntriesWithoutSetScrollAmount, this also scrolls back to the top.
            this.method_25307(0.0D);
            for (int i = 0; i < ListConfigScreen.this.values.size(); i++) {
                this.method_25321(new ListConfigScreen.Entry(i));
            }
        }

    }

    /**
     * One row bound to position index in values. The index is captured by every listener below, so
     * any change in order or length must be followed by a rebuild, or rows would edit the wrong
     * element.
     */
    public class Entry extends ValueList.Entry<Entry> {

        private final ConfigEditBox<?> editBox;

        private final class_4185 moveUpButton;
        private final class_4185 moveDownButton;
        private final class_4185 addButton;
        private final class_4185 removeButton;

        public Entry(int index) {
            super(ListConfigScreen.this.values.get(index).toString());

            Object currentValue = ListConfigScreen.this.values.size() > index ? ListConfigScreen.this.values.get(index) : "";
            this.editBox = new ConfigEditBox<>(ListConfigScreen.this.field_22793, 0, 0, 210, 20, ListConfigScreen.this.config);
            editBox.method_1852(currentValue.toString());
            editBox.method_1863((newValue) -> {
                // Replaces the element at index with whatever the edit box reports.
                ListConfigScreen.this.values.set(index, newValue);
            });

            this.moveUpButton = class_4185.method_46430(class_2561.method_43470("∧"), onPress -> {
                // No-op on the first row.
                if (index > 0) {
                    Collections.swap(ListConfigScreen.this.values, index, index - 1);
                    ListConfigScreen.this.list.refreshEntriesWithoutSetScrollAmount();
                }
            }).method_46434(0, 0, 20, 10).method_46431();

            this.moveDownButton = class_4185.method_46430(class_2561.method_43470("∨"), onPress -> {
                // No-op on the last row.
                if(index < ListConfigScreen.this.values.size() - 1) {
                    Collections.swap(ListConfigScreen.this.values, index, index + 1);
                    ListConfigScreen.this.list.refreshEntriesWithoutSetScrollAmount();
                }
            }).method_46434(0, 0, 20, 10).method_46431();

            this.addButton = class_4185.method_46430(class_2561.method_43470("+"), onPress -> ListConfigScreen.this.list.addEntry(index + 1)).method_46434(0, 0, 20, 20).method_46431();

            this.removeButton = class_4185.method_46430(class_2561.method_43470("-"), onPress -> {
                ListConfigScreen.this.list.removeEntry(index);
                ListConfigScreen.this.list.refreshEntriesWithoutSetScrollAmount();
                // After a removal, scrolls up by 20 pixels.
                ListConfigScreen.this.list.method_25307(ListConfigScreen.this.list.method_25341() - 20.0D);
            }).method_46434(0, 0, 20, 20).method_46431();


            this.children.add(editBox);
            this.children.add(moveUpButton);
            this.children.add(moveDownButton);
            this.children.add(addButton);
            this.children.add(removeButton);
        }

        @Override
        public void method_25343(class_332 graphics, int index, int entryTop, int entryLeft, int entryRight, int entryHeight, int mouseX, int mouseY, boolean hovered, float partialTicks) {
            super.method_25343(graphics, index, entryTop, entryLeft, entryRight, entryHeight, mouseX, mouseY, hovered, partialTicks);
            // Positions are relative to entryRight / 2. With entryRight 400 the centre is 200:
            // move buttons at 45 (up and down stacked 10 apart), edit box from 70 to 280, add at
            // 300, remove at 320.
            this.editBox.method_48229(entryRight / 2 - 130, entryTop);
            this.editBox.method_25394(graphics, mouseX, mouseY, partialTicks);

            this.moveUpButton.method_48229(entryRight / 2 - 155, entryTop);
            this.moveUpButton.method_25394(graphics, mouseX, mouseY, partialTicks);

            this.moveDownButton.method_48229(entryRight / 2 - 155, entryTop + 10);
            this.moveDownButton.method_25394(graphics, mouseX, mouseY, partialTicks);

            this.addButton.method_48229(entryRight / 2 + 100, entryTop);
            this.addButton.method_25394(graphics, mouseX, mouseY, partialTicks);

            this.removeButton.method_48229(entryRight / 2 + 120, entryTop);
            this.removeButton.method_25394(graphics, mouseX, mouseY, partialTicks);
        }

        @Override
        public void refreshEntry() {
        }

    }

}
