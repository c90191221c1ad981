// Stand-in for the host: Minecraft's DynamicTexture, uploaded when made. Not part of the mod's jar.
package net.minecraft;

public class class_1043 {
    private final class_1011 pixels;

    public class_1043(class_1011 pixels) {
        this.pixels = pixels;
        this.method_4524();
    }

    public void method_4524() {
        this.method_23207();
        this.pixels.method_22619(0, 0, 0, 0, 0, this.pixels.method_4307(), this.pixels.method_4323(), false, false, false, false);
    }

    /**
     * Binds nothing in this stub.
     */
    public void method_23207() {
    }

    public class_1011 method_4525() {
        return this.pixels;
    }
}
