// Stand-in for the host: Minecraft's LevelStorageSource over saves/, where a world is a folder. Not part of the mod's jar.
package net.minecraft;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Stream;

public class class_32 {
    private final Path savesDirectory;

    public class_32(Path savesDirectory) {
        this.savesDirectory = savesDirectory;
    }

    public List<Path> method_235() {
        if (!Files.isDirectory(this.savesDirectory)) {
            return List.of();
        }
        try (Stream<Path> folders = Files.list(this.savesDirectory)) {
            return folders.filter(Files::isDirectory).toList();
        } catch (IOException e) {
            throw new class_33("Failed to read " + this.savesDirectory + ": " + e.getMessage());
        }
    }

    public CompletableFuture<List<class_34>> method_43417(List<Path> candidates) {
        // This completes at once on the calling thread; the game reads the summaries on a
        // background thread.
        return CompletableFuture.completedFuture(candidates.stream().map(class_34::new).toList());
    }

    public Path method_52238(String worldId) {
        return this.savesDirectory.resolve(worldId);
    }
}
