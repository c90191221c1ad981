// Stand-in for the host: Minecraft's NarratableEntry. Not part of the mod's jar.
package net.minecraft;

public interface class_6379 {
}
