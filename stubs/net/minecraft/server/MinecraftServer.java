// Stand-in for the host: the Minecraft server, running on one world folder. Not part of the mod's jar.
package net.minecraft.server;

import java.nio.file.Path;

import net.minecraft.class_5218;

public class MinecraftServer {
    private final Path worldFolder;

    public MinecraftServer(Path worldFolder) {
        this.worldFolder = worldFolder;
    }

    public Path method_27050(class_5218 resource) {
        return this.worldFolder.resolve(resource.id()).normalize();
    }
}
