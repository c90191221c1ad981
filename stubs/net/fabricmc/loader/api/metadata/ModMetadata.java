// Stand-in for the host: Fabric Loader's ModMetadata over a fabric.mod.json. Not part of the mod's jar.
package net.fabricmc.loader.api.metadata;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.TreeMap;

public final class ModMetadata {
    private final JsonObject json;

    public ModMetadata(JsonObject json) {
        this.json = json;
    }

    public CustomValue getCustomValue(String key) {
        JsonObject custom = this.json.getAsJsonObject("custom");
        return custom != null && custom.has(key) ? new CustomValue(custom.get(key)) : null;
    }

    /**
     * A single icon serves every size; of several, the smallest at least this size, else the largest.
     */
    public Optional<String> getIconPath(int size) {
        JsonElement icon = this.json.get("icon");
        if (icon == null || icon.isJsonPrimitive()) {
            return Optional.ofNullable(icon).map(JsonElement::getAsString);
        }
        TreeMap<Integer, String> icons = new TreeMap<>();
        icon.getAsJsonObject().entrySet().forEach(entry -> icons.put(Integer.parseInt(entry.getKey()), entry.getValue().getAsString()));
        Map.Entry<Integer, String> entry = icons.ceilingEntry(size);
        return Optional.ofNullable(entry != null ? entry : icons.lastEntry()).map(Map.Entry::getValue);
    }

    public List<String> getEntrypoints(String key) {
        List<String> classNames = new ArrayList<>();
        JsonObject entrypoints = this.json.getAsJsonObject("entrypoints");
        if (entrypoints != null && entrypoints.has(key)) {
            // Only plain string entries work here; Fabric also accepts objects with an adapter and
            // value.
            entrypoints.getAsJsonArray(key).forEach(element -> classNames.add(element.getAsString()));
        }
        return classNames;
    }
}
