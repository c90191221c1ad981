// Stand-in for the host: Minecraft's LevelResource. Not part of the mod's jar.
package net.minecraft;

public record class_5218(String id) {
    public static final class_5218 field_24188 = new class_5218(".");
}
