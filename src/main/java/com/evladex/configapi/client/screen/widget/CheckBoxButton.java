/*
 * A 15-by-15 toggle button with a "Deep Search" tooltip. It draws one of four textures depending
 * on the checked state and on method_49606. method_25306 flips the state before calling the
 * supplied OnPress, so the callback sees the new value. setChecked changes the state without
 * calling the callback.
 */
package com.evladex.configapi.client.screen.widget;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_4264;
import net.minecraft.class_5244;
import net.minecraft.class_6382;
import net.minecraft.class_7919;

public class CheckBoxButton extends class_4264 {

    /**
     * Four variants: plain or marked, each with a highlighted form used when method_49606 is true.
     */
    private static final class_2960 CHECKBOX = new class_2960("configapi", "textures/gui/widget/checkbox.png");
    private static final class_2960 CHECKBOX_HIGHLIGHTED = new class_2960("configapi", "textures/gui/widget/checkbox_highlighted.png");
    private static final class_2960 CHECKBOX_MARKED = new class_2960("configapi", "textures/gui/widget/checkbox_marked.png");
    private static final class_2960 CHECKBOX_MARKED_HIGHLIGHTED = new class_2960("configapi", "textures/gui/widget/checkbox_marked_highlighted.png");

    private final OnPress onPress;
    private boolean isChecked;

    public CheckBoxButton(int x, int y, OnPress onPress) {
        super(x, y, 15, 15, class_5244.field_39003);
        this.onPress = onPress;
        this.method_47400(class_7919.method_47407(class_2561.method_43470("Deep Search")));
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    @Override
    public void method_25306() {
        // The toggle happens before the callback, so isChecked inside onPress already returns the
        // flipped value.
        this.isChecked = !isChecked;
        this.onPress.onPress(this);
    }

    @Override
    public void method_48579(class_332 guiGraphics, int mouseX, int mouseY, float partialTicks) {
        RenderSystem.enableBlend();
        RenderSystem.enableDepthTest();
        class_2960 texture;
        // Highlight depends only on method_49606, and the mark depends only on the checked flag.
        // For example, checked and not highlighted gives CHECKBOX_MARKED.
        if (method_49606()) {
            texture = isChecked() ? CHECKBOX_MARKED_HIGHLIGHTED : CHECKBOX_HIGHLIGHTED;
        } else {
            texture = isChecked() ? CHECKBOX_MARKED : CHECKBOX;
        }
        // The whole 20-by-20 texture is drawn from the widget's top-left corner.
        guiGraphics.method_25290(texture, this.method_46426(), this.method_46427(), 0, 0, 20, 20, 20, 20);
    }

    @Override
    protected void method_47399(class_6382 narrationElementOutput) {
        // Narration is handed entirely to method_37021; nothing else is added.
        this.method_37021(narrationElementOutput);
    }

    public interface OnPress {
        void onPress(final CheckBoxButton checkBoxButton);
    }

}
