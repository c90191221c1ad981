// Stand-in for the host: Fabric Loader's CustomValue over a JSON value. Not part of the mod's jar.
package net.fabricmc.loader.api.metadata;

import com.google.gson.JsonElement;

/**
 * Gson gives numbers and booleans as text here; the game's getAsString throws ClassCastException
 * for anything but a string.
 */
public final class CustomValue {
    private final JsonElement json;

    CustomValue(JsonElement json) {
        this.json = json;
    }

    public CvType getType() {
        if (this.json.isJsonObject()) {
            return CvType.OBJECT;
        }
        if (this.json.isJsonArray()) {
            return CvType.ARRAY;
        }
        if (this.json.isJsonNull()) {
            return CvType.NULL;
        }
        return this.json.getAsJsonPrimitive().isString() ? CvType.STRING : this.json.getAsJsonPrimitive().isNumber() ? CvType.NUMBER : CvType.BOOLEAN;
    }

    public CustomValue getAsObject() {
        if (!this.json.isJsonObject()) {
            throw new ClassCastException("Not an object: " + this.json);
        }
        return this;
    }

    public CustomValue get(String key) {
        JsonElement value = this.json.getAsJsonObject().get(key);
        return value == null ? null : new CustomValue(value);
    }

    public String getAsString() {
        return this.json.getAsString();
    }

    public enum CvType {
        OBJECT, ARRAY, STRING, NUMBER, BOOLEAN, NULL
    }
}
