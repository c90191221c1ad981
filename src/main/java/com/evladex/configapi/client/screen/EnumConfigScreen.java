/*
 * Lets the user pick one constant for an enum config value from a list of every constant of that
 * enum. The pending choice lives in value. Clicking a row or pressing reset changes it, Done
 * passes it to onDone and closes, and Cancel closes without calling onDone, so the config changes
 * only through that callback. The subtitle shows the value's comments, and the reset button is
 * enabled only while the pending choice differs from the default.
 */
package com.evladex.configapi.client.screen;

import com.evladex.configapi.client.ConfigScreenUtils;
import com.evladex.configapi.client.screen.list.ModObjectSelectionList;
import com.evladex.configapi.config.ConfigValueTypes;

import java.util.function.Consumer;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_5244;
import net.minecraft.class_7919;

import org.jetbrains.annotations.NotNull;

public class EnumConfigScreen<E extends Enum<E>> extends ModScreen {
    public final class_2561 subtitle;
    private final ConfigValueTypes.ConfigValue<Enum<E>> config;
    private Enum<?> value;
    private final Enum<?>[] values;
    private final Consumer<Enum<?>> onDone;
    public EnumList list;
    private class_4185 doneButton;
    private class_4185 cancelButton;
    private class_4185 resetButton;

    public EnumConfigScreen(ModScreen lastScreen, ConfigValueTypes.ConfigValue<Enum<E>> config, Consumer<Enum<?>> onDone) {
        super(lastScreen, class_2561.method_43470(config.getKey()), lastScreen.getBackgroundTexture(), lastScreen.getListBackgroundTexture(), lastScreen.getLogoLocation());
        this.config = config;
        this.onDone = onDone;
        // Comments that begin with "Allowed Values: " are dropped and the rest joined with ", ":
        // ["Speed mode", "Allowed Values: A, B"] gives "Speed mode".
        this.subtitle = class_2561.method_43470(config.getComments().stream().filter((comment) -> !comment.startsWith("Allowed Values: ")).collect(Collectors.joining(", ")));
        this.value = config.getValue();
        // getDeclaringClass, not getClass, so a constant with its own body still yields the enum's
        // full constant array; declaration order becomes row order.
        this.values = config.getDefaultValue().getDeclaringClass().getEnumConstants();
    }

    @Override
    protected void method_25426() {
        this.method_25429(this.list = new EnumList(25));
        // Rows are matched by identity, which works because each enum constant is a single
        // instance; if nothing matches, the selection is set to null.
        this.list.method_25313(list.method_25396().stream().filter((entry) -> entry.value == this.value).findFirst().orElse(null));
        this.method_25429(this.doneButton = class_4185.method_46430(class_5244.field_24334, (button) -> {
            // onDone receives the pending choice before the screen closes.
            this.onDone.accept(this.value);
            this.method_25419();
        }).method_46434(this.field_22789 / 2, this.field_22790 - 27, 150, 20).method_46431());
        this.method_25429(this.cancelButton = class_4185.method_46430(class_5244.field_24335, (button) -> this.method_25419()).method_46434(this.field_22789 / 2 - 150, this.field_22790 - 27, 150, 20).method_46431());
        this.method_25429(this.resetButton = ConfigScreenUtils.createIconResetButton(this.field_22789 / 2 + 150, this.field_22790 - 27, (button) -> {
            this.value = this.config.getDefaultValue();
            // Reset updates both the pending choice and the highlighted row, keeping the two in
            // step.
            this.list.method_25313(list.method_25396().stream().filter((entry) -> entry.value == this.config.getDefaultValue()).findFirst().orElse(null));
        }));
        this.resetButton.method_47400(class_7919.method_47407(ConfigScreenUtils.createTooltipText(this.config)));
        super.method_25426();
    }

    @Override
    public void method_25394(class_332 gr, int mouseX, int mouseY, float partialTick) {
        super.method_25394(gr, mouseX, mouseY, partialTick);
        this.list.method_25394(gr, mouseX, mouseY, partialTick);
        this.doneButton.method_25394(gr, mouseX, mouseY, partialTick);
        this.cancelButton.method_25394(gr, mouseX, mouseY, partialTick);
        this.resetButton.method_25394(gr, mouseX, mouseY, partialTick);
        // equals on enum constants is an identity comparison; the flag is set after the button is
        // drawn.
        this.resetButton.field_22763 = !this.value.equals(this.config.getDefaultValue());
        // 16777215 is 0xFFFFFF; the subtitle is centred at a y of 20.
        gr.method_27534(this.field_22793, this.subtitle, this.field_22789 / 2, 20, 16777215);
    }

    public class EnumList extends ModObjectSelectionList<EnumList.Entry> {
        public EnumList(int buttonSpacing) {
            super(EnumConfigScreen.this.getListBackgroundTexture(), EnumConfigScreen.this.field_22787, EnumConfigScreen.this.field_22789, EnumConfigScreen.this.field_22790 - 64, 32, buttonSpacing);
            Stream.of(EnumConfigScreen.this.values).map(Entry::new).forEach(this::method_25321);
        }

        public int method_25322() {
            return this.field_22758;
        }

        protected int method_25329() {
            // Returns 70 less than the list width, where the two other lists in these screens
            // subtract 50.
            return field_22758 - 70;
        }

        public class Entry extends ModObjectSelectionList.Entry<EnumList.Entry> {
            protected final Enum<?> value;
            private final class_2561 name;

            public Entry(Enum<?> value) {
                this.value = value;
                this.name = class_2561.method_43470(value.name());
            }

            @Override
            public void method_25343(class_332 gr, int index, int y, int x, int entryWidth, int entryHeight, int xm, int ym, boolean hovered, float partialTick) {
                super.method_25343(gr, index, y, x, entryWidth, entryHeight, xm, ym, hovered, partialTick);
                // Each name is centred on x + entryWidth / 2, six pixels below the row's top.
                gr.method_27534(EnumConfigScreen.this.field_22793, this.name, x + entryWidth / 2, y + 6, 16777215);
            }

            public @NotNull class_2561 method_37006() {
                return this.name;
            }

            @Override
            public boolean method_25402(double mouseX, double mouseY, int button) {
                EnumConfigScreen.this.list.method_25313(this);
                // A click changes the highlighted row and the pending value together; returning
                // true marks the click as handled.
                EnumConfigScreen.this.value = this.value;
                return true;
            }
        }
    }
}
