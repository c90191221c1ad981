/*
 * Widget with no interaction that draws one texture into its own bounds. Its narration and
 * sound-manager overrides are empty, method_37303 returns false, and method_48205 returns null, so
 * it supplies no narration and no navigation target.
 */
package com.evladex.configapi.client.screen.widget;

import net.minecraft.class_1144;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_6382;
import net.minecraft.class_8016;
import net.minecraft.class_8023;

import org.jetbrains.annotations.Nullable;

public class IconWidget extends class_339 {

    private final class_2960 logoLocation;

    public IconWidget(int x, int y, int width, int height, class_2561 message, class_2960 logoLocation) {
        super(x, y, width, height, message);
        this.logoLocation = logoLocation;
    }

    @Override
    public void method_48579(class_332 guiGraphics, int mouseX, int mouseY, float partialTicks) {
        // The last two size arguments are both the widget height, so the texture size given is
        // height by height even when the width differs.
        guiGraphics.method_25293(logoLocation, this.method_46426(), this.method_46427(), method_25368(), method_25364(), 0, 0, method_25368(), method_25364(), this.method_25364(), this.method_25364());
    }

    protected void method_47399(class_6382 narrationElementOutput) {
    }

    public void method_25354(class_1144 soundManager) {
    }

    public boolean method_37303() {
        return false;
    }

    public @Nullable class_8016 method_48205(class_8023 focusNavigationEvent) {
        return null;
    }

    public @Nullable class_2960 getLogoLocation() {
        return logoLocation;
    }

}
