/*
 * Builds tag keys for one registry, fixed at construction through create, with each method
 * choosing a different namespace for the same path: the mod's own id, "c", "configapi", a loader
 * name, or one given by the caller. Every method passes the stored registry key and a new
 * class_2960 to class_6862.method_40092, so instances can be shared and reused.
 */
package com.evladex.configapi.api;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_6862;

public class TagUtilities<T> {
    private final String modId;
    private final class_5321<? extends class_2378<T>> resourceKey;

    private TagUtilities(String modId, class_5321<? extends class_2378<T>> resourceKey) {
        this.modId = modId;
        this.resourceKey = resourceKey;
    }

    public static <T> TagUtilities<T> create(String modId, class_5321<? extends class_2378<T>> resourceKey) {
        return new TagUtilities<>(modId, resourceKey);
    }

    public class_6862<T> mcTag(String name) {
        // Unlike the other builders, the whole name goes to the single-argument class_2960, so any
        // namespace has to come from the string itself.
        return class_6862.method_40092(this.resourceKey, new class_2960(name));
    }

    public class_6862<T> commonTag(String name) {
        return class_6862.method_40092(this.resourceKey, new class_2960("c", name));
    }

    public class_6862<T> modTag(String name) {
        return class_6862.method_40092(this.resourceKey, new class_2960(this.modId, name));
    }

    public class_6862<T> configTag(String name) {
        return class_6862.method_40092(this.resourceKey, new class_2960("configapi", name));
    }
    public class_6862<T> forgeTag(String name) {
        return class_6862.method_40092(this.resourceKey, new class_2960("forge", name));
    }

    public class_6862<T> neoforgeTag(String name) {
        return class_6862.method_40092(this.resourceKey, new class_2960("neoforge", name));
    }

    public class_6862<T> fabricTag(String name) {
        return class_6862.method_40092(this.resourceKey, new class_2960("fabric", name));
    }

    public class_6862<T> quiltTag(String name) {
        return class_6862.method_40092(this.resourceKey, new class_2960("quilt", name));
    }

    /**
     * The modId parameter here hides the field, so the stored mod id is not used.
     */
    public class_6862<T> customTag(String modId, String name) {
        return class_6862.method_40092(this.resourceKey, new class_2960(modId, name));
    }
}
