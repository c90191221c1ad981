// Stand-in for the host: Minecraft's FocusNavigationEvent. Not part of the mod's jar.
package net.minecraft;

public interface class_8023 {
}
