// Stand-in for the host: Minecraft's CycleButton. A press moves to the next value and calls
// OnValueChange; setValue does not. Not part of the mod's jar.
package net.minecraft;

import java.util.Collection;
import java.util.List;
import java.util.function.Function;

/**
 * Cycle button that always starts on its first value and shows only that value's text.
 */
public class class_5676<T> extends class_4264 {
    private final List<T> values;
    private final Function<T, class_2561> valueText;
    private final class_5678<T> onValueChange;
    private T value;

    private class_5676(int x, int y, int width, int height, List<T> values, Function<T, class_2561> valueText, class_5678<T> onValueChange) {
        super(x, y, width, height, valueText.apply(values.get(0)));
        this.values = values;
        this.valueText = valueText;
        this.onValueChange = onValueChange;
        this.value = values.get(0);
    }

    public static class_5677<Boolean> method_32607(class_2561 on, class_2561 off) {
        return new class_5677<Boolean>(value -> value ? on : off).method_32620(List.of(true, false));
    }

    public static <T> class_5677<T> method_32606(Function<T, class_2561> valueText) {
        return new class_5677<>(valueText);
    }

    public void method_32605(T value) {
        this.value = value;
        this.method_25355(this.valueText.apply(value));
    }

    @Override
    public void method_25306() {
        this.method_32605(this.values.get((this.values.indexOf(this.value) + 1) % this.values.size()));
        this.onValueChange.onValueChange(this, this.value);
    }

    public interface class_5678<T> {
        void onValueChange(class_5676<T> button, T value);
    }

    public static class class_5677<T> {
        private final Function<T, class_2561> valueText;
        private List<T> values;

        private class_5677(Function<T, class_2561> valueText) {
            this.valueText = valueText;
        }

        public class_5677<T> method_32620(Collection<T> values) {
            this.values = List.copyOf(values);
            return this;
        }

        /**
         * Has no effect here, unlike displayOnlyValue, which hides the name from the message.
         */
        public class_5677<T> method_32616() {
            return this;
        }

        /**
         * The name is ignored, whereas CycleButton shows "name: value" by default.
         */
        public class_5676<T> method_32617(int x, int y, int width, int height, class_2561 name, class_5678<T> onValueChange) {
            return new class_5676<>(x, y, width, height, this.values, this.valueText, onValueChange);
        }
    }
}
