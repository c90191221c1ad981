// Stand-in for the host: Minecraft's Font, every character 6 pixels wide. Not part of the mod's jar.
package net.minecraft;

public class class_327 {
    public int method_1727(String text) {
        return text.length() * 6;
    }

    public int method_27525(class_2561 text) {
        return this.method_1727(text.getString());
    }
}
