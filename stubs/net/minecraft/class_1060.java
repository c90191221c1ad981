// Stand-in for the host: Minecraft's TextureManager. Not part of the mod's jar.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1060 {
    private final Map<class_2960, class_1043> textures = new HashMap<>();
    private final Map<String, Integer> dynamicCounts = new HashMap<>();

    public class_2960 method_4617(String name, class_1043 texture) {
        class_2960 location = new class_2960("minecraft", "dynamic/" + name + "_" + this.dynamicCounts.merge(name, 1, Integer::sum));
        this.method_4616(location, texture);
        return location;
    }

    public void method_4616(class_2960 location, class_1043 texture) {
        this.textures.put(location, texture);
    }

    public class_1043 method_4619(class_2960 location) {
        // An unknown location gives null here; the game registers and returns a new texture for
        // it.
        return this.textures.get(location);
    }
}
