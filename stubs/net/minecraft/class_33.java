// Stand-in for the host: Minecraft's LevelStorageException. Not part of the mod's jar.
package net.minecraft;

public class class_33 extends RuntimeException {
    public class_33(String message) {
        super(message);
    }
}
