// Stand-in for the host: Minecraft's LevelSummary of a world folder; last played is the time level.dat,
// or else the folder, was last changed. Not part of the mod's jar.
package net.minecraft;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

public class class_34 {
    private final Path folder;

    public class_34(Path folder) {
        this.folder = folder;
    }

    public String method_252() {
        return this.folder.getFileName().toString();
    }

    public String method_248() {
        return this.folder.getFileName().toString();
    }

    public long method_249() {
        Path levelData = this.folder.resolve("level.dat");
        try {
            return Files.getLastModifiedTime(Files.exists(levelData) ? levelData : this.folder).toMillis();
        } catch (IOException e) {
            return 0L;
        }
    }

    public Path method_27020() {
        return this.folder.resolve("icon.png");
    }

    public class_2561 method_27429() {
        // Fixed here; the game gives the world's saved version.
        return class_2561.method_43470("1.20.4");
    }
}
