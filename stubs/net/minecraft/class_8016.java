// Stand-in for the host: Minecraft's ComponentPath. Not part of the mod's jar.
package net.minecraft;

public interface class_8016 {
}
