// Stand-in for the host: Minecraft's WidgetSprites. Not part of the mod's jar.
package net.minecraft;

/**
 * Picks one of four sprites by enabled and focused state.
 */
public record class_8666(class_2960 enabled, class_2960 disabled, class_2960 enabledFocused, class_2960 disabledFocused) {
    public class_8666(class_2960 enabled, class_2960 focused) {
        this(enabled, enabled, focused, focused);
    }

    public class_8666(class_2960 enabled, class_2960 disabled, class_2960 enabledFocused) {
        this(enabled, disabled, enabledFocused, disabled);
    }

    public class_2960 method_52729(boolean enabled, boolean focused) {
        return enabled ? (focused ? this.enabledFocused : this.enabled) : (focused ? this.disabledFocused : this.disabled);
    }
}
