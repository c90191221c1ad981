// Stand-in for the host: Minecraft's GuiGraphics. It records each text and image drawn with its
// position, so the host can print a frame; fills and colours do nothing. Not part of the mod's jar.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    public final List<Drawn> drawn = new ArrayList<>();

    public record Drawn(int x, int y, String text, int color, boolean image) {
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
    }

    public int method_25303(class_327 font, String text, int x, int y, int color) {
        if (!text.isEmpty()) {
            this.drawn.add(new Drawn(x, y, text, color & 0xFFFFFF, false));
        }
        return x + font.method_1727(text);
    }

    public int method_27535(class_327 font, class_2561 text, int x, int y, int color) {
        return this.method_25303(font, text.getString(), x, y, color);
    }

    public void method_27534(class_327 font, class_2561 text, int centerX, int y, int color) {
        this.method_27535(font, text, centerX - font.method_27525(text) / 2, y, color);
    }

    /**
     * Only the location and corner are recorded; size, UV and texture size are ignored, where the
     * game draws that region.
     */
    public void method_25290(class_2960 texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        this.drawn.add(new Drawn(x, y, texture.toString(), 0, true));
    }

    public void method_25291(class_2960 texture, int x, int y, int z, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        this.method_25290(texture, x, y, u, v, width, height, textureWidth, textureHeight);
    }

    public void method_25293(class_2960 texture, int x, int y, int width, int height, float u, float v, int uWidth, int vHeight, int textureWidth, int textureHeight) {
        this.method_25290(texture, x, y, u, v, width, height, textureWidth, textureHeight);
    }

    public void method_51422(float red, float green, float blue, float alpha) {
    }

    public void method_51740(class_1921 renderType, int x1, int y1, int x2, int y2, int colorFrom, int colorTo, int z) {
    }
}
