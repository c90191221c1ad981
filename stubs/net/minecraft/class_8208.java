// Stand-in for the host: Minecraft's ImageWidget. Not part of the mod's jar.
package net.minecraft;

/**
 * Draws its texture as if sized like the widget; textureWidth and textureHeight are ignored.
 */
public class class_8208 extends class_339 {
    private final class_2960 texture;

    private class_8208(int width, int height, class_2960 texture) {
        super(0, 0, width, height, class_5244.field_39003);
        this.texture = texture;
    }

    public static class_8208 method_52721(int width, int height, class_2960 texture, int textureWidth, int textureHeight) {
        return new class_8208(width, height, texture);
    }

    @Override
    protected void method_48579(class_332 graphics, int mouseX, int mouseY, float partialTicks) {
        graphics.method_25290(this.texture, this.method_46426(), this.method_46427(), 0, 0, this.field_22758, this.field_22759, this.field_22758, this.field_22759);
    }
}
