/*
 * Selection list for the config screens that carries a background texture and keeps its own copy
 * of the render-background flag so callers can read it back. The constructor turns that flag off
 * when ConfigHelper reports being inside a world. While the flag is set, the render pass draws
 * 4-pixel bands along the top and bottom edges. Rows built on the nested Entry type get the shared
 * ConfigScreenUtils highlight each time they render.
 */
package com.evladex.configapi.client.screen.list;

import com.evladex.configapi.client.ConfigHelper;
import com.evladex.configapi.client.ConfigScreenUtils;
import com.evladex.configapi.client.IBackgroundTexture;

import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_364;
import net.minecraft.class_4280;

import org.jetbrains.annotations.Nullable;

public class ModObjectSelectionList<E extends class_4280.class_4281<E>> extends class_4280<E> implements IBackgroundTexture {

    private final class_2960 listBackground;
    /**
     * Starts true, but the constructor immediately replaces it through the overridden setter
     * below.
     */
    private boolean renderBackground = true;

    public ModObjectSelectionList(class_2960 listBackground, class_310 mc, int width, int height, int listHeight, int buttonSpacing) {
        super(mc, width, height, listHeight, buttonSpacing);
        this.listBackground = listBackground;
        this.method_31322(!ConfigHelper.isInsideWorld());
    }

    /**
     * Passes the value to the superclass and also stores it locally, so isRenderBackground returns
     * the last value set through this method.
     */
    @Override
    public void method_31322(boolean renderBackground) {
        super.method_31322(renderBackground);
        this.renderBackground = renderBackground;
    }

    public boolean isRenderBackground() {
        return renderBackground;
    }

    @Override
    public void method_48579(class_332 graphics, int mouseX, int mouseY, float partialTicks) {
        super.method_48579(graphics, mouseX, mouseY, partialTicks);
        // The bands are drawn after the superclass render, so they lie over the list contents. The
        // first runs 4 pixels down from the top edge with colors 0xFF000000 then 0, and the second
        // ends at the bottom edge with the colors reversed.
        if (renderBackground) {
            graphics.method_51740(class_1921.method_51785(), this.method_46426(), this.method_46427(), this.method_55442(), this.method_46427() + 4, -16777216, 0, 0);
            graphics.method_51740(class_1921.method_51785(), this.method_46426(), this.method_55443() - 4, this.method_55442(), this.method_55443(), 0, -16777216, 0);
        }
    }

    @Override
    public class_2960 getBackgroundTexture() {
        return listBackground;
    }

    /**
     * Returns whatever the superclass's method_25336 returns, so both names yield the same
     * element.
     */
    @Nullable
    public class_364 method_25399() {
        return super.method_25336();
    }

    /**
     * Base row type whose row render only draws the ConfigScreenUtils highlight from the row
     * bounds and the hovered flag.
     */
    public static abstract class Entry<E extends ModObjectSelectionList.Entry<E>> extends class_4280.class_4281<E> {

        @Override
        public void method_25343(class_332 graphics, int index, int entryTop, int entryLeft, int entryRight, int entryHeight, int mouseX, int mouseY, boolean hovered, float partialTicks) {
            ConfigScreenUtils.highlightEntry(graphics, entryLeft, entryRight, entryTop, entryHeight, hovered);
        }

    }

}
