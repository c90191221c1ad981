// Stand-in for the host: Minecraft's Registry. Not part of the mod's jar.
package net.minecraft;

public interface class_2378<T> {
}
