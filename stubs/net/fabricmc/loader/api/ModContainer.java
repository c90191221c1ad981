// Stand-in for the host: Fabric Loader's ModContainer, a mod read from the folder of its fabric.mod.json. Not part of the mod's jar.
package net.fabricmc.loader.api;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Optional;

import net.fabricmc.loader.api.metadata.ModMetadata;

public final class ModContainer {
    private final ModMetadata metadata;
    private final Path root;

    ModContainer(ModMetadata metadata, Path root) {
        this.metadata = metadata;
        this.root = root;
    }

    public ModMetadata getMetadata() {
        return this.metadata;
    }

    public Optional<Path> findPath(String file) {
        Path path = this.root.resolve(file);
        return Files.exists(path) ? Optional.of(path) : Optional.empty();
    }
}
