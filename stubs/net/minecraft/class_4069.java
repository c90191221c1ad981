// Stand-in for the host: Minecraft's ContainerEventHandler. A click goes to the first child that takes it,
// which gets the focus; the mouse wheel goes to the child under the mouse; keys and typed characters go to
// the focused child. Not part of the mod's jar.
package net.minecraft;

import java.util.List;

public interface class_4069 extends class_364 {
    List<? extends class_364> method_25396();

    class_364 method_25399();

    void method_25395(class_364 focused);

    /**
     * Takes the focus from one child and gives it to another, which it returns.
     */
    static class_364 moveFocus(class_364 from, class_364 to) {
        if (from != null) {
            from.method_25365(false);
        }
        if (to != null) {
            to.method_25365(true);
        }
        return to;
    }

    @Override
    default boolean method_25402(double mouseX, double mouseY, int button) {
        for (class_364 child : List.copyOf(this.method_25396())) {
            if (child.method_25402(mouseX, mouseY, button)) {
                this.method_25395(child);
                return true;
            }
        }
        return false;
    }

    @Override
    default boolean method_25401(double mouseX, double mouseY, double scrollX, double scrollY) {
        for (class_364 child : this.method_25396()) {
            if (child.method_25405(mouseX, mouseY)) {
                return child.method_25401(mouseX, mouseY, scrollX, scrollY);
            }
        }
        return false;
    }

    @Override
    default boolean method_25404(int keyCode, int scanCode, int modifiers) {
        return this.method_25399() != null && this.method_25399().method_25404(keyCode, scanCode, modifiers);
    }

    @Override
    default boolean method_25400(char character, int modifiers) {
        return this.method_25399() != null && this.method_25399().method_25400(character, modifiers);
    }
}
