// Stand-in for the host: Minecraft's GuiEventListener. Not part of the mod's jar.
package net.minecraft;

public interface class_364 {
    default boolean method_25402(double mouseX, double mouseY, int button) {
        return false;
    }

    default boolean method_25404(int keyCode, int scanCode, int modifiers) {
        return false;
    }

    default boolean method_25400(char character, int modifiers) {
        return false;
    }

    default boolean method_25401(double mouseX, double mouseY, double scrollX, double scrollY) {
        return false;
    }

    default boolean method_25405(double mouseX, double mouseY) {
        return false;
    }

    /**
     * This is abstract in the game, as is the next method; here focus is never kept.
     */
    default boolean method_25370() {
        return false;
    }

    default void method_25365(boolean focused) {
    }
}
