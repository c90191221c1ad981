// Stand-in for the host: Minecraft's NativeImage, read for real; uploading draws nothing. Not part of the mod's jar.
package net.minecraft;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

public class class_1011 {
    private final BufferedImage image;

    private class_1011(BufferedImage image) {
        this.image = image;
    }

    public static class_1011 method_4309(InputStream inputStream) throws IOException {
        BufferedImage image = ImageIO.read(inputStream);
        if (image == null) {
            throw new IOException("Not an image");
        }
        return new class_1011(image);
    }

    public int method_4307() {
        return this.image.getWidth();
    }

    public int method_4323() {
        return this.image.getHeight();
    }

    /**
     * Every argument is ignored, autoClose too, which in the game frees the image once uploaded.
     */
    public void method_22619(int level, int xOffset, int yOffset, int skipPixels, int skipRows, int width, int height, boolean blur, boolean clamp, boolean mipmap, boolean autoClose) {
    }
}
