/*
 * Button that draws an image and a text label side by side, centered together as one block, on top
 * of the superclass's rendering. The superclass is given an empty message, so this class is the
 * only one that draws the label. The getters expose the image and its drawn size.
 */
package com.evladex.configapi.client.screen.widget;

import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_5244;

public class ImageTextButton extends class_4185 {

    private final class_2561 buttonText;
    private final class_2960 image;
    private final int imageWidth;
    private final int imageHeight;

    public ImageTextButton(int x, int y, int width, int height, class_2561 buttonText, class_2960 image, int imageWidth, int imageHeight, class_4185.class_4241 onPress) {
        super(x, y, width, height, class_5244.field_39003, onPress, field_40754);
        this.buttonText = buttonText;
        this.image = image;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
    }

    @Override
    public void method_48579(class_332 guiGraphics, int mouseX, int mouseY, float partialTicks) {
        super.method_48579(guiGraphics, mouseX, mouseY, partialTicks);
        int textWidth = class_310.method_1551().field_1772.method_27525(buttonText);
        int totalWidth = imageWidth + 2 + textWidth;
        // Image, a 2-pixel gap and the text are centered as one block and then shifted 1 pixel
        // left. For example, width 100, image width 16 and text width 40 give totalWidth 58, the
        // image at x+20 and the text at x+38.
        int imageX = this.method_46426() + (field_22758 - totalWidth) / 2 - 1;
        int textX = imageX + imageWidth + 2;
        guiGraphics.method_25290(image, imageX, this.method_46427(), 0, 0, imageWidth, imageHeight, imageWidth, imageHeight);
        // The text sits a quarter of the height plus one below the top, using integer division:
        // height 20 gives y+6.
        guiGraphics.method_27535(class_310.method_1551().field_1772, buttonText, textX, this.method_46427() + ((field_22759 / 2) / 2) + 1, 0xFFFFFF);
    }

    public class_2960 getImage() {
        return image;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public int getImageWidth() {
        return imageWidth;
    }

}
