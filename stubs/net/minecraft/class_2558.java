// Stand-in for the host: Minecraft's ClickEvent and its Action. Not part of the mod's jar.
package net.minecraft;

public record class_2558(class_2558.class_2559 action, String value) {
    public enum class_2559 {
        field_11746
    }
}
