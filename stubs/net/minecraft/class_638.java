// Stand-in for the host: Minecraft's ClientLevel. Not part of the mod's jar.
package net.minecraft;

public class class_638 {
}
