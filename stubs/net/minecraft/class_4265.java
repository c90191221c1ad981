// Stand-in for the host: Minecraft's ContainerObjectSelectionList, whose rows pass clicks, keys and typed
// characters on to their widgets. Not part of the mod's jar.
package net.minecraft;

import java.util.List;

public abstract class class_4265<E extends class_4265.class_4266<E>> extends class_350<E> {
    public class_4265(class_310 minecraft, int width, int height, int y, int itemHeight) {
        super(minecraft, width, height, y, itemHeight);
    }

    public abstract static class class_4266<E extends class_4266<E>> extends class_350.class_351<E> implements class_4069 {
        private class_364 focused;

        public abstract List<? extends class_6379> method_37025();

        @Override
        public class_364 method_25399() {
            return this.focused;
        }

        @Override
        public void method_25395(class_364 focused) {
            this.focused = class_4069.moveFocus(this.focused, focused);
        }
    }
}
