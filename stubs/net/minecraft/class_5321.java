// Stand-in for the host: Minecraft's ResourceKey. Not part of the mod's jar.
package net.minecraft;

public record class_5321<T>(class_2960 registry, class_2960 location) {
    public static <T> class_5321<class_2378<T>> method_29180(class_2960 location) {
        return new class_5321<>(new class_2960("root"), location);
    }
}
