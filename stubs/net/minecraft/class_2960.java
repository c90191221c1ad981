// Stand-in for the host: Minecraft's ResourceLocation. Not part of the mod's jar.
package net.minecraft;

public class class_2960 {
    private final String namespace;
    private final String path;

    public class_2960(String location) {
        // No character checks here, though the game throws on invalid ones; a leading colon gives
        // an empty namespace, not minecraft.
        this(location.contains(":") ? location.substring(0, location.indexOf(':')) : "minecraft", location.substring(location.indexOf(':') + 1));
    }

    public class_2960(String namespace, String path) {
        this.namespace = namespace;
        this.path = path;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof class_2960 location && location.toString().equals(this.toString());
    }

    @Override
    public int hashCode() {
        return this.toString().hashCode();
    }

    @Override
    public String toString() {
        return this.namespace + ":" + this.path;
    }
}
