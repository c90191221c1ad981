// Stand-in for the host: Minecraft's NarrationElementOutput. Not part of the mod's jar.
package net.minecraft;

public interface class_6382 {
}
