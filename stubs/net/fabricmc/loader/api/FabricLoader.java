// Stand-in for the host: Fabric Loader. Mods are read from every fabric.mod.json on the class path; the
// host sets the game folder and the environment. Not part of the mod's jar.
package net.fabricmc.loader.api;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.fabricmc.api.EnvType;
import net.fabricmc.loader.api.metadata.ModMetadata;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();
    public Path gameDir = Path.of(".");
    public EnvType environmentType = EnvType.CLIENT;
    private Map<String, ModContainer> mods;

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public Optional<ModContainer> getModContainer(String id) {
        return Optional.ofNullable(this.mods().get(id));
    }

    public Path getGameDir() {
        return this.gameDir;
    }

    public Path getConfigDir() {
        return this.gameDir.resolve("config");
    }

    public EnvType getEnvironmentType() {
        return this.environmentType;
    }

    public <T> List<T> getEntrypoints(String key, Class<T> type) {
        List<T> entrypoints = new ArrayList<>();
        for (ModContainer mod : this.mods().values()) {
            for (String className : mod.getMetadata().getEntrypoints(key)) {
                try {
                    // Only no-argument constructors are tried here, whereas Fabric Loader also
                    // accepts Class::member entrypoints, which this stub fails on as unknown
                    // classes.
                    entrypoints.add(type.cast(Class.forName(className).getDeclaredConstructor().newInstance()));
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException("Could not create entrypoint " + className, e);
                }
            }
        }
        return entrypoints;
    }

    private synchronized Map<String, ModContainer> mods() {
        if (this.mods == null) {
            this.mods = new LinkedHashMap<>();
            try {
                for (URL url : Collections.list(FabricLoader.class.getClassLoader().getResources("fabric.mod.json"))) {
                    try (InputStreamReader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                        JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
                        // A second mod with the same id replaces the first here, whereas Fabric
                        // Loader rejects duplicate mods.
                        this.mods.put(json.get("id").getAsString(), new ModContainer(new ModMetadata(json), Path.of(url.toURI()).getParent()));
                    }
                }
            } catch (Exception e) {
                throw new RuntimeException("Could not read the mods", e);
            }
        }
        return this.mods;
    }
}
