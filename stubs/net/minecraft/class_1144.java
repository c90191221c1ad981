// Stand-in for the host: Minecraft's SoundManager. Not part of the mod's jar.
package net.minecraft;

public class class_1144 {
}
