/*
 * List of named rows, each holding its own widgets, drawn with a background texture. Like the
 * selection list, it keeps a local copy of the render-background flag, turns it off when
 * ConfigHelper reports being inside a world, and paints 4-pixel edge bands over the rendered list
 * while the flag is set. refreshEntries walks the list's rows and calls each one's refreshEntry.
 * SearchBox matches search text against the names that getEntryName returns.
 */
package com.evladex.configapi.client.screen.list;

import com.evladex.configapi.client.ConfigHelper;
import com.evladex.configapi.client.ConfigScreenUtils;
import com.evladex.configapi.client.IBackgroundTexture;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_364;
import net.minecraft.class_4265;
import net.minecraft.class_6379;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ValueList<E extends ValueList.Entry<E>> extends class_4265<E> implements IBackgroundTexture {

    private final class_2960 listBackground;
    /**
     * Local mirror of the flag, kept in step by the overridden setter, because isRenderBackground
     * and the render pass both read it.
     */
    private boolean renderBackground = true;

    public ValueList(class_2960 listBackground, class_310 minecraft, int width, int height, int listHeight, int buttonSpacing) {
        super(minecraft, width, height, listHeight, buttonSpacing);
        this.listBackground = listBackground;
        this.method_31322(!ConfigHelper.isInsideWorld());
    }

    /**
     * Updates the superclass and the local copy together, so the two never differ after a call.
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
        // Same banding as the selection list: from the top edge the color runs 0xFF000000 to 0
        // over 4 pixels, and from the bottom edge the reverse.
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
     * Calls refreshEntry on every element method_25396 returns, in that order; with no rows it
     * does nothing.
     */
    public void refreshEntries() {
        this.method_25396().forEach(Entry::refreshEntry);
    }

    /**
     * Returns the superclass's method_25336 result unchanged.
     */
    @Nullable
    public class_364 method_25399() {
        return super.method_25336();
    }

    /**
     * Row that owns a list of widgets and a name used for searching; subclasses must supply
     * refreshEntry.
     */
    public static abstract class Entry<E extends ValueList.Entry<E>> extends class_4265.class_4266<E> {

        /**
         * Both the narration getter and the child getter return this same mutable list, so a
         * widget added here appears in both. Nothing in this class adds to it, so it starts empty.
         */
        protected final List<class_339> children = new ArrayList<>();
        private final String entryName;

        /**
         * The name is stored as given; SearchBox later compares it against the search text,
         * ignoring case.
         */
        public Entry(final String entryName) {
            this.entryName = entryName;
        }

        @Override
        public void method_25343(class_332 graphics, int index, int entryTop, int entryLeft, int entryRight, int entryHeight, int mouseX, int mouseY, boolean hovered, float partialTicks) {
            ConfigScreenUtils.highlightEntry(graphics, entryLeft, entryRight, entryTop, entryHeight, hovered);
        }

        @NotNull
        @Override
        public List<? extends class_6379> method_37025() {
            return children;
        }

        @NotNull
        @Override
        public List<? extends class_364> method_25396() {
            return children;
        }

        /**
         * Invoked for each row by ValueList.refreshEntries.
         */
        public abstract void refreshEntry();

        public String getEntryName() {
            return entryName;
        }

    }

}
