// Stand-in for the host: Minecraft's FaviconTexture of a world. Not part of the mod's jar.
package net.minecraft;

/**
 * World icon texture whose upload, unlike FaviconTexture's, accepts any image size and whose
 * location carries no hash.
 */
public class class_8573 {
    private final class_1060 textureManager;
    private final class_2960 location;
    private boolean uploaded;

    private class_8573(class_1060 textureManager, class_2960 location) {
        this.textureManager = textureManager;
        this.location = location;
    }

    public static class_8573 method_52200(class_1060 textureManager, String worldId) {
        return new class_8573(textureManager, new class_2960("minecraft", "worlds/" + worldId.toLowerCase() + "/icon"));
    }

    public void method_52199(class_1011 image) {
        this.textureManager.method_4616(this.location, new class_1043(image));
        this.uploaded = true;
    }

    public class_2960 method_52201() {
        return this.uploaded ? this.location : new class_2960("textures/misc/unknown_server.png");
    }
}
