// Stand-in for the host: Minecraft's ServerPlayer. Not part of the mod's jar.
package net.minecraft;

public class class_3222 {
}
