// Stand-in for the host: Mojang's RenderSystem; nothing is rendered. Not part of the mod's jar.
package com.mojang.blaze3d.systems;

public final class RenderSystem {
    public static void enableBlend() {
    }

    public static void enableDepthTest() {
    }
}
